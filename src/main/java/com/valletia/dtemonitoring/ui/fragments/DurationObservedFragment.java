/*
 * A one-spinner step for the observed lesson length. The first onCreateView inflates the layout,
 * binds it with ButterKnife and calls setupViews, and later calls reuse that view. On Next,
 * validateDuration reads the spinner and refuses the first entry. If the choice passes, it writes
 * the text through saveDuration before MainActivity's onDurationObservedNext is called.
 * getActivity() is cast to MainActivity throughout, so only that activity can host this fragment.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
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

/**
 * One step of the observation form. It stores how long the lesson was observed into the activity's
 * shared classMainModel.
 */
public class DurationObservedFragment extends Fragment {

    /**
     * Cached so the layout is inflated and bound once; returning the same view keeps the user's
     * spinner choice when the fragment's view is requested again.
     */
    private View rootView;
    @BindView(R.id.sp_duration)
    Spinner spinnerDuration;
    @BindView(R.id.tv_title)
    TextView textViewTitle;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Refreshed from the spinner on every validation attempt, but stored into the model only when
     * the selection is accepted.
     */
    String selectedDuration = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.duration_observation_fragment, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }
        return rootView;
    }
    @OnClick(R.id.btn_practice_develop_next)
    public void durationObservedNextClicked() {
        if (validateDuration()) {
            ((MainActivity) getActivity()).onDurationObservedNext();
        }
    }
    public void loadModel(){
        ClassMainModel model = ((MainActivity) getActivity()).classMainModel;
    }
    public void setupViews() {
        textViewTitle.setText("Duration Lesson Observed");
        LayoutStyles.applyScrollMargins(scrollview);
        loadModel();
    }

    public boolean validateDuration() {
        boolean valid = false;
        selectedDuration = (String)spinnerDuration.getSelectedItem();
        // Position 0 fails the check, so any index of 1 or more is a valid duration; on failure a
        // short toast is shown and nothing is saved.
        if(spinnerDuration.getSelectedItemPosition()==0){
            Toast.makeText(getActivity(),"Please select duration",Toast.LENGTH_SHORT).show();
        }else {
            valid = true;
        }
        // The save happens before returning true, so by the time the activity is told to move on
        // the model already has the value.
        if(valid){
            saveDuration();
        }
        return valid;
    }
    public void saveDuration(){
            ClassMainModel model = ((MainActivity) getActivity()).classMainModel;
            model.setDurationLessonObserved(selectedDuration);
            ((MainActivity) getActivity()).classMainModel = model;
    }
}
