/*
 * Runs when LessonToObserveFragment calls ButterKnife.bind in onCreateView and copies views from
 * the inflated layout straight into the fragment's package-private fields. A missing id or wrong
 * view type makes the bind fail there instead of leaving a null field.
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

/**
 * Attaches the fragment's four views and sends the next button's clicks to
 * lessonToObserveNextClicked.
 */
public class LessonToObserveFragment_ViewBinding implements Unbinder {
  /**
   * All four views must be present; linearLayoutDropDown is the one that later receives the
   * subject dropdown.
   */
  public LessonToObserveFragment_ViewBinding(final LessonToObserveFragment target, View source) {
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.linearLayoutDropDown = Utils.findRequiredViewAsType(source, R.id.layout_dropdowns, "field 'linearLayoutDropDown'", LinearLayout.class);
    target.linearLayoutScrollview = Utils.findRequiredViewAsType(source, R.id.layout_scrollview, "field 'linearLayoutScrollview'", LinearLayout.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_lesson_to_observe_next, "method 'lessonToObserveNextClicked'");
    // Clicks are debounced, so a fast double tap runs lessonToObserveNextClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lessonToObserveNextClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
