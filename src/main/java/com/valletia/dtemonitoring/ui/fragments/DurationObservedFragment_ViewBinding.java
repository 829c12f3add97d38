/*
 * Binds DurationObservedFragment's fields to views in the inflated layout by id. It fails with the
 * quoted description if a required view is absent or of another type. It also hooks up the Next
 * button's click.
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

public class DurationObservedFragment_ViewBinding implements Unbinder {
    public DurationObservedFragment_ViewBinding(final DurationObservedFragment target, View source) {
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
        target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.sp_duration, "field 'spinnerDuration'", Spinner.class);
        // The button is not stored in a field; this lookup exists only so the listener can be set.
        View view2 = Utils.findRequiredView(source, R.id.btn_practice_develop_next, "method 'durationObservedNextClicked'");
        // The next button forwards to durationObservedNextClicked, where validation and saving
        // happen before moving on.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            // Because the base listener debounces, fast repeated taps trigger a single validation
            // and navigation.
            @Override
            public void doClick(View p0) {
                target.durationObservedNextClicked();
            }
        });
    }

    @Override
    public void unbind() {
    }
}
