/*
 * Connects GenralStudentClassInfoFragment to its inflated layout: the constructor looks up the
 * scroll view, the title, five radio groups and ten radio buttons in source, assigns them to the
 * fragment's fields, and routes taps on the next button to NextClicked. The assignments write the
 * fields directly from this class, which is why the fragment declares them without private.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valletia.dtemonitoring.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GenralStudentClassInfoFragment_ViewBinding implements Unbinder {
  /**
   * Each findRequiredViewAsType call fails at once if its id is absent or the view has another
   * type, and the quoted text names the field in that error; every id listed here must therefore
   * exist in the layout.
   */
  public GenralStudentClassInfoFragment_ViewBinding(final GenralStudentClassInfoFragment target,
      View source) {
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'textViewTitle'", TextView.class);
    target.radioGroupQ1 = Utils.findRequiredViewAsType(source, R.id.rg_q1, "field 'radioGroupQ1'", RadioGroup.class);
    target.radioGroupQ2 = Utils.findRequiredViewAsType(source, R.id.rg_q2, "field 'radioGroupQ2'", RadioGroup.class);
    target.radioGroupQ3 = Utils.findRequiredViewAsType(source, R.id.rg_q3, "field 'radioGroupQ3'", RadioGroup.class);
    target.radioGroupQ4 = Utils.findRequiredViewAsType(source, R.id.rg_q4, "field 'radioGroupQ4'", RadioGroup.class);
    target.radioGroupQ5 = Utils.findRequiredViewAsType(source, R.id.rg_q5, "field 'radioGroupQ5'", RadioGroup.class);
    target.radioButtonYesQ1 = Utils.findRequiredViewAsType(source, R.id.rb_yes_1, "field 'radioButtonYesQ1'", RadioButton.class);
    target.radioButtonYesQ2 = Utils.findRequiredViewAsType(source, R.id.rb_yes_2, "field 'radioButtonYesQ2'", RadioButton.class);
    target.radioButtonYesQ3 = Utils.findRequiredViewAsType(source, R.id.rb_yes_3, "field 'radioButtonYesQ3'", RadioButton.class);
    target.radioButtonYesQ4 = Utils.findRequiredViewAsType(source, R.id.rb_yes_4, "field 'radioButtonYesQ4'", RadioButton.class);
    target.radioButtonYesQ5 = Utils.findRequiredViewAsType(source, R.id.rb_yes_5, "field 'radioButtonYesQ5'", RadioButton.class);
    target.radioButtonNoQ1 = Utils.findRequiredViewAsType(source, R.id.rb_no_1, "field 'radioButtonNoQ1'", RadioButton.class);
    target.radioButtonNoQ2 = Utils.findRequiredViewAsType(source, R.id.rb_no_2, "field 'radioButtonNoQ2'", RadioButton.class);
    target.radioButtonNoQ3 = Utils.findRequiredViewAsType(source, R.id.rb_no_3, "field 'radioButtonNoQ3'", RadioButton.class);
    target.radioButtonNoQ4 = Utils.findRequiredViewAsType(source, R.id.rb_no_4, "field 'radioButtonNoQ4'", RadioButton.class);
    target.radioButtonNoQ5 = Utils.findRequiredViewAsType(source, R.id.rb_no_5, "field 'radioButtonNoQ5'", RadioButton.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_new_frag_next, "method 'NextClicked'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a fast double
    // tap calls NextClicked, and so validation and the activity callback, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.NextClicked();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
