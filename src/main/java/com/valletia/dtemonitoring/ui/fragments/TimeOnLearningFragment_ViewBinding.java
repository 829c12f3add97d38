/*
 * Binds the time on learning fragment's views and clicks in a single constructor pass. The scroll
 * view and title are only looked up and stored. Each of the nine circle layouts is looked up, cast
 * and stored, then given a debouncing listener that calls the handler for its snapshot and level.
 * The next button gets only a listener, which calls timeOnLearningNextClicked, and unbind leaves
 * all fields and listeners in place.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valletia.dtemonitoring.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TimeOnLearningFragment_ViewBinding implements Unbinder {
  /**
   * ButterKnife.bind(this, rootView) in the fragment's onCreateView arrives here with that
   * fragment as target and the inflated root as source. A missing or mistyped id throws and aborts
   * the rest of the wiring.
   */
  public TimeOnLearningFragment_ViewBinding(final TimeOnLearningFragment target, View source) {
    View view;
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    // A view that needs both a field and a click handler is found once, then cast and stored, then
    // given a listener. The description text names both the field and the method, so an error for
    // a missing id mentions each.
    view = Utils.findRequiredView(source, R.id.ll_ss1_low, "field 'linearLayoutSS1Low' and method 'lowClickedSS1'");
    // castView throws IllegalStateException if the view is not a LinearLayout, before any listener
    // is attached to it.
    target.linearLayoutSS1Low = Utils.castView(view, R.id.ll_ss1_low, "field 'linearLayoutSS1Low'", LinearLayout.class);
    // The listener calls the handler for the same snapshot and level as the id, so ll_ss1_low
    // leads to lowClickedSS1. Changing an id or a handler name means changing the pair together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lowClickedSS1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ss1_medium, "field 'linearLayoutSS1Medium' and method 'mediumClickedSS1'");
    target.linearLayoutSS1Medium = Utils.castView(view, R.id.ll_ss1_medium, "field 'linearLayoutSS1Medium'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mediumClickedSS1();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ss1_high, "field 'linearLayoutSS1High' and method 'highClickedSS1'");
    target.linearLayoutSS1High = Utils.castView(view, R.id.ll_ss1_high, "field 'linearLayoutSS1High'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.highClickedSS1();
      }
    });
    // Snapshot 2 follows the same low, medium, high order as snapshot 1.
    view = Utils.findRequiredView(source, R.id.ll_ss2_low, "field 'linearLayoutSS2Low' and method 'lowClickedSS2'");
    target.linearLayoutSS2Low = Utils.castView(view, R.id.ll_ss2_low, "field 'linearLayoutSS2Low'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lowClickedSS2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ss2_medium, "field 'linearLayoutSS2Medium' and method 'mediumClickedSS2'");
    target.linearLayoutSS2Medium = Utils.castView(view, R.id.ll_ss2_medium, "field 'linearLayoutSS2Medium'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mediumClickedSS2();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ss2_high, "field 'linearLayoutSS2High' and method 'highClickedSS2'");
    target.linearLayoutSS2High = Utils.castView(view, R.id.ll_ss2_high, "field 'linearLayoutSS2High'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.highClickedSS2();
      }
    });
    // Snapshot 3 circles, the last three of the nine.
    view = Utils.findRequiredView(source, R.id.ll_ss3_low, "field 'linearLayoutSS3Low' and method 'lowClickedSS3'");
    target.linearLayoutSS3Low = Utils.castView(view, R.id.ll_ss3_low, "field 'linearLayoutSS3Low'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.lowClickedSS3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ss3_medium, "field 'linearLayoutSS3Medium' and method 'mediumClickedSS3'");
    target.linearLayoutSS3Medium = Utils.castView(view, R.id.ll_ss3_medium, "field 'linearLayoutSS3Medium'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mediumClickedSS3();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ss3_high, "field 'linearLayoutSS3High' and method 'highClickedSS3'");
    target.linearLayoutSS3High = Utils.castView(view, R.id.ll_ss3_high, "field 'linearLayoutSS3High'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.highClickedSS3();
      }
    });
    // Uses the same id as the teaching practices binding. Here it calls this fragment's
    // timeOnLearningNextClicked, which advances only after validation.
    view = Utils.findRequiredView(source, R.id.btn_teach_practice_next, "method 'timeOnLearningNextClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.timeOnLearningNextClicked();
      }
    });
  }

  /**
   * Like the teaching practices binding, this leaves the eleven fields and ten click listeners as
   * they are.
   */
  @Override
  public void unbind() {
    // No bound views are kept here, so there is nothing to release.
  }
}
