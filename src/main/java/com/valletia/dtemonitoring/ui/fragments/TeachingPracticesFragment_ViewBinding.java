/*
 * Connects a teaching practices fragment to its inflated layout by looking up each view by id,
 * writing it into the fragment's fields, and then wiring the next button to the fragment. All of
 * this happens in the constructor, which can only run after the layout exists, because every
 * lookup goes through the given source view. Fields are filled in a fixed order: llNewQuestion,
 * the scroll view and the title, then sixteen rating bars, sixteen rating labels and sixteen
 * question labels, each group numbered 1 to 16. unbind does nothing, so the fragment keeps every
 * reference it was given.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valletia.dtemonitoring.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Implements ButterKnife's Unbinder so it can be returned from a bind call. ButterKnife.bind finds
 * a binding by taking the target's class name, adding the _ViewBinding suffix, and calling this
 * two-argument constructor.
 */
public class TeachingPracticesFragment_ViewBinding implements Unbinder {
  /**
   * target receives the views and the click callback, and source is the root that each id is
   * searched under. target is final because the anonymous listener below captures it.
   */
  public TeachingPracticesFragment_ViewBinding(final TeachingPracticesFragment target, View source) {
    View view;
    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
    // source or the view is not of the given class, and the quoted text names the field in that
    // message. A failure stops the constructor, so every later field stays unset and the next
    // button gets no listener.
    target.llNewQuestion = Utils.findRequiredViewAsType(source, R.id.ll_new_questions, "field 'llNewQuestion'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    // Rating bars for questions 1 to 16 map one to one onto the ids rating_q1 to rating_q16. If an
    // id is renamed in the layout without updating its line here, the lookup fails at bind time.
    target.ratingBarQ1 = Utils.findRequiredViewAsType(source, R.id.rating_q1, "field 'ratingBarQ1'", RatingBar.class);
    target.ratingBarQ2 = Utils.findRequiredViewAsType(source, R.id.rating_q2, "field 'ratingBarQ2'", RatingBar.class);
    target.ratingBarQ3 = Utils.findRequiredViewAsType(source, R.id.rating_q3, "field 'ratingBarQ3'", RatingBar.class);
    target.ratingBarQ4 = Utils.findRequiredViewAsType(source, R.id.rating_q4, "field 'ratingBarQ4'", RatingBar.class);
    target.ratingBarQ5 = Utils.findRequiredViewAsType(source, R.id.rating_q5, "field 'ratingBarQ5'", RatingBar.class);
    target.ratingBarQ6 = Utils.findRequiredViewAsType(source, R.id.rating_q6, "field 'ratingBarQ6'", RatingBar.class);
    target.ratingBarQ7 = Utils.findRequiredViewAsType(source, R.id.rating_q7, "field 'ratingBarQ7'", RatingBar.class);
    target.ratingBarQ8 = Utils.findRequiredViewAsType(source, R.id.rating_q8, "field 'ratingBarQ8'", RatingBar.class);
    target.ratingBarQ9 = Utils.findRequiredViewAsType(source, R.id.rating_q9, "field 'ratingBarQ9'", RatingBar.class);
    target.ratingBarQ10 = Utils.findRequiredViewAsType(source, R.id.rating_q10, "field 'ratingBarQ10'", RatingBar.class);
    target.ratingBarQ11 = Utils.findRequiredViewAsType(source, R.id.rating_q11, "field 'ratingBarQ11'", RatingBar.class);
    target.ratingBarQ12 = Utils.findRequiredViewAsType(source, R.id.rating_q12, "field 'ratingBarQ12'", RatingBar.class);
    target.ratingBarQ13 = Utils.findRequiredViewAsType(source, R.id.rating_q13, "field 'ratingBarQ13'", RatingBar.class);
    target.ratingBarQ14 = Utils.findRequiredViewAsType(source, R.id.rating_q14, "field 'ratingBarQ14'", RatingBar.class);
    target.ratingBarQ15 = Utils.findRequiredViewAsType(source, R.id.rating_q15, "field 'ratingBarQ15'", RatingBar.class);
    target.ratingBarQ16 = Utils.findRequiredViewAsType(source, R.id.rating_q16, "field 'ratingBarQ16'", RatingBar.class);
    // Labels paired with each rating bar by the same number, from tv_rating_q1 to tv_rating_q16,
    // all bound as TextView.
    target.textViewRatingQ1 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q1, "field 'textViewRatingQ1'", TextView.class);
    target.textViewRatingQ2 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q2, "field 'textViewRatingQ2'", TextView.class);
    target.textViewRatingQ3 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q3, "field 'textViewRatingQ3'", TextView.class);
    target.textViewRatingQ4 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q4, "field 'textViewRatingQ4'", TextView.class);
    target.textViewRatingQ5 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q5, "field 'textViewRatingQ5'", TextView.class);
    target.textViewRatingQ6 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q6, "field 'textViewRatingQ6'", TextView.class);
    target.textViewRatingQ7 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q7, "field 'textViewRatingQ7'", TextView.class);
    target.textViewRatingQ8 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q8, "field 'textViewRatingQ8'", TextView.class);
    target.textViewRatingQ9 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q9, "field 'textViewRatingQ9'", TextView.class);
    target.textViewRatingQ10 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q10, "field 'textViewRatingQ10'", TextView.class);
    target.textViewRatingQ11 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q11, "field 'textViewRatingQ11'", TextView.class);
    target.textViewRatingQ12 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q12, "field 'textViewRatingQ12'", TextView.class);
    target.textViewRatingQ13 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q13, "field 'textViewRatingQ13'", TextView.class);
    target.textViewRatingQ14 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q14, "field 'textViewRatingQ14'", TextView.class);
    target.textViewRatingQ15 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q15, "field 'textViewRatingQ15'", TextView.class);
    target.textViewRatingQ16 = Utils.findRequiredViewAsType(source, R.id.tv_rating_q16, "field 'textViewRatingQ16'", TextView.class);
    // Question text views tv_q1 to tv_q16, the last of the required field lookups before the click
    // wiring.
    target.textViewQ1 = Utils.findRequiredViewAsType(source, R.id.tv_q1, "field 'textViewQ1'", TextView.class);
    target.textViewQ2 = Utils.findRequiredViewAsType(source, R.id.tv_q2, "field 'textViewQ2'", TextView.class);
    target.textViewQ3 = Utils.findRequiredViewAsType(source, R.id.tv_q3, "field 'textViewQ3'", TextView.class);
    target.textViewQ4 = Utils.findRequiredViewAsType(source, R.id.tv_q4, "field 'textViewQ4'", TextView.class);
    target.textViewQ5 = Utils.findRequiredViewAsType(source, R.id.tv_q5, "field 'textViewQ5'", TextView.class);
    target.textViewQ6 = Utils.findRequiredViewAsType(source, R.id.tv_q6, "field 'textViewQ6'", TextView.class);
    target.textViewQ7 = Utils.findRequiredViewAsType(source, R.id.tv_q7, "field 'textViewQ7'", TextView.class);
    target.textViewQ8 = Utils.findRequiredViewAsType(source, R.id.tv_q8, "field 'textViewQ8'", TextView.class);
    target.textViewQ9 = Utils.findRequiredViewAsType(source, R.id.tv_q9, "field 'textViewQ9'", TextView.class);
    target.textViewQ10 = Utils.findRequiredViewAsType(source, R.id.tv_q10, "field 'textViewQ10'", TextView.class);
    target.textViewQ11 = Utils.findRequiredViewAsType(source, R.id.tv_q11, "field 'textViewQ11'", TextView.class);
    target.textViewQ12 = Utils.findRequiredViewAsType(source, R.id.tv_q12, "field 'textViewQ12'", TextView.class);
    target.textViewQ13 = Utils.findRequiredViewAsType(source, R.id.tv_q13, "field 'textViewQ13'", TextView.class);
    target.textViewQ14 = Utils.findRequiredViewAsType(source, R.id.tv_q14, "field 'textViewQ14'", TextView.class);
    target.textViewQ15 = Utils.findRequiredViewAsType(source, R.id.tv_q15, "field 'textViewQ15'", TextView.class);
    target.textViewQ16 = Utils.findRequiredViewAsType(source, R.id.tv_q16, "field 'textViewQ16'", TextView.class);
    // The next button gets only a listener and is not stored in a field. TimeOnLearningFragment's
    // binding uses the same id and wires it to that fragment's own next method.
    view = Utils.findRequiredView(source, R.id.btn_teach_practice_next, "method 'teachingPracticesNextClicked'");
    // DebouncingOnClickListener drops a click that arrives before its re-enable task has run on
    // the main thread, so a quick double tap reaches doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the fragment passed to the constructor, so the click calls into the instance
        // that was bound, even after unbind.
        target.teachingPracticesNextClicked();
      }
    });
  }

  /**
   * Fields and the button listener stay as set, so after this call the button still calls
   * teachingPracticesNextClicked.
   */
  @Override
  public void unbind() {
    // No bound views are kept here, so there is nothing to release.
  }
}
