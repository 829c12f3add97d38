package media;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Takes a photo with the camera (request code 1) or picks one from the gallery (request code 2)
 * for a fragment, keeps it as a file in the app's evidence folder and hands its path and uri to
 * the callback. The fragment passes its onActivityResult on to handleActivityResult.
 */
public class ImagePicker {
    public static final int REQUEST_CAMERA = 1;
    public static final int REQUEST_GALLERY = 2;
    private static final int REQUEST_PERMISSIONS = 3;

    public interface ImagePickerCallback {
        void onImageSelected(String imagePath, int requestCode, Uri imageUri);
    }

    private final Activity activity;
    private final Fragment fragment;
    private final String title;
    private final ImagePickerCallback callback;
    /** 1: the camera only; 2: the camera or the gallery. */
    private final int sources;
    private File photoFile;

    public ImagePicker(Activity activity, Fragment fragment, String title, ImagePickerCallback callback, int sources) {
        this.activity = activity;
        this.fragment = fragment;
        this.title = title != null ? title : "Add evidence";
        this.callback = callback;
        this.sources = sources;
    }

    /**
     * Asks for the camera and image permissions that are missing; with all of them granted it
     * offers the sources.
     */
    public void methodRequiresPermission() {
        String storage = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? Manifest.permission.READ_MEDIA_IMAGES : Manifest.permission.READ_EXTERNAL_STORAGE;
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{Manifest.permission.CAMERA, storage}) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        } else if (sources > 1) {
            new AlertDialog.Builder(activity)
                    .setTitle(title)
                    .setItems(new String[]{"Take Photo", "Choose from Gallery"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (which == 0) {
                                takePhoto();
                            } else {
                                pickFromGallery();
                            }
                        }
                    })
                    .show();
        } else {
            takePhoto();
        }
    }

    private void takePhoto() {
        try {
            photoFile = ImageFileUtils.newImageFile(activity);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri outputUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        fragment.startActivityForResult(intent, REQUEST_CAMERA);
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    public void handleActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        File image = null;
        if (requestCode == REQUEST_CAMERA) {
            image = photoFile;
        } else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
            try {
                image = ImageFileUtils.copyToFile(activity, data.getData());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (image != null && image.length() > 0) {
            // A path uri, which ImageView.setImageURI reads with Drawable.createFromPath.
            callback.onImageSelected(image.getAbsolutePath(), requestCode, Uri.parse(image.getAbsolutePath()));
        }
    }
}
