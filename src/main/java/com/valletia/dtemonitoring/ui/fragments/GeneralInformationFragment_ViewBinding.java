/*
 * Looks up each bound view of GeneralInformationFragment by id in the inflated layout and assigns
 * it to the matching field. If a view is missing or not of the expected type, it fails with the
 * quoted description. The Next button is both kept in buttonNext and given a click listener that
 * runs generalInfoNextClicked, which validates and saves before the activity advances.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valletia.dtemonitoring.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GeneralInformationFragment_ViewBinding implements Unbinder {
    public GeneralInformationFragment_ViewBinding(final GeneralInformationFragment target, View source) {
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.linearLayoutDropDown = Utils.findRequiredViewAsType(source, R.id.layout_dropdowns, "field 'linearLayoutDropDown'", LinearLayout.class);
        target.linearLayoutDropDownGrade = Utils.findRequiredViewAsType(source, R.id.layout_dropdown_grade, "field 'linearLayoutDropDownGrade'", LinearLayout.class);
        target.linearLayoutScrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'linearLayoutScrollview'", LinearLayout.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
        target.editTextTeacherCNIC = Utils.findRequiredViewAsType(source, R.id.et_teacher_cnic, "field 'editTextTeacherCNIC'", EditText.class);
        target.spinnerObserverDesignation = Utils.findRequiredViewAsType(source, R.id.sp_observer_designation, "field 'spinnerObserverDesignation'", Spinner.class);
        target.editTextObserverName = Utils.findRequiredViewAsType(source, R.id.et_observer_name, "field 'editTextObserverName'", EditText.class);
        // A single lookup serves both the buttonNext field and the click handler, which is why the
        // failure description names both.
        View view2 = Utils.findRequiredView(source, R.id.btn_general_info_next, "field 'buttonNext' and method 'generalInfoNextClicked'");
        // castView checks that the view found is a Button before it is assigned, failing with the
        // given description otherwise.
        target.buttonNext = Utils.castView(view2, R.id.btn_general_info_next, "field 'buttonNext'", Button.class);
        view2.setOnClickListener(new DebouncingOnClickListener() {
            // The debouncing base class ignores rapid repeat clicks, so a double tap cannot
            // validate, save and navigate twice.
            @Override
            public void doClick(View p0) {
                target.generalInfoNextClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
