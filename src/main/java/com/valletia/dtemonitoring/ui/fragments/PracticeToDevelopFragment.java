/*
 * Collects two different practice numbers on a post-observation screen and writes them into the
 * activity's shared ClassMainModel. On each resume, initViews sets the title and scroll margins
 * and fills both spinners from a 16-entry list headed by a prompt, but only when the model's
 * subject id is 1. Tapping next runs validateSelections, which stores the choices through
 * saveScales before MainActivity is told the step is done. For subject 1 the stored numbers are
 * translated from the on-screen order back to question numbers.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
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

public class PracticeToDevelopFragment extends Fragment {


    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_title)
    TextView textViewTitle;
    @BindView(R.id.sp_practice_one)
    Spinner spinnerPracticeOne;
    @BindView(R.id.sp_practice_two)
    Spinner spinnerPracticeTwo;


    private View rootView;
    ClassMainModel mainModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached, so inflation and ButterKnife binding happen once per
        // fragment instance and later calls return the same view.
        if (rootView == null) {
            // Inflate the layout for this fragment
            rootView = inflater.inflate(R.layout.practice_to_develop_fragment, container, false);

            ButterKnife.bind(this, rootView);
        }
        return rootView;
    }

    @OnClick(R.id.btn_practice_develop_next)
    public void practiceToDevelopNextClicked() {

        // Navigation proceeds only when validation passes, and by then validation has already
        // saved the scales.
        if (validateSelections()) {
            ((MainActivity)getActivity()).onPracticeToDevelopCompleted();
        }
    }
    public void setupSpinners() {
        mainModel = ((MainActivity)getActivity()).classMainModel;

        // Index 0 is the prompt and positions 1 to 16 hold the numbers, so a selected position of
        // 0 means nothing was chosen.
        String[] scale = {"Select Practice to improve", "1", "2", "3", "4", "5", "6", "7",
                "8", "9", "10", "11", "12", "13", "14", "15", "16"};

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(requireContext(), R.layout.support_simple_spinner_dropdown_item,
                scale);

            if (mainModel.getSubjectId() == 1) {
                spinnerPracticeOne.setAdapter(dataAdapter);
                spinnerPracticeTwo.setAdapter(dataAdapter);
            }

    }
    public void initViews() {
        textViewTitle.setText("Post Observation Discussion");
        LayoutStyles.applyScrollMargins(scrollview);

        setupSpinners();
    }

    public boolean validateSelections() {

        boolean saveSuccessful = false;

        // Checks stop at the first failure, so only one message is shown; equal positions mean the
        // same number was picked twice, so 3 and 3 are rejected.
        if (spinnerPracticeOne.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), "Please select scale for practice one to improve", Toast.LENGTH_SHORT).show();
        } else if (spinnerPracticeTwo.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), "Please select scale for practice two to improve", Toast.LENGTH_SHORT).show();
        } else if (spinnerPracticeOne.getSelectedItemPosition() == spinnerPracticeTwo.getSelectedItemPosition()) {
            Toast.makeText(getActivity(), "Please select Different scale for practice two to improve", Toast.LENGTH_SHORT).show();
        } else {
            saveSuccessful = true;
        }

        if(saveSuccessful)
            saveScales();

        return saveSuccessful;
    }

    /**
     * Called only after validation has passed, so neither selection is the prompt and the integer
     * parsing below gets a number.
     */
    public void saveScales() {
        ClassMainModel model = ((MainActivity)getActivity()).classMainModel;

        // The raw spinner strings are stored first; for subject 1 they are overwritten by the
        // mapped values below when they fall in a mapped range.
        model.setScalePracticeOne((String) spinnerPracticeOne.getSelectedItem());
        model.setScalePracticeTwo((String) spinnerPracticeTwo.getSelectedItem());

        if(model.getSubjectId() == 1) {
            // displayed numbers 5-9 and 10-16 map back to the original question numbers 12-16 and 5-11
            int practOne = Integer.valueOf(spinnerPracticeOne.getSelectedItem().toString());
            int practTwo = Integer.valueOf(spinnerPracticeTwo.getSelectedItem().toString());

            // Example: displayed 6 becomes 13 and displayed 12 becomes 7; values 1 to 4 match
            // neither branch and keep the value stored above.
            if (practOne > 4 && practOne < 10)
                model.setScalePracticeOne(""+(practOne + 7));

            else if (practOne > 9 && practOne < 17)
                model.setScalePracticeOne(""+(practOne - 5));

            if (practTwo > 4 && practTwo < 10)
                model.setScalePracticeTwo(""+(practTwo + 7));

            else if (practTwo > 9 && practTwo < 17)
                model.setScalePracticeTwo(""+(practTwo - 5));
        }

        ((MainActivity)getActivity()).classMainModel = model;
    }
    /**
     * The spinners are set up again on every resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        initViews();
    }


}
