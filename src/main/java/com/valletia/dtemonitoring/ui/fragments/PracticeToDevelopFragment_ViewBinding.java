/*
 * Wires PracticeToDevelopFragment's annotated fields to views under the given root view and
 * attaches the next-button handler, following the pattern of ButterKnife binding classes.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valletia.dtemonitoring.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PracticeToDevelopFragment_ViewBinding implements Unbinder {
    public PracticeToDevelopFragment_ViewBinding(final PracticeToDevelopFragment target, View source) {

        // Each lookup fails with an error naming the field if the id is absent or the view has
        // another type.
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
        target.spinnerPracticeOne = Utils.findRequiredViewAsType(source, R.id.sp_practice_one, "field 'spinnerPracticeOne'", Spinner.class);
        target.spinnerPracticeTwo = Utils.findRequiredViewAsType(source, R.id.sp_practice_two, "field 'spinnerPracticeTwo'", Spinner.class);
        // The click for btn_practice_develop_next is attached here and calls
        // practiceToDevelopNextClicked.
        View view = Utils.findRequiredView(source, R.id.btn_practice_develop_next, "method 'practiceToDevelopNextClicked'");
        // The debouncing listener drops rapid repeat taps, so a double tap does not run validation
        // and navigation twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.practiceToDevelopNextClicked();
            }
        });

            }

    @Override
    public void unbind() {
    }
}
