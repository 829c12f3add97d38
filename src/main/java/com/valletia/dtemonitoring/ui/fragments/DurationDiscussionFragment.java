/*
 * A one-spinner step of the form. The first onCreateView inflates the layout, binds it with
 * ButterKnife and runs setupViews. Pressing Next calls validateDuration, which reads the spinner,
 * rejects the first entry, and saves through saveDuration. Only after that does it return true, so
 * MainActivity's onDurationDiscussionNext runs after the model holds the value. Each access casts
 * getActivity() to MainActivity, so the fragment must be hosted by that activity.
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
 * One step of the observation form. It records the discussion duration into the activity's shared
 * classMainModel.
 */
public class DurationDiscussionFragment extends Fragment {

    /**
     * Kept across onCreateView calls, so inflation, binding and setupViews happen only the first
     * time; later calls return the same view with its current spinner selection.
     */
    private View rootView;
    @BindView(R.id.sp_duration)
    Spinner spinnerDuration;
    @BindView(R.id.tv_title)
    TextView textViewTitle;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    /**
     * Set from the spinner each time validateDuration runs, including when the check fails, but
     * passed to the model only on success.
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
            rootView = inflater.inflate(R.layout.duration_discussion_fragment, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }
        return rootView;
    }
    @OnClick(R.id.btn_practice_develop_next)
    public void durationDiscussionNextClicked() {
        if (validateDuration()) {
            ((MainActivity) getActivity()).onDurationDiscussionNext();
        }
    }
    public void loadModel(){
        ClassMainModel model = ((MainActivity) getActivity()).classMainModel;
    }
    public void setupViews() {
        textViewTitle.setText("Duration of Discussion");
        LayoutStyles.applyScrollMargins(scrollview);
        loadModel();
    }

    public boolean validateDuration() {
        boolean valid = false;
        selectedDuration = (String)spinnerDuration.getSelectedItem();
        // Index 0 is refused, so only positions 1 and up count as a chosen duration; the refusal
        // shows a short toast and leaves the model untouched.
        if(spinnerDuration.getSelectedItemPosition()==0){
            Toast.makeText(getActivity(),"Please select duration",Toast.LENGTH_SHORT).show();
        }else {
            valid = true;
        }
        // Saving here, inside validation, is what puts the value in the model before the Next
        // handler asks the activity to advance.
        if(valid){
            saveDuration();
        }
        return valid;
    }
    public void saveDuration(){
            ClassMainModel model = ((MainActivity) getActivity()).classMainModel;
            model.setDurationDiscussion(selectedDuration);
            ((MainActivity) getActivity()).classMainModel = model;
    }
}
