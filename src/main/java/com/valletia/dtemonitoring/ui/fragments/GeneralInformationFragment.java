/*
 * The school, teacher and grade dropdowns are built in code when the view is first created. The
 * teacher and grade lists start empty and are filled by the selection callback of the dropdown
 * above them, so choices flow school, then teacher, then grade. Data comes from the local
 * SugarRecord tables. The choices stay in this fragment's fields until the Next handler calls
 * validateInput, which checks them together with the text inputs. Only when every check passes
 * does saveSelections write them to MainActivity's classMainModel and the activity advance.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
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
import com.valletia.dtemonitoring.models.syncResponse.AllGrade;
import com.valletia.dtemonitoring.models.syncResponse.AssignedSchool;
import com.valletia.dtemonitoring.models.syncResponse.Teacher;

import ui.dropdown.GradeDropdownButton;
import ui.dropdown.SchoolDropdownButton;
import ui.dropdown.TeacherPicker;

import java.util.ArrayList;
import java.util.List;

/**
 * First form step. It chooses a school, then a teacher filtered by that school, then a grade, and
 * collects observer details. The choices are copied into the activity's classMainModel on
 * Next.
 */
public class GeneralInformationFragment extends Fragment {

    /**
     * Cached so the layout is inflated, bound and populated with dropdown rows only once; a second
     * setupViews call would add duplicate rows.
     */
    private View rootView;
    private GradeDropdownButton gradeDropDown;
    private SchoolDropdownButton schoolDropDown;
    private TeacherPicker teacherDropDown;

    /**
     * Read from the inputs at the start of every validateInput call, even one that fails, and
     * copied into the model only by saveSelections.
     */
    String teacherCnic, observerDesignation, observerName;
    @BindView(R.id.layout_dropdowns)
    LinearLayout linearLayoutDropDown;
    @BindView(R.id.layout_dropdown_grade)
    LinearLayout linearLayoutDropDownGrade;
    @BindView(R.id.et_teacher_cnic)
    EditText editTextTeacherCNIC;
    @BindView(R.id.sp_observer_designation)
    Spinner spinnerObserverDesignation;
    @BindView(R.id.et_observer_name)
    EditText editTextObserverName;
    @BindView(R.id.layout_scrollview)
    LinearLayout linearLayoutScrollview;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.btn_general_info_next)
    Button buttonNext;
    @BindView(R.id.tv_title)
    TextView textViewTitle;

    /**
     * Item lists for the three dropdowns; only schools is filled at setup, while teachers and
     * grades are replaced by the school and teacher callbacks.
     */
    List<AssignedSchool> schools;
    List<Teacher> teachers;
    List<AllGrade> grades;
    /**
     * Start as null. The school callback resets selectedTeacher, and the teacher callback resets
     * selectedGrade, to new empty objects, so validateInput checks each for null and for a null
     * name.
     */
    AssignedSchool selectedSchool = null;
    Teacher selectedTeacher = null;
    AllGrade selectedGrade = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                    Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.general_info_fragment, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }
        return rootView;
    }

    @OnClick(R.id.btn_general_info_next)
    public void generalInfoNextClicked() {
        if (validateInput()) {
            ((MainActivity) getActivity()).onGeneralInfoNext();
        }
    }

    /**
     * The three show methods must run before the add methods, because the add methods are passed
     * the dropdown fields those calls create. School and teacher rows share one container and the
     * grade row goes into its own.
     */
    public void initDropDowns() {
        schools = new ArrayList<>();
        teachers = new ArrayList<>();
        grades = new ArrayList<>();

        showSchoolDropDown();
        showTeacherDropDown();
        showGradeDropDown();

        addSchoolRow(linearLayoutDropDown, schoolDropDown);
        addTeacherRow(linearLayoutDropDown, teacherDropDown);
        addGradeRow(linearLayoutDropDownGrade, gradeDropDown);
    }

    public void showSchoolDropDown() {
        // Every AssignedSchool row stored locally becomes an item; the school dropdown is the one
        // list with content from the start.
        schools = SugarRecord.listAll(AssignedSchool.class);
        schoolDropDown = new SchoolDropdownButton(AppSession.getInstance().context) {
            @Override
            public void onSelectionMade() {
                // Stores the picked school, which validateInput later checks and saveSelections
                // reads for its id, EMIS code and name.
                selectedSchool = schoolDropDown.getSelectedValue();
                //Load Child Drop Down
                // Teachers are looked up by the school's EMIS code; appending "" makes the query
                // argument a String. Picking another school replaces the teacher list and resets
                // selectedTeacher to a new Teacher, dropping any earlier teacher choice.
                teachers = SugarRecord.find(Teacher.class, "school_emis_code_fk = ?", selectedSchool.getSchoolEmisCode() + "");
                teacherDropDown.setItems(new ArrayList<>(teachers));
                selectedTeacher = new Teacher();
            }
        };
        schoolDropDown.setup(new ArrayList<>(schools), "Select School", R.drawable.dropdown);
    }


    /**
     * Stacks a label, the dropdown and a divider vertically in a new row and appends the row to
     * layout. The side margins are screenWidth * 0.0, so they are always 0. The dropdown height is
     * 12% of screen width: on a 1080-pixel-wide screen 1080 * 0.12 = 129.6, which the int cast
     * truncates to 129.
     */
    public void addSchoolRow(LinearLayout layout, SchoolDropdownButton dropDown) {
        LinearLayout layoutRow = new LinearLayout(AppSession.getInstance().context);
        LinearLayout.LayoutParams lparamsRow = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparamsRow.setMargins((int) (AppSession.getInstance().screenWidth * 0.0), 0, (int) (AppSession.getInstance().screenWidth * 0.0), 0);
        layoutRow.setLayoutParams(lparamsRow);
        layoutRow.setOrientation(LinearLayout.VERTICAL);
        layoutRow.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (AppSession.getInstance().screenWidth * 0.12));
        dropDown.setLayoutParams(params);

        TextView tv = new TextView(AppSession.getInstance().context);
        LayoutStyles.applyTextStyle(tv);
        tv.setText("School");

        View v = new View(AppSession.getInstance().context);
        LayoutStyles.applyDivider(v);

        layoutRow.addView(tv);
        layoutRow.addView(dropDown);
        layoutRow.addView(v);
        layout.addView(layoutRow);
    }

    public void showTeacherDropDown() {
        teacherDropDown = new TeacherPicker(AppSession.getInstance().context) {
            @Override
            public void onSelected() {
                // Picking a teacher fills the CNIC field from that teacher's record; validateInput
                // reads the field back, so whatever text it holds when Next is pressed is what
                // gets saved.
                selectedTeacher = teacherDropDown.getSelectedValue();
                editTextTeacherCNIC.setText(selectedTeacher.getTeacherCnic());
//load grades
                // All grades are loaded, not only those tied to the teacher. selectedGrade is
                // reset, so a grade must be picked again after each teacher choice.
                grades = SugarRecord.listAll(AllGrade.class);
                gradeDropDown.setItems(new ArrayList<>(grades));
                selectedGrade = new AllGrade();
            }
        };
        // teachers is still the empty list from initDropDowns here, so the picker has no items
        // until a school is chosen.
        teacherDropDown.initialize(new ArrayList<Teacher>(teachers), "Select Teacher", R.drawable.dropdown);
    }

    /**
     * Same row layout and sizing as addSchoolRow, labelled Teacher and holding the teacher picker.
     */
    public void addTeacherRow(LinearLayout layout, TeacherPicker dropDown) {
        LinearLayout layoutRow = new LinearLayout(AppSession.getInstance().context);
        LinearLayout.LayoutParams lparamsRow = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparamsRow.setMargins((int) (AppSession.getInstance().screenWidth * 0.0), 0, (int) (AppSession.getInstance().screenWidth * 0.0), 0);
        layoutRow.setLayoutParams(lparamsRow);
        layoutRow.setOrientation(LinearLayout.VERTICAL);
        layoutRow.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (AppSession.getInstance().screenWidth * 0.12));
        dropDown.setLayoutParams(params);

        TextView tv = new TextView(AppSession.getInstance().context);
        LayoutStyles.applyTextStyle(tv);
        tv.setText("Teacher");

        View v = new View(AppSession.getInstance().context);
        LayoutStyles.applyDivider(v);

        layoutRow.addView(tv);
        layoutRow.addView(dropDown);
        layoutRow.addView(v);
        layout.addView(layoutRow);
    }

    public void showGradeDropDown() {
            gradeDropDown = new GradeDropdownButton(AppSession.getInstance().context) {
                @Override
                public void onSelectionMade() {
                    // Grade is the last link of the chain; choosing it triggers no further
                    // loading.
                    selectedGrade = gradeDropDown.getSelectedValue();
                }
            };
            // grades is empty at this point and is filled only by the teacher callback.
            gradeDropDown.setup(new ArrayList<AllGrade>(grades),"Select Grade", R.drawable.dropdown);
    }

    /**
     * Same row construction as the school and teacher rows, labelled Grade, but placed in the
     * separate grade container.
     */
    public void addGradeRow(LinearLayout layout, GradeDropdownButton dropDown) {
        LinearLayout layoutRow = new LinearLayout(AppSession.getInstance().context);
        LinearLayout.LayoutParams lparamsRow = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lparamsRow.setMargins((int) (AppSession.getInstance().screenWidth * 0.0), 0, (int) (AppSession.getInstance().screenWidth * 0.0), 0);
        layoutRow.setLayoutParams(lparamsRow);
        layoutRow.setOrientation(LinearLayout.VERTICAL);
        layoutRow.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (AppSession.getInstance().screenWidth * 0.12));
        dropDown.setLayoutParams(params);

        TextView tv = new TextView(AppSession.getInstance().context);
        LayoutStyles.applyTextStyle(tv);
        tv.setText("Grade");

        View v = new View(AppSession.getInstance().context);
        LayoutStyles.applyDivider(v);

        layoutRow.addView(tv);
        layoutRow.addView(dropDown);
        layoutRow.addView(v);
        layout.addView(layoutRow);
    }

    public void setupViews() {
        textViewTitle.setText("General Information");
        LayoutStyles.applyScrollMargins(scrollview);
        initDropDowns();
    }

    /**
     * Checks run in a fixed order and only the first failure is reported, as a short toast:
     * school, grade, teacher, observer designation, then observer name. The name is trimmed first,
     * so "  Al " becomes "Al", passes the empty check and then fails the length check; "Ali"
     * passes.
     */
    public boolean validateInput() {
        boolean valid = false;
        teacherCnic = editTextTeacherCNIC.getText().toString().trim();
        observerDesignation = (String) spinnerObserverDesignation.getSelectedItem();
        observerName = editTextObserverName.getText().toString().trim();

        if (selectedSchool == null) {
            Toast.makeText(getActivity(), "Please select school", Toast.LENGTH_SHORT).show();
        } else if (selectedSchool.getSchoolName() == null) {
            Toast.makeText(getActivity(), "Please select school", Toast.LENGTH_SHORT).show();
        } else if (selectedGrade == null) {
            Toast.makeText(getActivity(), "Please select grade", Toast.LENGTH_SHORT).show();
        } else if (selectedGrade.getGradeName() == null) {
            Toast.makeText(getActivity(), "Please select grade", Toast.LENGTH_SHORT).show();
        } else if (selectedTeacher == null) {
            Toast.makeText(getActivity(), "Please select teacher", Toast.LENGTH_SHORT).show();
        } else if (selectedTeacher.getTeacherName() == null) {
            Toast.makeText(getActivity(), "Please select teacher", Toast.LENGTH_SHORT).show();
        } else if (spinnerObserverDesignation.getSelectedItemPosition() == 0) {
            Toast.makeText(getActivity(), "Please select observer designation", Toast.LENGTH_SHORT).show();
        } else if (observerName.equals("")) {
            Toast.makeText(getActivity(), "Please enter observer name", Toast.LENGTH_SHORT).show();
        } else if (observerName.length() < 3) {
            Toast.makeText(getActivity(), "Please enter correct name", Toast.LENGTH_SHORT).show();
        } else{
            valid = true;
        }
        // saveSelections runs before true is returned, so the model is filled before
        // generalInfoNextClicked lets the activity move on.
        if(valid){
            saveSelections();
        }
        return valid;
    }
    /**
     * Runs only after every check in validateInput passes, so none of the selections is null here.
     * It writes straight into the activity's classMainModel object.
     */
    public void saveSelections(){
        ClassMainModel model = ((MainActivity) getActivity()).classMainModel;
        model.setSchoolId(selectedSchool.getSchoolId());
        model.setSchoolEMISCode(selectedSchool.getSchoolEmisCode());
        model.setTeacherId(selectedTeacher.getTeacherId());
        model.setGradeId(selectedGrade.getGradeId());
        model.setSchoolName(selectedSchool.getSchoolName());
        model.setTeacherName(selectedTeacher.getTeacherName());
        model.setGradeName(selectedGrade.getGradeName());
        // The CNIC saved is the trimmed text of the field, which may differ from the selected
        // teacher's stored value if the user edited it.
        model.setTeacherCNIC(teacherCnic);
        model.setObserverDesignation(observerDesignation);
        model.setObserverName(observerName);
    }
}
