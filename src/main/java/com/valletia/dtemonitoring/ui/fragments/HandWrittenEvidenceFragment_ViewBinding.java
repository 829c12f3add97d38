/*
 * Binds HandWrittenEvidenceFragment to its layout: the scroll view, the title, both evidence image
 * views, the two evidence slot layouts that also serve as tap targets for clickedEvidenceOne and
 * clickedEvidenceTwo, and the submit button that calls submitClicked.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valletia.dtemonitoring.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HandWrittenEvidenceFragment_ViewBinding implements Unbinder {
  public HandWrittenEvidenceFragment_ViewBinding(final HandWrittenEvidenceFragment target,
      View source) {
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    View view;
    // This id serves as both a field and a click target, so the view is found once, cast to
    // LinearLayout for the field, and the same view gets the listener; the quoted text names both
    // uses for the error raised when it is missing.
    view = Utils.findRequiredView(source, R.id.ll_evidence_one, "field 'linearLayoutEvidenceOne' and method 'clickedEvidenceOne'");
    target.linearLayoutEvidenceOne = Utils.castView(view, R.id.ll_evidence_one, "field 'linearLayoutEvidenceOne'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedEvidenceOne();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_evidence_two, "field 'linearLayoutEvidenceTwo' and method 'clickedEvidenceTwo'");
    target.linearLayoutEvidenceTwo = Utils.castView(view, R.id.ll_evidence_two, "field 'linearLayoutEvidenceTwo'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickedEvidenceTwo();
      }
    });
    target.imageViewEvidenceOne = Utils.findRequiredViewAsType(source, R.id.iv_evidence_one, "field 'imageViewEvidenceOne'", ImageView.class);
    target.imageViewEvidenceTwo = Utils.findRequiredViewAsType(source, R.id.iv_evidence_two, "field 'imageViewEvidenceTwo'", ImageView.class);
    // The submit button has no field and only its click is bound, debounced like the others so a
    // fast double tap submits once.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submitClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
