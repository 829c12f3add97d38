package com.valletia.dtemonitoring.ui.fragments;

import android.view.View;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valletia.dtemonitoring.R;

import binding.ClickListener;
import binding.ViewBinder;

public class DurationObservedFragment_ViewBinding implements Unbinder {
    public DurationObservedFragment_ViewBinding(final DurationObservedFragment target, View source) {
        target.scrollview = ViewBinder.findViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.textViewTitle = ViewBinder.findViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
        target.spinnerDuration = ViewBinder.findViewAsType(source, R.id.sp_duration, "field 'spinnerDuration'", Spinner.class);
        View view2 = ViewBinder.findView(source, R.id.btn_practice_develop_next, "method 'generalInfoNextClicked'");
        // The next button forwards to generalInfoNextClicked, where validation and saving happen
        // before moving on.
        view2.setOnClickListener(new ClickListener() {
            @Override
            public void onViewClicked(View p0) {
                target.generalInfoNextClicked();
            }
        });
    }
}
