/*
 * Collects two photos as evidence. Tapping an empty slot records which slot is waiting and starts
 * the picker, and the chosen image arrives in onImageSelected, which stores its path, shows it and
 * loads a bitmap for that slot. Tapping a filled slot opens the stored image instead. Submit
 * passes only when both paths are set; it then copies paths and bitmaps into MainActivity's
 * ClassMainModel and calls onEvidenceSubmitted. pendingEvidenceSlot is the state that links a tap
 * to the later callback.
 */
package com.valletia.dtemonitoring.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.core.AppSession;
import app.core.LayoutStyles;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valletia.dtemonitoring.MainActivity;
import com.valletia.dtemonitoring.R;
import com.valletia.dtemonitoring.models.ClassMainModel;

import media.ImageFileUtils;
import media.ImagePicker;

public class HandWrittenEvidenceFragment extends Fragment implements ImagePicker.ImagePickerCallback {
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.tv_title)
    TextView textViewTitle;
    @BindView(R.id.ll_evidence_one)
    LinearLayout linearLayoutEvidenceOne;
    @BindView(R.id.ll_evidence_two)
    LinearLayout linearLayoutEvidenceTwo;
    @BindView(R.id.iv_evidence_one)
    ImageView imageViewEvidenceOne;
    @BindView(R.id.iv_evidence_two)
    ImageView imageViewEvidenceTwo;
    /**
     * Both paths stay null until an image is picked for their slot; validateEvidence treats null
     * and empty alike.
     */
    String imagePathEvidenceOne, imagePathEvidenceTwo;
    /**
     * A non-null bitmap marks its slot as filled, so the click handlers then open the image
     * instead of picking again.
     */
    Bitmap bitmapEvidenceOne,bitmapEvidenceTwo;
    LinearLayout.LayoutParams evidenceLayoutParams;
    // Which evidence slot (1 or 2) the next picked image belongs to
    int pendingEvidenceSlot = 0;

    private View rootView;
    @OnClick(R.id.ll_evidence_one)
    public void clickedEvidenceOne(){
        if (bitmapEvidenceOne == null){
            // The slot is stored before the picker starts so that onImageSelected knows which slot
            // the result belongs to.
            pendingEvidenceSlot = 1;
            requestPermission(pendingEvidenceSlot);
        }else {
            ImageFileUtils.openImage(imagePathEvidenceOne, "Evidence One");
        }
    }

    @OnClick(R.id.btn_submit)
    public void submitClicked(){
        if (validateEvidence()){
            ((MainActivity)getActivity()).onEvidenceSubmitted();
        }
    }

    @OnClick(R.id.ll_evidence_two)
    public void clickedEvidenceTwo(){
        if (bitmapEvidenceTwo == null){
            pendingEvidenceSlot = 2;
            requestPermission(pendingEvidenceSlot);
        }else {
            ImageFileUtils.openImage(imagePathEvidenceTwo, "Evidence Two");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Rebuilt on every onCreateView call, even when the cached view is returned below;
        // requestPermission and onActivityResult both use this instance.
        imagePicker = new ImagePicker(getActivity(), this, null, this,
                2);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.hand_written_evidence_fragment, container, false);
            ButterKnife.bind(this, rootView);
            setupViews();
        }
        return rootView;
    }

    public void loadModel(){
        ClassMainModel model = ((MainActivity)getActivity()).classMainModel;
    }

    public void setupViews() {
        textViewTitle.setText("Submit Evidence");
        LayoutStyles.applyScrollMargins(scrollview);
        loadModel();

        // Picked images are shown 70% of the screen width wide and 40% of it high, truncated to
        // int: a screenWidth of 1080 gives 756 by 432. onImageSelected applies this one object to
        // both image views, so it must exist before any image arrives.
        evidenceLayoutParams = new LinearLayout.LayoutParams(
                (int) (AppSession.getInstance().screenWidth * 0.7),
                (int) (AppSession.getInstance().screenWidth * 0.4));
    }

    public boolean validateEvidence(){
        boolean isValidate = false;
        // Only the first missing slot is reported, and only the paths are checked, not the
        // bitmaps.
        if (imagePathEvidenceOne == null || imagePathEvidenceOne.equals("")){
            Toast.makeText(getActivity(),"Please take picture of Evidence one",Toast.LENGTH_SHORT).show();
        }else if (imagePathEvidenceTwo == null || imagePathEvidenceTwo.equals("")){
            Toast.makeText(getActivity(),"Please take picture of Evidence two",Toast.LENGTH_SHORT).show();
        }else {
            isValidate = true;
        }

        if (isValidate) {
            saveEvidence();
        }
        return isValidate;
    }

    public void saveEvidence(){
        // Reached only after both paths passed validation; the bitmaps are copied as they are,
        // whatever loadBitmap returned.
        ClassMainModel model = ((MainActivity)getActivity()).classMainModel;
        model.setImagePathEvidenceOne(imagePathEvidenceOne);
        model.setBitmapEvidenceOne(bitmapEvidenceOne);
        model.setImagePathEvidenceTwo(imagePathEvidenceTwo);
        model.setBitmapEvidenceTwo(bitmapEvidenceTwo);

        ((MainActivity)getActivity()).classMainModel = model;
    }

    /**
     * Assigned in onCreateView before the click handlers are bound, so it is set by the time
     * requestPermission can be called from a tap.
     */
    ImagePicker imagePicker = null;
    public void requestPermission(int screenRequestCode) {
        imagePicker.methodRequiresPermission();
    }

    @Override
    public void onImageSelected(String imagePath, int requestCode, Uri imageUri) {
        // With a null uri nothing is stored and the slot keeps its earlier state; a slot of 0,
        // before any tap, also stores nothing. pendingEvidenceSlot is not cleared afterwards.
        if (imageUri != null) {
            if (pendingEvidenceSlot == 1){
                imagePathEvidenceOne = imagePath;
                imageViewEvidenceOne.setImageURI(imageUri);
                imageViewEvidenceOne.setLayoutParams(evidenceLayoutParams);
                // Setting the bitmap is what turns the next tap on this slot from picking into
                // viewing.
                bitmapEvidenceOne = ImageFileUtils.loadBitmap(imagePath);
            }else if (pendingEvidenceSlot == 2){
                imagePathEvidenceTwo = imagePath;
                imageViewEvidenceTwo.setImageURI(imageUri);
                imageViewEvidenceTwo.setLayoutParams(evidenceLayoutParams);
                bitmapEvidenceTwo = ImageFileUtils.loadBitmap(imagePath);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are forwarded, and the camera and gallery codes both go to the
        // picker.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == ImagePicker.REQUEST_CAMERA && imagePicker != null) {
                imagePicker.handleActivityResult(getActivity(), requestCode, resultCode, data);
            } else if (requestCode == ImagePicker.REQUEST_GALLERY
                    && imagePicker != null) {
                imagePicker.handleActivityResult(getActivity(), requestCode, resultCode, data);
            }
        }
    }
}
