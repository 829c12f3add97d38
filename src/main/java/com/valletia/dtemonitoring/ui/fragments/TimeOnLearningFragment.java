/*
 * Shows a time on learning screen where three snapshots are each rated low, medium or high, and
 * stores the ratings on the host activity's shared model once all three are chosen. The layout is
 * inflated once and bound by ButterKnife, whose binding routes taps on nine circle views to the
 * rating handlers and routes the next button to timeOnLearningNextClicked. Each handler writes a
 * rating string into one of three snapshot fields and recolours that snapshot's circles. Pressing
 * next runs validateSelections, which either toasts about the first missing snapshot or saves all
 * three to MainActivity.classMainModel; only after a save does MainActivity show the next
 * fragment.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.core.LayoutStyles;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valletia.dtemonitoring.MainActivity;
import com.valletia.dtemonitoring.R;
import com.valletia.dtemonitoring.models.ClassMainModel;

public class TimeOnLearningFragment extends Fragment {
  @BindView(R.id.scrollview)
  ScrollView scrollview;

  @BindView(R.id.tv_title)
  TextView textViewTitle;

  @BindView(R.id.ll_ss1_low)
  LinearLayout linearLayoutSS1Low;

  @BindView(R.id.ll_ss1_medium)
  LinearLayout linearLayoutSS1Medium;

  @BindView(R.id.ll_ss1_high)
  LinearLayout linearLayoutSS1High;

  @BindView(R.id.ll_ss2_low)
  LinearLayout linearLayoutSS2Low;

  @BindView(R.id.ll_ss2_medium)
  LinearLayout linearLayoutSS2Medium;

  @BindView(R.id.ll_ss2_high)
  LinearLayout linearLayoutSS2High;

  @BindView(R.id.ll_ss3_low)
  LinearLayout linearLayoutSS3Low;

  @BindView(R.id.ll_ss3_medium)
  LinearLayout linearLayoutSS3Medium;

  @BindView(R.id.ll_ss3_high)
  LinearLayout linearLayoutSS3High;


  /**
   * These start empty, and validateSelections treats an empty value as unrated. They must never
   * become null, since the equals check called on them would then throw.
   */
  String snapshotOne = "";
  String snapshotTwo = "";
  String snapshotThree = "";

  /**
   * These exact strings are what the handlers store and what saveSelections passes to the model.
   */
  String ratingLow = "low";
  String ratingMedium = "medium";
  String ratingHigh = "high";

  /**
   * Cached root view. Once inflated, it is returned on every later onCreateView, so the bound
   * fields, chosen ratings and circle colours survive when the fragment's view is requested again.
   */
  private View rootView;


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Only the first call inflates, binds and sets up the view; later calls skip all three steps
    // and reuse rootView.
    if(rootView == null) {
      // Inflate the layout for this fragment
      rootView = inflater.inflate(R.layout.time_on_learning_fragment, container, false);
      // Binding must come before setupViews, which reads textViewTitle and scrollview; swapping
      // the two calls would hit null fields.
      ButterKnife.bind(this,rootView);
      setupViews();
    }
    return rootView;
  }

  @OnClick(R.id.btn_teach_practice_next)
  public void timeOnLearningNextClicked(){
    // If validation fails, the user stays on this screen and sees a toast. On success, the
    // selections are already saved before showNextFragment runs. The cast requires the host
    // activity to be MainActivity.
    if(validateSelections()) {
      ((MainActivity) getActivity()).showNextFragment();
    }
  }

  /**
   * Each rating handler sets one snapshot and recolours all three of its circles, so exactly one
   * is coloured: red for low, yellow for medium, green for high, and the others grey.
   */
  @OnClick(R.id.ll_ss3_high)
  public void highClickedSS3(){
    snapshotThree = ratingHigh;
    linearLayoutSS3Low.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS3Medium.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS3High.setBackgroundResource(R.drawable.circle_green);
  }

  @OnClick(R.id.ll_ss1_high)
  public void highClickedSS1(){
    snapshotOne = ratingHigh;
    linearLayoutSS1Low.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS1Medium.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS1High.setBackgroundResource(R.drawable.circle_green);
  }

  @OnClick(R.id.ll_ss2_high)
  public void highClickedSS2(){
    snapshotTwo = ratingHigh;
    linearLayoutSS2Low.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS2Medium.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS2High.setBackgroundResource(R.drawable.circle_green);
  }

  /**
   * Example: tapping low and then high on snapshot 1 leaves snapshotOne as "high", with its
   * circles grey, grey, green; each later tap simply overwrites the earlier choice.
   */
  @OnClick(R.id.ll_ss1_low)
  public void lowClickedSS1(){
    snapshotOne = ratingLow;
    linearLayoutSS1Low.setBackgroundResource(R.drawable.circle_red);
    linearLayoutSS1Medium.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS1High.setBackgroundResource(R.drawable.circle_grey);
  }

  @OnClick(R.id.ll_ss2_low)
  public void lowClickedSS2(){
    snapshotTwo = ratingLow;
    linearLayoutSS2Low.setBackgroundResource(R.drawable.circle_red);
    linearLayoutSS2Medium.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS2High.setBackgroundResource(R.drawable.circle_grey);
  }

  @OnClick(R.id.ll_ss3_low)
  public void lowClickedSS3(){
    snapshotThree = ratingLow;
    linearLayoutSS3Low.setBackgroundResource(R.drawable.circle_red);
    linearLayoutSS3Medium.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS3High.setBackgroundResource(R.drawable.circle_grey);
  }

  @OnClick(R.id.ll_ss1_medium)
  public void mediumClickedSS1(){
    snapshotOne = ratingMedium;
    linearLayoutSS1Low.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS1Medium.setBackgroundResource(R.drawable.circle_yellow);
    linearLayoutSS1High.setBackgroundResource(R.drawable.circle_grey);
  }

  @OnClick(R.id.ll_ss2_medium)
  public void mediumClickedSS2(){
    snapshotTwo = ratingMedium;
    linearLayoutSS2Low.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS2Medium.setBackgroundResource(R.drawable.circle_yellow);
    linearLayoutSS2High.setBackgroundResource(R.drawable.circle_grey);
  }

  @OnClick(R.id.ll_ss3_medium)
  public void mediumClickedSS3(){
    snapshotThree = ratingMedium;
    linearLayoutSS3Low.setBackgroundResource(R.drawable.circle_grey);
    linearLayoutSS3Medium.setBackgroundResource(R.drawable.circle_yellow);
    linearLayoutSS3High.setBackgroundResource(R.drawable.circle_grey);
  }

  public void loadModel(){
    ClassMainModel model = ((MainActivity)getActivity()).classMainModel;
  }

  /**
   * Runs once per inflated view, from onCreateView after binding. It sets the title text and
   * applies LayoutStyles margins to the scroll view.
   */
  public void setupViews(){
    textViewTitle.setText("Time On Learning");
    LayoutStyles.applyScrollMargins(scrollview);

    loadModel();
  }

  /**
   * Checks snapshots in order 1, 2, 3 and reports only the first empty one. Example: if snapshot
   * one is "low" and snapshots two and three are empty, the toast asks for snapshot 2, nothing is
   * saved and false is returned. A true result means saveSelections has already run.
   */
  public boolean validateSelections(){
    boolean validate = false;

    if(snapshotOne.equals("")){
      Toast.makeText(getActivity(),"Please select snapshot 1 rating",Toast.LENGTH_SHORT).show();
    }else if(snapshotTwo.equals("")){
      Toast.makeText(getActivity(),"Please select snapshot 2 rating",Toast.LENGTH_SHORT).show();
    }else if(snapshotThree.equals("")){
      Toast.makeText(getActivity(),"Please select snapshot 3 rating",Toast.LENGTH_SHORT).show();
    }else{
      validate = true;
    }

    if(validate){
      saveSelections();
    }
    return validate;
  }

  /**
   * Writes the three ratings onto the activity's classMainModel in place; the final assignment
   * stores the same object back. The model must already exist on the activity, since calling a
   * setter on null would throw.
   */
  public void saveSelections(){
    ClassMainModel model = ((MainActivity)getActivity()).classMainModel;
    model.setSnapshotOne(snapshotOne);
    model.setSnapshotTwo(snapshotTwo);
    model.setSnapshotThree(snapshotThree);

    ((MainActivity)getActivity()).classMainModel = model;
  }

}
