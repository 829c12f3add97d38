/*
 * Shows a classroom observation form of sixteen rating bars, checks that each required question is
 * rated and copies the ratings into the activity's shared ClassMainModel. On each resume,
 * initViews sets the title and scroll margins. setupQuestions then labels and tags the questions
 * for the current subject, and setRatingListeners makes each bar echo its value into a text view.
 * For subject id 1 an extra question block is shown and the questions are renumbered in a
 * different order; for other subjects, validation requires only bars 1 to 11. Tapping next runs
 * validateRatings, which saves through saveRatings before MainActivity is told the step is
 * complete.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.core.LayoutStyles;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valletia.dtemonitoring.MainActivity;
import com.valletia.dtemonitoring.R;
import com.valletia.dtemonitoring.models.ClassMainModel;

public class TeachingPracticesFragment extends Fragment {


    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_title)
    TextView textViewTitle;

    /**
     * There is one bar per question; the number in each field name is the model slot it is saved
     * to, which for subject 1 differs from the number shown to the user.
     */
    @BindView(R.id.rating_q1)
    RatingBar ratingBarQ1;
    @BindView(R.id.rating_q2)
    RatingBar ratingBarQ2;
    @BindView(R.id.rating_q3)
    RatingBar ratingBarQ3;
    @BindView(R.id.rating_q4)
    RatingBar ratingBarQ4;
    @BindView(R.id.rating_q5)
    RatingBar ratingBarQ5;
    @BindView(R.id.rating_q6)
    RatingBar ratingBarQ6;
    @BindView(R.id.rating_q7)
    RatingBar ratingBarQ7;
    @BindView(R.id.rating_q8)
    RatingBar ratingBarQ8;
    @BindView(R.id.rating_q9)
    RatingBar ratingBarQ9;
    @BindView(R.id.rating_q10)
    RatingBar ratingBarQ10;
    @BindView(R.id.rating_q11)
    RatingBar ratingBarQ11;
    @BindView(R.id.rating_q12)
    RatingBar ratingBarQ12;
    @BindView(R.id.rating_q13)
    RatingBar ratingBarQ13;
    @BindView(R.id.rating_q14)
    RatingBar ratingBarQ14;
    @BindView(R.id.rating_q15)
    RatingBar ratingBarQ15;
    @BindView(R.id.rating_q16)
    RatingBar ratingBarQ16;

    /**
     * Each text view mirrors the current value of the rating bar with the same number and is
     * updated by setRatingListeners.
     */
    @BindView(R.id.tv_rating_q1)
    TextView textViewRatingQ1;
    @BindView(R.id.tv_rating_q2)
    TextView textViewRatingQ2;
    @BindView(R.id.tv_rating_q3)
    TextView textViewRatingQ3;
    @BindView(R.id.tv_rating_q4)
    TextView textViewRatingQ4;
    @BindView(R.id.tv_rating_q5)
    TextView textViewRatingQ5;
    @BindView(R.id.tv_rating_q6)
    TextView textViewRatingQ6;
    @BindView(R.id.tv_rating_q7)
    TextView textViewRatingQ7;
    @BindView(R.id.tv_rating_q8)
    TextView textViewRatingQ8;
    @BindView(R.id.tv_rating_q9)
    TextView textViewRatingQ9;
    @BindView(R.id.tv_rating_q10)
    TextView textViewRatingQ10;
    @BindView(R.id.tv_rating_q11)
    TextView textViewRatingQ11;
    @BindView(R.id.tv_rating_q12)
    TextView textViewRatingQ12;
    @BindView(R.id.tv_rating_q13)
    TextView textViewRatingQ13;
    @BindView(R.id.tv_rating_q14)
    TextView textViewRatingQ14;
    @BindView(R.id.tv_rating_q15)
    TextView textViewRatingQ15;
    @BindView(R.id.tv_rating_q16)
    TextView textViewRatingQ16;

    /**
     * These are the question labels; setupQuestions overwrites the text of labels 5 to 16
     * depending on the subject.
     */
    @BindView(R.id.tv_q1)
    TextView textViewQ1;
    @BindView(R.id.tv_q2)
    TextView textViewQ2;
    @BindView(R.id.tv_q3)
    TextView textViewQ3;
    @BindView(R.id.tv_q4)
    TextView textViewQ4;
    @BindView(R.id.tv_q5)
    TextView textViewQ5;
    @BindView(R.id.tv_q6)
    TextView textViewQ6;
    @BindView(R.id.tv_q7)
    TextView textViewQ7;
    @BindView(R.id.tv_q8)
    TextView textViewQ8;
    @BindView(R.id.tv_q9)
    TextView textViewQ9;
    @BindView(R.id.tv_q10)
    TextView textViewQ10;
    @BindView(R.id.tv_q11)
    TextView textViewQ11;
    @BindView(R.id.tv_q12)
    TextView textViewQ12;
    @BindView(R.id.tv_q13)
    TextView textViewQ13;
    @BindView(R.id.tv_q14)
    TextView textViewQ14;
    @BindView(R.id.tv_q15)
    TextView textViewQ15;
    @BindView(R.id.tv_q16)
    TextView textViewQ16;

    /**
     * This container is made visible for subject 1 and hidden otherwise.
     */
    @BindView(R.id.ll_new_questions)
    LinearLayout llNewQuestion;


    private View rootView;
    /**
     * Assigned in setupQuestions on every resume and read by validateRatings to decide whether
     * bars 12 to 16 are checked.
     */
    ClassMainModel mainModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated and bound once; later calls return the cached view.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.teaching_practice_fragment, container, false);

            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @OnClick(R.id.btn_teach_practice_next)
    public void teachingPracticesNextClicked() {

        // The activity is told to move on only after all required ratings exist and have been
        // written to the model.
        if (validateRatings()) {

            ((MainActivity)getActivity()).onTeachingPracticesCompleted();
        }
    }

    public void setupQuestions() {

        // The model is re-read from the activity each time; if it is null, labels, tags and the
        // extra block are left as they are.
        mainModel = ((MainActivity)getActivity()).classMainModel;
        if(mainModel != null) {

            // rating bar tags hold the displayed question number used in validation messages
            if (mainModel.getSubjectId() == 1) {
                // For subject 1, labels 5 to 9 show texts q_12 to q_16 and labels 10 to 16 show
                // q_5 to q_11, the same reordering that PracticeToDevelopFragment.saveScales maps
                // back.
                llNewQuestion.setVisibility(View.VISIBLE);
                textViewQ5.setText("5. " + getString(R.string.q_12));
                textViewQ6.setText("6. " + getString(R.string.q_13));
                textViewQ7.setText("7. " + getString(R.string.q_14));
                textViewQ8.setText("8. " + getString(R.string.q_15));
                textViewQ9.setText("9. " + getString(R.string.q_16));
                textViewQ10.setText("10. " + getString(R.string.q_5));
                textViewQ11.setText("11. " + getString(R.string.q_6));
                textViewQ12.setText("12. " + getString(R.string.q_7));
                textViewQ13.setText("13. " + getString(R.string.q_8));
                textViewQ14.setText("14. " + getString(R.string.q_9));
                textViewQ15.setText("15. " + getString(R.string.q_10));
                textViewQ16.setText("16. " + getString(R.string.q_11));

                // Bars 12 to 16 are numbered 5 to 9 on screen and bars 5 to 11 become 10 to 16, so
                // an unrated ratingBarQ12 produces the message for Question 5.
                ratingBarQ12.setTag("5");
                ratingBarQ13.setTag("6");
                ratingBarQ14.setTag("7");
                ratingBarQ15.setTag("8");
                ratingBarQ16.setTag("9");

                ratingBarQ5.setTag("10");
                ratingBarQ6.setTag("11");
                ratingBarQ7.setTag("12");
                ratingBarQ8.setTag("13");
                ratingBarQ9.setTag("14");
                ratingBarQ10.setTag("15");
                ratingBarQ11.setTag("16");

            } else {
                // For other subjects, the texts q_5 to q_11 are numbered 5 to 11 and written into
                // labels 10 to 16.
                textViewQ10.setText("5. " + getString(R.string.q_5));
                textViewQ11.setText("6. " + getString(R.string.q_6));
                textViewQ12.setText("7. " + getString(R.string.q_7));
                textViewQ13.setText("8. " + getString(R.string.q_8));
                textViewQ14.setText("9. " + getString(R.string.q_9));
                textViewQ15.setText("10. " + getString(R.string.q_10));
                textViewQ16.setText("11. " + getString(R.string.q_11));

                // Bars 5 to 11 keep their own numbers as tags; bars 12 to 16 get no tag here, and
                // validateRatings reads their tags only for subject 1.
                ratingBarQ5.setTag("5");
                ratingBarQ6.setTag("6");
                ratingBarQ7.setTag("7");
                ratingBarQ8.setTag("8");
                ratingBarQ9.setTag("9");
                ratingBarQ10.setTag("10");
                ratingBarQ11.setTag("11");

                llNewQuestion.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Runs on every resume; setupQuestions must run before validation can happen because it sets
     * mainModel, which validateRatings reads.
     */
    public void initViews() {
        textViewTitle.setText("Classroom Observation");

        LayoutStyles.applyScrollMargins(scrollview);

        setupQuestions();
        setRatingListeners();
    }

    /**
     * Returns true and saves only when every required bar has a nonzero rating. Bars 1 to 11 are
     * checked in order and then, for subject 1 only, bars 12 to 16. The first unrated bar's tag
     * becomes the question number in the toast. Example for subject 1: with every bar rated except
     * ratingBarQ12, the toast asks for Question 5.
     */
    public boolean validateRatings() {

        String tag = "";
        boolean saveSuccessful = false;
        // Questions 1 to 4 take their number from the tags of their labels, because setupQuestions
        // tags only bars 5 to 16.
        if (ratingBarQ1.getRating() == 0) {
            tag = textViewQ1.getTag().toString();
        } else  if (ratingBarQ2.getRating() == 0) {
            tag = textViewQ2.getTag().toString();
        } else  if (ratingBarQ3.getRating() == 0) {
            tag = textViewQ3.getTag().toString();
        } else  if (ratingBarQ4.getRating() == 0) {
            tag = textViewQ4.getTag().toString();
        } else  if (ratingBarQ5.getRating() == 0) {
            tag = ratingBarQ5.getTag().toString();
        } else  if (ratingBarQ6.getRating() == 0) {
            tag = ratingBarQ6.getTag().toString();
        } else  if (ratingBarQ7.getRating() == 0) {
            tag = ratingBarQ7.getTag().toString();
        } else  if (ratingBarQ8.getRating() == 0) {
            tag = ratingBarQ8.getTag().toString();
        } else  if (ratingBarQ9.getRating() == 0) {
            tag = ratingBarQ9.getTag().toString();
        } else  if (ratingBarQ10.getRating() == 0) {
            tag = ratingBarQ10.getTag().toString();
        } else  if (ratingBarQ11.getRating() == 0) {
            tag = ratingBarQ11.getTag().toString();
        } else {

            // Bars 12 to 16 are required only for subject 1; for other subjects, passing bars 1 to
            // 11 is enough.
            if (mainModel.getSubjectId() == 1) {

                if (ratingBarQ12.getRating() == 0) {
                    tag = ratingBarQ12.getTag().toString();
                } else if (ratingBarQ13.getRating() == 0) {
                    tag = ratingBarQ13.getTag().toString();
                } else if (ratingBarQ14.getRating() == 0) {
                    tag = ratingBarQ14.getTag().toString();
                } else if (ratingBarQ15.getRating() == 0) {
                    tag = ratingBarQ15.getTag().toString();
                } else if (ratingBarQ16.getRating() == 0) {
                    tag = ratingBarQ16.getTag().toString();
                } else {
                    saveSuccessful = true;
                }
            } else {
                saveSuccessful = true;
            }
        }

        // Saving happens inside validation, so a failed check leaves the model unchanged and shows
        // the toast instead.
        if(saveSuccessful)
            saveRatings();

        else
            Toast.makeText(getActivity(), "Please set rating for Question " + tag, Toast.LENGTH_SHORT).show();

        return saveSuccessful;
    }

    /**
     * Each rating is written as the text of its float value, so 4 stars are stored as "4.0". Bars
     * 12 to 16 are written for every subject, including subjects where validateRatings does not
     * check them.
     */
    public void saveRatings() {
       ClassMainModel model = ((MainActivity)getActivity()).classMainModel;

        model.setRatingQ1(""+ratingBarQ1.getRating());
        model.setRatingQ2(""+ratingBarQ2.getRating());
        model.setRatingQ3(""+ratingBarQ3.getRating());
        model.setRatingQ4(""+ratingBarQ4.getRating());
        model.setRatingQ5(""+ratingBarQ5.getRating());
        model.setRatingQ6(""+ratingBarQ6.getRating());
        model.setRatingQ7(""+ratingBarQ7.getRating());
        model.setRatingQ8(""+ratingBarQ8.getRating());
        model.setRatingQ9(""+ratingBarQ9.getRating());
        model.setRatingQ10(""+ratingBarQ10.getRating());

        model.setRatingQ12(""+ratingBarQ12.getRating());
        model.setRatingQ13(""+ratingBarQ13.getRating());
        model.setRatingQ14(""+ratingBarQ14.getRating());
        model.setRatingQ15(""+ratingBarQ15.getRating());
        model.setRatingQ16(""+ratingBarQ16.getRating());

        // Question 11 alone is stored as "N/A" when its rating is 0 instead of as "0.0".
        model.setRatingQ11(ratingBarQ11.getRating() != 0 ? ""+ratingBarQ11.getRating() : "N/A");
    }
    /**
     * Each listener copies its bar's rating into the matching text view, so 2.5 becomes "2.5".
     * Because initViews runs on every resume, each bar's listener is replaced by a new one rather
     * than added alongside the old one.
     */
    public void setRatingListeners() {
        ratingBarQ1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ1.setText(String.valueOf(rating));
            }
        });

        ratingBarQ2.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ2.setText(String.valueOf(rating));
            }
        });

        ratingBarQ3.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ3.setText(String.valueOf(rating));
            }
        });

        ratingBarQ4.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ4.setText(String.valueOf(rating));
            }
        });
        ratingBarQ5.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ5.setText(String.valueOf(rating));
            }
        });
        ratingBarQ6.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ6.setText(String.valueOf(rating));
            }
        });
        ratingBarQ7.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ7.setText(String.valueOf(rating));
            }
        });
        ratingBarQ8.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ8.setText(String.valueOf(rating));
            }
        });
        ratingBarQ9.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ9.setText(String.valueOf(rating));
            }
        });
        ratingBarQ10.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ10.setText(String.valueOf(rating));
            }
        });
        ratingBarQ11.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ11.setText(String.valueOf(rating));
            }
        });

        // Bars 12 to 16 get listeners for every subject as well.
        ratingBarQ12.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ12.setText(String.valueOf(rating));
            }
        });
        ratingBarQ13.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ13.setText(String.valueOf(rating));
            }
        });
        ratingBarQ14.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ14.setText(String.valueOf(rating));
            }
        });
        ratingBarQ15.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ15.setText(String.valueOf(rating));
            }
        });
        ratingBarQ16.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                textViewRatingQ16.setText(String.valueOf(rating));
            }
        });

    }

    /**
     * Doing the setup here means labels, tags and listeners are refreshed from the model's current
     * subject each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }


}
