/*
 * Runs a multi-step classroom observation form as a chain of fragments swapped into one container,
 * where each step's callback shows the next and the last one submits the shared classMainModel.
 * When online, submission uploads the model's JSON, the session's request params and two evidence
 * images in one multipart call; offline, it saves them as a ClassUnsent row and bumps the local
 * visit counters instead. The options menu starts logout, which calls the server before wiping
 * local state, as well as the unsent and sync actions, which both hand control to SplashScreen.
 * onCreate builds the model, loads the stored AEO and pushes the first step, while onResume runs
 * initServices, so apiService is set on every resume. Location updates are written into AppSession
 * as strings for as long as the activity lives.
 */
package com.valletia.dtemonitoring;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.appcompat.app.AppCompatActivity;
import app.core.AppSession;
import app.core.DatabaseCleaner;

import butterknife.BindView;
import butterknife.ButterKnife;

import network.ApiClient;
import network.ApiService;

import com.orm.SugarContext;
import com.orm.SugarRecord;
import com.valletia.dtemonitoring.models.ClassMainModel;
import com.valletia.dtemonitoring.models.ClassUnsent;
import com.valletia.dtemonitoring.models.ResponseSaveData;
import com.valletia.dtemonitoring.models.syncResponse.AEOObject;
import com.valletia.dtemonitoring.models.syncResponse.AssignedSchool;
import com.valletia.dtemonitoring.models.syncResponse.SyncResponse;
import com.valletia.dtemonitoring.models.syncResponse.Teacher;
import com.valletia.dtemonitoring.ui.fragments.DurationDiscussionFragment;
import com.valletia.dtemonitoring.ui.fragments.DurationObservedFragment;
import com.valletia.dtemonitoring.ui.fragments.GeneralInformationFragment;
import com.valletia.dtemonitoring.ui.fragments.GenralStudentClassInfoFragment;
import com.valletia.dtemonitoring.ui.fragments.HandWrittenEvidenceFragment;
import com.valletia.dtemonitoring.ui.fragments.LessonToObserveFragment;
import com.valletia.dtemonitoring.ui.fragments.PracticeToDevelopFragment;
import com.valletia.dtemonitoring.ui.fragments.TeachingPracticesFragment;
import com.valletia.dtemonitoring.ui.fragments.TimeOnLearningFragment;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import locationprovider.davidserrano.com.LocationProvider;

import config.ConfigFactory;
import config.ConfigManager;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;
import dialogs.AlertDialogHelper;

public class MainActivity extends AppCompatActivity implements FragmentManager.OnBackStackChangedListener {
    /**
     * Static so it outlives a single activity instance; reassigned by initServices on every
     * onResume and used by both performLogout and uploadSurveyData.
     */
    public static ApiService apiService;
    @BindView(R.id.frame_container)
    FrameLayout frameContainer;
    /**
     * Step fragments are created on first use by their show methods and then reused, so returning
     * to a step shows the same instance.
     */
    GenralStudentClassInfoFragment studentClassInfoFragment;
    LocationProvider locationProvider;
    /**
     * The first stored AEOObject, loaded in onCreate; it decides in showStudentClassInfo whether
     * the student class info step appears.
     */
    AEOObject aeoObject;
    /**
     * True only during onCreate's call to refreshFragmentState, which keeps the up button hidden
     * there; onCreate sets it to false right after.
     */
    boolean initialized = true;
    /**
     * The form's data, created fresh in each onCreate and public so the step fragments can fill
     * it; submitClassData serializes it and updateVisitCounts reads its school and teacher keys.
     */
    public ClassMainModel classMainModel;
    private FragmentManager fragmentManager;
    private GeneralInformationFragment generalInformationFragment;
    private DurationObservedFragment durationObservedFragment;
    private DurationDiscussionFragment durationDiscussionFragment;
    private LessonToObserveFragment lessonToObserveFragment;
    private PracticeToDevelopFragment practiceToDevelopFragment;
    private TimeOnLearningFragment timeOnLearningFragment;
    private HandWrittenEvidenceFragment handWrittenEvidenceFragment;
    private TeachingPracticesFragment teachingPracticesFragment;
    /**
     * Shared by logout and upload; each call makes a new dialog, and the callbacks dismiss
     * whichever one the field holds when they run.
     */
    public ProgressDialog progressDialog;

    /**
     * Each show method reassigns this field before use, but onBackPressed reads it as set here.
     */
    public MainActivity() {
        fragmentManager = getSupportFragmentManager();
    }

    /**
     * Shown by onBackPressed when only the first step is on the back stack; No just closes the
     * dialog, Yes finishes the activity.
     */
    private void showExitDialog() {
        new AlertDialog.Builder(this)
                .setTitle("Exit?")
                .setMessage("Are you sure you want to exit?")
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        MainActivity.this.finish();
                    }
                }).show();
    }

    /**
     * Tells the server about the logout and clears local state only after the server reports
     * success. The non-cancelable progress dialog blocks input until a callback dismisses it.
     */
    private void performLogout() {
        //progress dialog initialized and set the attributes
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Logging out");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // An empty JSONObject, so the "data" param is sent as "{}".
        JSONObject data = new JSONObject();

        Map<String, String> params = new HashMap<>();
        params.put("data", data.toString());
        params.put("app_data", AppSession.getInstance().buildRequestParams().toString());
        // Asynchronous; the callback runs later, and the dialog stays up until then.
        apiService.logout(params, SplashScreen.siteKey() ).enqueue(
                new Callback<SyncResponse>() {
                    @Override
                    public void onResponse(Call<SyncResponse> call, retrofit2.Response<SyncResponse> response) {


                        // isSuccessful only means an HTTP 2xx; the body's status flag decides
                        // whether the logout went through.
                        if (response.isSuccessful()) {

                            Log.i("SubmitResponse", "Synced" + response.body().toString());
                            SyncResponse syncResponse = response.body();
                            if (syncResponse.getStatus()) {
                                progressDialog.dismiss();
                                try {
                                    // Order matters: the logged-in flag and session go first, then
                                    // every table, then the login screen. If any of these throws,
                                    // the trace is printed and openLogin is skipped, so the user
                                    // stays here.
                                    AppSession.getInstance().store.setLoggedIn(false);
                                    AppSession.getInstance().store.clearSession();
                                    DatabaseCleaner.clearAllTables();
                                    openLogin();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                progressDialog.dismiss();
                                // Code 614 is treated as an authentication error. Once it is
                                // acknowledged, only the session and the sync tables are cleared,
                                // unlike a successful logout, which clears all tables.
                                if (syncResponse.getCode() == 614) {
                                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, getString(R.string.auth_error), syncResponse.getMessage(), new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AppSession.getInstance().store.clearSession();
                                            DatabaseCleaner.clearSyncTables();
                                            openLogin();
                                        }
                                    }, false);

                                } else {
                                    // Any other status-false reply only shows the server's message
                                    // and leaves the session and data untouched.
                                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Server Error", syncResponse.getMessage(), new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }, false);
                                }
                            }
                        } else {
                            // For a non-2xx reply, the error body is logged when present; both
                            // branches show the same "contact admin" dialog.
                            if (response.errorBody() != null) {
                                progressDialog.dismiss();
                                try {
                                    Log.i("SubmitResponse", "error#####  " + response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Server Error", "Please contact admin", new AlertDialogHelper.AlertDialogListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }, false);
                            } else {
                                progressDialog.dismiss();
                                AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Server Error", "Please contact admin", new AlertDialogHelper.AlertDialogListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }, false);
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<SyncResponse> call, Throwable t) {
                        // Reached when no HTTP reply arrives. An IOException gets the
                        // network-error text; any other throwable gets a generic retry message.
                        progressDialog.dismiss();
                        Log.e("SubmitResponse", getString(R.string.unable_login));
                        if (t instanceof IOException) {
                            AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, getString(R.string.unable_login),
                                    getString(R.string.network_error), new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }, false);
                        } else {
                            AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, getString(R.string.unable_login),
                                    "Please try again later", new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }, false);
                        }
                    }
                });
    }

    /**
     * Runs from onResume, so it repeats on every return to the foreground: AppSession.init gets
     * this activity, ButterKnife binds frameContainer, and apiService is fetched again.
     */
    private void initServices() {
        AppSession.init(this);
        ButterKnife.bind(this);
        SugarContext.init(this);
        apiService = ApiClient.getApiService();
    }

    /**
     * Non-cancelable, so the user must answer; only Yes goes on to performLogout.
     */
    private void showLogoutDialog() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Logout");
            builder.setMessage("Are you sure you want to logout?");
            builder.setPositiveButton("Yes",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                            performLogout();

                        }
                    });

            builder.setNegativeButton("No",
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            builder.setCancelable(false);
            builder.create();
            builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes the toolbar up arrow through onBackPressed, so on the first step it asks to exit
     * instead of popping.
     */
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * Builds a LocationProvider whose callback writes every fix into AppSession. onResume asks it
     * again for a location each time the activity resumes.
     */
    public void startLocationTracking() {
        LocationProvider.LocationCallback mLocationListener;
        mLocationListener = new LocationProvider.LocationCallback() {
            @Override
            public void networkListenerInitialised() {

            }

            @Override
            public void locationRequestStopped() {

            }

            @Override
            public void locationServicesNotEnabled() {

                // When location services are off, this shows a toast and opens the system location
                // settings through the activity stored in AppSession.
                Toast.makeText(AppSession.getInstance().context, "Please Turn on your location", Toast.LENGTH_LONG).show();
                Intent myIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                AppSession.getInstance().activity.startActivity(myIntent);
            }

            @Override
            public void updateLocationInBackground(float lat, float lng) {
                Log.e("location", "update: lat: " + lat + " long: " + lng);
                // A float concatenated with "" gives its Float.toString form, e.g. 31.5f becomes
                // "31.5". Background updates and new fixes write the same two fields, so the
                // latest callback wins.
                AppSession.getInstance().latitude = lat + "";
                AppSession.getInstance().longitude = lng + "";

            }

            @Override
            public void onNewLocationAvailable(float lat, float lng) {
                Log.e("location", "lat: " + lat + " long: " + lng);
                AppSession.getInstance().latitude = lat + "";
                AppSession.getInstance().longitude = lng + "";

            }
        };
        locationProvider = new LocationProvider.Builder()
                .setContext(this)
                .setListener(mLocationListener)
                .create();
        locationProvider.requestLocation();
    }

    /**
     * Every show method follows this pattern: replace the container's fragment, push the
     * transaction onto the back stack under the fragment's class name, and commit, so Back returns
     * to the previous step. Here the step comes after duration observed and leads to handwritten
     * evidence.
     */
    public void showDurationDiscussion() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        if (durationDiscussionFragment == null)
            durationDiscussionFragment = new DurationDiscussionFragment();
        fragmentTransition.replace(R.id.frame_container, durationDiscussionFragment, "Duration of the discussion");
        fragmentTransition.addToBackStack(durationDiscussionFragment.getClass().getName());
        fragmentTransition.commit();

    }

    /**
     * Step after practice to develop; it leads to duration of the discussion.
     */
    public void showDurationObserved() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        if (durationObservedFragment == null)
            durationObservedFragment = new DurationObservedFragment();
        fragmentTransition.replace(R.id.frame_container, durationObservedFragment, "Duration lesson observed");
        fragmentTransition.addToBackStack(durationObservedFragment.getClass().getName());
        fragmentTransition.commit();

    }

    /**
     * First step, pushed by onCreate; being the only back stack entry is what makes Back show the
     * exit dialog.
     */
    public void showGeneralInformation() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        if (generalInformationFragment == null)
            generalInformationFragment = new GeneralInformationFragment();
        fragmentTransition.replace(R.id.frame_container, generalInformationFragment, "General information");
        fragmentTransition.addToBackStack(generalInformationFragment.getClass().getName());
        fragmentTransition.commit();

    }

    /**
     * When the AEO's district flag is false, or no AEO is stored, this step is skipped and the
     * practice-to-develop step is shown instead.
     */
    public void showStudentClassInfo() {
        // Logs the district flag, or "null" when no AEO is stored.
        Log.e("check", (aeoObject == null ? null : aeoObject.getStudentClassInfoDistrict()) + "");
        if (aeoObject != null && aeoObject.getStudentClassInfoDistrict()) {
            fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
            if (studentClassInfoFragment == null)
                studentClassInfoFragment = new GenralStudentClassInfoFragment();
            fragmentTransition.replace(R.id.frame_container, studentClassInfoFragment, "New Fragment");
            fragmentTransition.addToBackStack(studentClassInfoFragment.getClass().getName());
            fragmentTransition.commit();
        } else {
            showPracticeToDevelop();
        }

    }

    /**
     * Final step; its completion calls onEvidenceSubmitted, which submits the form.
     */
    public void showHandWrittenEvidence() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        if (handWrittenEvidenceFragment == null)
            handWrittenEvidenceFragment = new HandWrittenEvidenceFragment();
        fragmentTransition.replace(R.id.frame_container, handWrittenEvidenceFragment, "Hand written evidence");
        fragmentTransition.addToBackStack(handWrittenEvidenceFragment.getClass().getName());
        fragmentTransition.commit();

    }

    /**
     * Step after general information; it leads to teaching practices.
     */
    public void showLessonToObserve() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        if (lessonToObserveFragment == null)
            lessonToObserveFragment = new LessonToObserveFragment();
        fragmentTransition.replace(R.id.frame_container, lessonToObserveFragment, "Lesson to observe");
        fragmentTransition.addToBackStack(lessonToObserveFragment.getClass().getName());
        fragmentTransition.commit();

    }

    /**
     * Reached from showStudentClassInfo when the student class info step is skipped, and from
     * onAdditionalObservationsDone after it; both paths continue to duration observed.
     */
    public void showPracticeToDevelop() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        if (practiceToDevelopFragment == null)
            practiceToDevelopFragment = new PracticeToDevelopFragment();
        fragmentTransition.replace(R.id.frame_container, practiceToDevelopFragment, "Teaching practice to develop");
        fragmentTransition.addToBackStack(practiceToDevelopFragment.getClass().getName());
        fragmentTransition.commit();

    }

    /**
     * Step after lesson to observe; it leads to time on learning.
     */
    public void showTeachingPractices() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        if (teachingPracticesFragment == null)
            teachingPracticesFragment = new TeachingPracticesFragment();
        fragmentTransition.replace(R.id.frame_container, teachingPracticesFragment, "Teaching practice to observe");
        fragmentTransition.addToBackStack(teachingPracticesFragment.getClass().getName());
        fragmentTransition.commit();

    }

    /**
     * Step after teaching practices; showNextFragment then picks between student class info and
     * practice to develop.
     */
    public void showTimeOnLearning() {
        fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransition = fragmentManager.beginTransaction();
        if (timeOnLearningFragment == null)
            timeOnLearningFragment = new TimeOnLearningFragment();
        fragmentTransition.replace(R.id.frame_container, timeOnLearningFragment, "Teaching practice to observe");
        fragmentTransition.addToBackStack(timeOnLearningFragment.getClass().getName());
        fragmentTransition.commit();

    }

    /**
     * Step callbacks of the form's fragments, each called once its step has checked and saved its
     * input; each shows the next step, and the last one submits.
     */
    public void onGeneralInfoNext() {
        showLessonToObserve();
    }

    public void onLessonToObserveDone() {
        showTeachingPractices();
    }

    public void onTeachingPracticesCompleted() {
        showTimeOnLearning();
    }

    /**
     * Goes through showStudentClassInfo, so with the AEO district flag false, or no AEO, the flow
     * jumps straight to practice to develop.
     */
    public void showNextFragment() {
        showStudentClassInfo();
    }

    public void onAdditionalObservationsDone() {
        showPracticeToDevelop();
    }

    public void onPracticeToDevelopCompleted() {
        showDurationObserved();
    }

    public void onDurationObservedNext() {
        showDurationDiscussion();
    }

    public void onDurationDiscussionNext() {
        showHandWrittenEvidence();
    }

    /**
     * Ends the flow: submission either uploads or stores the form, and both routes end in
     * restartActivity.
     */
    public void onEvidenceSubmitted() {
        submitClassData();
    }

    /**
     * Registered in onCreate but empty, so back stack changes do not update the up button.
     */
    @Override
    public void onBackStackChanged() {

    }

    /**
     * Sends the form with the site key, as two text/plain parts and two image parts. On success,
     * acknowledging the server's message updates the visit counts, then restarts the activity for
     * a new form. Code 614 clears the session and sync tables and opens login. Other failures only
     * show a dialog and keep the form open, so the user can submit again.
     */
    public void uploadSurveyData(MultipartBody.Part body1, MultipartBody.Part body2, String data, String appData) {
        //progress dialog initialized and set the attributes
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Sending data");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Both strings are wrapped as text/plain request bodies so they travel as ordinary
        // multipart fields next to the images.
        RequestBody dataBody = RequestBody.create(MediaType.parse("text/plain"), data);
        RequestBody appDataBody = RequestBody.create(MediaType.parse("text/plain"), appData);

        apiService.saveData(SplashScreen.siteKey(), dataBody, appDataBody, body1, body2).enqueue(
                new Callback<ResponseSaveData>() {
                    @Override
                    public void onResponse(Call<ResponseSaveData> call, retrofit2.Response<ResponseSaveData> response) {


                        if (response.isSuccessful()) {

                            Log.i("SubmitResponse", "Synced" + response.body().toString());
                            ResponseSaveData saveResponse = response.body();
                            // Visit counts are incremented only after the dialog is clicked, and
                            // before the restart discards this classMainModel.
                            if (saveResponse.getStatus()) {
                                progressDialog.dismiss();
                                try {
                                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Response", saveResponse.getMessage(), new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            updateVisitCounts();
                                            restartActivity();
                                        }
                                    }, false);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                progressDialog.dismiss();
                                // Same 614 handling as logout's auth error: session and sync
                                // tables are cleared, but other tables are kept.
                                if (saveResponse.getCode() == 614) {
                                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, getString(R.string.auth_error), saveResponse.getMessage(), new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AppSession.getInstance().store.clearSession();
                                            DatabaseCleaner.clearSyncTables();
                                            openLogin();
                                        }
                                    }, false);

                                } else {
                                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Error", saveResponse.getMessage(), new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }, false);
                                }
                            }
                        } else {
                            if (response.errorBody() != null) {
                                progressDialog.dismiss();
                                try {
                                    Log.i("SubmitResponse", "error#####  " + response.errorBody().string());
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Error", "Please contact admin", new AlertDialogHelper.AlertDialogListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }, false);
                            } else {
                                progressDialog.dismiss();
                                AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Error", "Please contact admin", new AlertDialogHelper.AlertDialogListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }, false);
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseSaveData> call, Throwable t) {
                        // No HTTP reply: the form stays on screen, and the message depends on
                        // whether the failure was an IOException.
                        progressDialog.dismiss();
                        Log.e("SubmitResponse", "Unable to submit");
                        if (t instanceof IOException) {
                            AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Unable to send",
                                    getString(R.string.network_error), new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }, false);
                        } else {
                            AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Unable to send",
                                    "Please try again later", new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }, false);
                        }
                    }
                });

    }

    /**
     * With a connection and at least one ClassUnsent row, hands over to SplashScreen and finishes;
     * the return skips the toast. Otherwise a toast reports either no unsent data (online) or no
     * internet (offline).
     */
    public void showUnsentData() {
        String message;
        if (AppSession.getInstance().isNetworkConnected()) {
            if (SugarRecord.count(ClassUnsent.class) > 0) {
                Intent intent = new Intent(MainActivity.this, SplashScreen.class);
                startActivity(intent);
                finish();
                return;
            }
            message = "No Unsent Available";
        } else
            message = "No internet Available";
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void refreshFragmentState() {
        // The up button is shown only when the first call from onCreate is over and the title does
        // not match "School Council". On the onCreate call, initialized is still true, so
        // hasProgress is false.
        boolean hasProgress = getSupportActionBar().getTitle() != "School Council" && !initialized;


        getSupportActionBar().setDisplayHomeAsUpEnabled(hasProgress);
    }

    /**
     * Finishing here removes this activity, so Back from the login screen does not return to the
     * form.
     */
    public void openLogin(){
        Intent intent = new Intent(MainActivity.this, ActivityLogin.class);
        startActivity(intent);
        finish();
    }

    /**
     * Starts a fresh MainActivity and finishes this one, so the next form begins with a new
     * classMainModel and start time.
     */
    public void restartActivity() {
        Intent intent = new Intent(MainActivity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }


    public void submitClassData() {
        String data = classMainModel.toJSON();
        String appData = AppSession.getInstance().buildRequestParams().toString();
        Log.e("data", classMainModel.toJSON());
        Log.e("appdata", AppSession.getInstance().buildRequestParams().toString());
        // The image parts are built before the network check, so they exist even on the offline
        // path, which does not use them.
        File file1 = new File(classMainModel.getImagePathEvidenceOne());
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("image/*"), file1);
        MultipartBody.Part fileToUpload1 = MultipartBody.Part.createFormData("evidence_1", file1.getName(), requestBody1);
        File file2 = new File(classMainModel.getImagePathEvidenceTwo());
        RequestBody requestBody2 = RequestBody.create(MediaType.parse("image/*"), file2);
        MultipartBody.Part fileToUpload2 = MultipartBody.Part.createFormData("evidence_2", file2.getName(), requestBody2);
        // Online goes straight to upload. Offline stores everything needed to send later and still
        // counts the visit.
        if (AppSession.getInstance().isNetworkConnected()) {
            uploadSurveyData(fileToUpload1, fileToUpload2,data,appData);
        } else {
            // save returns the new row id, which is stored on the unsent record together with the
            // model itself.
            long id = classMainModel.save();
            ClassUnsent unsent = new ClassUnsent();
            unsent.setClassMainModel(classMainModel);
            unsent.setClassMainModelId(id);
            // The JSON and request params are captured now, so the stored payload reflects the
            // session as it is at save time.
            unsent.setData(classMainModel.toJSON());
            unsent.setAppData(AppSession.getInstance().buildRequestParams().toString());
            unsent.save();
            // Counted at offline save time, just as after a successful upload, so local counts
            // include visits not yet sent.
            updateVisitCounts();
            AlertDialogHelper.getInstance().showDialog(this, "No internet available", "Data saved in phone", new AlertDialogHelper.AlertDialogListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    restartActivity();
                }

            }, false);



        }
    }

    /**
     * Online: clears the sync tables, sets the sync-required flag and hands over to SplashScreen.
     * Offline: only a toast appears and nothing is cleared.
     */
    public void syncData() {
        if (AppSession.getInstance().isNetworkConnected()) {
            DatabaseCleaner.clearSyncTables();
            AppSession.getInstance().store.setSyncRequired(true);
            Intent intent = new Intent(MainActivity.this, SplashScreen.class);
            startActivity(intent);
            finish();
        } else
            Toast.makeText(this, "No internet Available", Toast.LENGTH_SHORT).show();
    }

    /**
     * This assumes a stored school matching classMainModel's EMIS code and a teacher matching its
     * teacher id. An empty result makes get(0) throw. The teacher id is turned into a string for
     * the query.
     */
    public void updateVisitCounts() {
        AssignedSchool assignedSchool = SugarRecord.find(AssignedSchool.class, "school_emis_code = ?", classMainModel.getSchoolEMISCode()).get(0);
        // Example: a school with 4 recorded visits is saved with 5.
        assignedSchool.setSchoolVisitedCount(assignedSchool.getSchoolVisitedCount() + 1);
        assignedSchool.save();
        Teacher teacher = SugarRecord.find(Teacher.class, "teacher_id = ?", "" + classMainModel.getTeacherId()).get(0);
        // Same increment for the teacher, e.g. 2 becomes 3, saved on the first row whose
        // teacher_id matches.
        teacher.setIsVisited(teacher.getIsVisited() + 1);
        teacher.save();
    }

    @Override
    public void onBackPressed() {
        // One entry means only the first step, pushed by onCreate, is on the stack. Popping it
        // would leave an empty container, so the exit dialog is shown instead.
        if (1 == fragmentManager.getBackStackEntryCount()) {
            showExitDialog();
        } else {
            fragmentManager.popBackStack();
        }

    }


    /**
     * Order matters: the layout must exist before showGeneralInformation targets frame_container,
     * and refreshFragmentState must run while initialized is still true. initServices is not
     * called here; it runs in onResume, which follows onCreate.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        // The config is set up before any fragment is shown.
        ConfigManager.getInstance().initialize(ConfigFactory.create(this));
        showGeneralInformation();
        fragmentManager.addOnBackStackChangedListener(this);
        refreshFragmentState();
        initialized = false;
        classMainModel = new ClassMainModel();
        // With no stored AEOObject, aeoObject stays null and classMainModel keeps no AEO id or name.
        if (SugarRecord.listAll(AEOObject.class).size() > 0) {
            // Only the first stored AEOObject is used; its id and name are copied into the new
            // model.
            aeoObject = SugarRecord.listAll(AEOObject.class).get(0);
            classMainModel.setAeoId(aeoObject.getAeoId());
            classMainModel.setAeoName(aeoObject.getAeoName());
        }
        // Each form's start time is set here; since restartActivity starts a new instance, every
        // new form gets a fresh timestamp.
        AppSession.getInstance().startDateTime = AppSession.getCurrentDateTime();
        // Starts tracking once the model and start time are ready; later resumes only call
        // requestLocation again.
        startLocationTracking();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Logout and sync both leave this screen: sync by starting SplashScreen, logout only after
        // the server agrees. Any other item goes to the default handling.
        int id = menuItem.getItemId();
        switch (id) {
            case R.id.nav_logout:
                showLogoutDialog();
                return true;
            case R.id.nav_unsent:
                showUnsentData();
                return true;
            case R.id.nav_sync:
                syncData();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onResume() {
        // Services are set up before location is requested again. locationProvider is null only if
        // onCreate did not reach startLocationTracking.
        initServices();
        if (locationProvider != null)
            locationProvider.requestLocation();
        super.onResume();

    }
}
