/*
 * Shows five yes/no questions under the heading "Additional observations" and records each choice
 * in a string field the moment its radio group changes. The next button checks that all five are
 * answered, copies them into the ClassMainModel held by MainActivity, then calls
 * onAdditionalObservationsDone. The view is inflated and bound once, and setupViews attaches the
 * listeners after binding, so the answer fields change only through those listeners. The host must
 * be MainActivity, since every hand-off casts getActivity() to it.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public class GenralStudentClassInfoFragment extends Fragment {
    private View rootView;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_title)
    TextView textViewTitle;

    @BindView(R.id.rb_yes_1)
    RadioButton radioButtonYesQ1;
    @BindView(R.id.rb_yes_2)
    RadioButton radioButtonYesQ2;
    @BindView(R.id.rb_yes_3)
    RadioButton radioButtonYesQ3;
    @BindView(R.id.rb_yes_4)
    RadioButton radioButtonYesQ4;
    @BindView(R.id.rb_yes_5)
    RadioButton radioButtonYesQ5;

    @BindView(R.id.rb_no_1)
    RadioButton radioButtonNoQ1;
    @BindView(R.id.rb_no_2)
    RadioButton radioButtonNoQ2;
    @BindView(R.id.rb_no_3)
    RadioButton radioButtonNoQ3;
    @BindView(R.id.rb_no_4)
    RadioButton radioButtonNoQ4;
    @BindView(R.id.rb_no_5)
    RadioButton radioButtonNoQ5;

    @BindView(R.id.rg_q1)
    RadioGroup radioGroupQ1;
    @BindView(R.id.rg_q2)
    RadioGroup radioGroupQ2;
    @BindView(R.id.rg_q3)
    RadioGroup radioGroupQ3;
    @BindView(R.id.rg_q4)
    RadioGroup radioGroupQ4;
    @BindView(R.id.rg_q5)
    RadioGroup radioGroupQ5;

    /**
     * An empty string means unanswered. Only the listeners assign these, always "yes" or "no", and
     * nothing resets them, so once chosen a question stays answered.
     */
    String answerQ1 = "";
    String answerQ2 = "";
    String answerQ3 = "";
    String answerQ4 = "";
    String answerQ5 = "";

    @OnClick(R.id.btn_new_frag_next)
    public void NextClicked(){
        // validateAnswers stores the answers in the model before returning true, so the activity
        // callback runs only after they are saved; a failed check shows a toast and stays here.
        if (validateAnswers()){
            ((MainActivity)getActivity()).onAdditionalObservationsDone();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A cached view is returned as is, without binding or running setupViews again, so the
        // listeners are attached once and earlier answers survive.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.genral_student_class_info_fragment, container, false);
            // Binding must come before setupViews, which uses textViewTitle, scrollview and the
            // radio groups; these fields are null until bind assigns them.
            ButterKnife.bind(this, rootView);
            setupViews();
        }
        return rootView;
    }

    public void loadModel(){
        ClassMainModel model = ((MainActivity)getActivity()).classMainModel;
    }

    public void setupViews() {
        textViewTitle.setText("Additional observations");

        LayoutStyles.applyScrollMargins(scrollview);
        loadModel();
        bindRadioListeners();
    }

    public boolean validateAnswers(){
        boolean isValidate = false;
        // Questions are checked in order and only the first gap is reported: with 1 and 3
        // unanswered, the user sees only "Please answer question 1".
        if (answerQ1.equals("")){
            Toast.makeText(getActivity(),"Please answer question 1",Toast.LENGTH_SHORT).show();
        }else if (answerQ2.equals("")){
            Toast.makeText(getActivity(),"Please answer question 2",Toast.LENGTH_SHORT).show();
        }else if (answerQ3.equals("")){
            Toast.makeText(getActivity(),"Please answer question 3",Toast.LENGTH_SHORT).show();
        }else if (answerQ4.equals("")){
            Toast.makeText(getActivity(),"Please answer question 4",Toast.LENGTH_SHORT).show();
        }else if (!answerQ5.equals("")){
            isValidate = true;
        }else{
            Toast.makeText(getActivity(),"Please answer question 5",Toast.LENGTH_SHORT).show();
        }

        // Saving only on success keeps a partly answered form out of the model.
        if (isValidate)
        saveAnswers();
        return isValidate;
    }

    public void saveAnswers(){
        // Called only from validateAnswers once all five answers are non-empty, so each setter
        // receives "yes" or "no".
        ClassMainModel model = ((MainActivity)getActivity()).classMainModel;
        model.setqOne(answerQ1);
        model.setqTwo(answerQ2);
        model.setqThree(answerQ3);
        model.setqFour(answerQ4);
        model.setqFive(answerQ5);
        ((MainActivity)getActivity()).classMainModel = model;
    }

    public void bindRadioListeners() {
        radioGroupQ1.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Only the yes button maps to "yes"; any other checked id, including the no
                // button, records "no". The other four groups repeat this with their own yes
                // button.
                if (checkedId==radioButtonYesQ1.getId()){
                    answerQ1 = "yes";
                }else {
                    answerQ1 = "no";
                }
            }
        });

        radioGroupQ2.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId==radioButtonYesQ2.getId()){
                    answerQ2 = "yes";
                }else {
                    answerQ2 = "no";
                }
            }
        });

        radioGroupQ3.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId==radioButtonYesQ3.getId()){
                    answerQ3 = "yes";
                }else {
                    answerQ3 = "no";
                }
            }
        });

        radioGroupQ4.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId==radioButtonYesQ4.getId()){
                    answerQ4 = "yes";
                }else {
                    answerQ4 = "no";
                }
            }
        });

        radioGroupQ5.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if (checkedId==radioButtonYesQ5.getId()){
                    answerQ5 = "yes";
                }else {
                    answerQ5 = "no";
                }
            }
        });
    }


}
