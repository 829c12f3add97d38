/*
 * Lets the user choose the subject of the lesson to observe from a dropdown filled with every
 * AllSubject record stored through Sugar ORM. The view is inflated and bound once, and initViews
 * then builds a labelled wrapper around the dropdown and adds it to the dropdown container. The
 * picker's onSelected override keeps the latest choice in selectedSubject. The next button passes
 * only when that choice has a name; its id and name are then written to MainActivity's
 * ClassMainModel and onLessonToObserveDone is called.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.core.AppSession;
import app.core.LayoutStyles;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orm.SugarRecord;
import com.valletia.dtemonitoring.MainActivity;
import com.valletia.dtemonitoring.R;
import com.valletia.dtemonitoring.models.ClassMainModel;
import com.valletia.dtemonitoring.models.syncResponse.AllSubject;

import ui.dropdown.SubjectPicker;

import java.util.ArrayList;
import java.util.List;

public class LessonToObserveFragment extends Fragment {
    private View rootView;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.layout_dropdowns)
    LinearLayout linearLayoutDropDown;
    @BindView(R.id.layout_scrollview)
    LinearLayout linearLayoutScrollview;
    @BindView(R.id.tv_title)
    TextView textViewTitle;

    @OnClick(R.id.btn_lesson_to_observe_next)
    public void lessonToObserveNextClicked(){
        if (validateSelection()){
            ((MainActivity)getActivity()).onLessonToObserveDone();
        }
    }

    /**
     * Stays null until the picker reports a selection, and the next button is refused while it is
     * null.
     */
    AllSubject selectedSubject = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.lesson_to_observe_fragment, container, false);
            ButterKnife.bind(this, rootView);
            initViews();
        }
        return rootView;
    }

    public void buildDropdownLayout(){
        subjects = new ArrayList<>();
        setupDropdown();

        // setupDropdown has to run first, because it creates the subjectDropdown that is added
        // here.
        addDropdownTo(linearLayoutDropDown, subjectDropdown);
    }

    public void addDropdownTo(LinearLayout targetLinearLayout, SubjectPicker dropdown) {
        Context context = AppSession.getInstance().context;
        LinearLayout linearLayoutForm = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both side margins come to 0 for any screen width, since the width is multiplied by 0.0.
        layoutParams.setMargins((int) ((AppSession.getInstance().screenWidth) * 0.0),
                0, (int) ((AppSession.getInstance().screenWidth) * 0.0), 0);
        linearLayoutForm.setLayoutParams(layoutParams);
        linearLayoutForm.setOrientation(LinearLayout.VERTICAL);
        linearLayoutForm.setGravity(Gravity.CENTER_VERTICAL);

        // The dropdown's height is 12% of the screen width, truncated: a width of 1080 gives 129.
        dropdown.setLayoutParams(
                new LinearLayout.LayoutParams
                        (LinearLayout.LayoutParams.MATCH_PARENT,
                                (int) (AppSession.getInstance().screenWidth * 0.12)));

        TextView textViewLabel = new TextView(context);
        LayoutStyles.applyTextStyle(textViewLabel);
        textViewLabel.setText("Subject");

        View view = new View(context);
        LayoutStyles.applyDivider(view);

        // The children stack top to bottom in this order: label, dropdown, divider.
        linearLayoutForm.addView(textViewLabel);
        linearLayoutForm.addView(dropdown);
        linearLayoutForm.addView(view);
        targetLinearLayout.addView(linearLayoutForm);
    }

    public void initViews() {
        textViewTitle.setText("Lesson To Observe");
        LayoutStyles.applyScrollMargins(scrollview);

        buildDropdownLayout();
    }

    public void clearErrors(){
    }

    public boolean validateSelection(){
        clearErrors();

        boolean isValidate = false;
        // Only a null subject or a null name blocks here; an empty name passes.
        if (selectedSubject == null || selectedSubject.getSubjectName() == null){
            Toast.makeText(getActivity(),"Please select subject", Toast.LENGTH_SHORT).show();
        }else{
            isValidate = true;
        }

        if (isValidate) {
            saveSelection();
        }
        return isValidate;
    }

    public void saveSelection(){
        ClassMainModel model = ((MainActivity)getActivity()).classMainModel;
        // Writes only when the subject also has a non-null id and a non-empty name; otherwise the
        // model keeps whatever subject values it held before.
        if (selectedSubject != null && selectedSubject.getSubjectId()!=null && selectedSubject.getSubjectName().length()>0) {
            model.setSubjectId(selectedSubject.getSubjectId());
            model.setSubjectName(selectedSubject.getSubjectName());
        }

        ((MainActivity)getActivity()).classMainModel = model;
    }

    private SubjectPicker subjectDropdown;
    List<AllSubject> subjects;
    public void setupDropdown() {
            subjects = SugarRecord.listAll(AllSubject.class);

        // The anonymous subclass is how a choice comes back: onSelected copies the picker's
        // current value into selectedSubject, which validateSelection reads later.
        subjectDropdown = new SubjectPicker(AppSession.getInstance().context) {
            @Override
            public void onSelected() {
                selectedSubject = subjectDropdown.getSelectedValue();
            }
        };
        // The picker receives its own ArrayList copy of the loaded records, together with the text
        // "Select Subject" and the dropdown drawable.
        subjectDropdown.initialize(new ArrayList(subjects), "Select Subject", R.drawable.dropdown);
    }

}
