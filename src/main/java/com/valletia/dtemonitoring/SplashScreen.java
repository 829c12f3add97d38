/*
 * Runs the launch screen, which decides which screen the app opens first. onCreate asks for any
 * missing runtime permissions, and only when every one is granted does initAndRoute set up the
 * session, the Sugar database and the API client. A user who is not logged in goes to login. A
 * logged-in user who is online goes through routeNext: stored unsent records are uploaded one at a
 * time, then a server sync runs if one is pending, and only then does the main screen open. The
 * progressDialog, unsentRecords and currentIndex fields carry state across the asynchronous
 * Retrofit callbacks that drive this chain.
 */
package com.valletia.dtemonitoring;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;
import app.core.AppSession;
import app.core.DatabaseCleaner;

import butterknife.ButterKnife;

import com.orm.SugarContext;
import com.orm.SugarRecord;
import com.valletia.dtemonitoring.models.ClassMainModel;
import com.valletia.dtemonitoring.models.ClassUnsent;
import com.valletia.dtemonitoring.models.ResponseSaveData;
import com.valletia.dtemonitoring.models.syncResponse.AEOObject;
import com.valletia.dtemonitoring.models.syncResponse.SyncResponse;

import listeners.LoginResultListener;
import network.ApiClient;
import network.ApiService;
import sync.SyncSaver;
import org.json.JSONObject;
import dialogs.AlertDialogHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashScreen extends AppCompatActivity {
    /**
     * Assigned only by startSplashDelay; holds the thread that opens the main screen after a short
     * pause.
     */
    Thread splashThread = null;

    /**
     * Used below API 33 (TIRAMISU), where storage access is still requested through the read and
     * write external storage permissions.
     */
    String[] legacyPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    /**
     * Used on API 33 and above, where the three granular media permissions take the place of the
     * storage permissions in the legacy list.
     */
    String[] mediaPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    /**
     * Assigned in initAndRoute, so sendNextUnsentRecord and syncData work only after initAndRoute
     * has run.
     */
    private ApiService apiService;
    /**
     * Snapshot of the unsent table taken by sendUnsentData; currentIndex points into it while
     * records are uploaded one by one.
     */
    List<ClassUnsent> unsentRecords;
    /**
     * Shared by both network flows: sendUnsentData and syncData each create a new dialog here, and
     * their callbacks and syncListener dismiss whichever one is current.
     */
    ProgressDialog progressDialog;
    /**
     * Called back by SyncSaver when saving the sync result finishes. On success it records the
     * sync so that routeNext skips syncing while the app version stays the same. On false, the
     * progress dialog is dismissed and, like other sync failures, a dialog closes the app.
     */
    private LoginResultListener syncListener = new LoginResultListener() {
        @Override
        public void onLoginResult(boolean result) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (result) {
                AppSession.getInstance().store.setSyncRequired(false);
                // The version is stored as a string by concatenation so that routeNext can compare
                // it with equals. For example, app version 12 is stored as "12".
                AppSession.getInstance().store.setSyncedVersion(AppSession.getAppVersion() + "");
                startSplashDelay();
            } else {
                AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Unable to sync",
                        "Please try again later",
                        new AlertDialogHelper.AlertDialogListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Closing the activity is the only action left after a failed
                                // save; no other route is taken.
                                finish();
                            }
                        }, false);
            }
        }
    };

    /**
     * Collects only the permissions not yet granted from the list that matches the SDK level. If
     * none are missing, routing starts at once with no prompt. Otherwise they are requested with
     * request code 0, which onRequestPermissionsResult checks. For example, on API 34 with only
     * CAMERA already granted, the other six media-list permissions are requested.
     */
    private void requestRequiredPermissions() {
        String[] requiredPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? mediaPermissions
                : legacyPermissions;
        List<String> missingPermissions = new ArrayList<>();
        for (String permission : requiredPermissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        if (missingPermissions.isEmpty()) {
            initAndRoute();
            return;
        }
        ActivityCompat.requestPermissions(this, missingPermissions.toArray(new String[0]), 0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One denied permission blocks the whole app. An interrupted request delivers an empty
        // grantResults array, which counts as denied.
        if (requestCode == 0) {
            // Starts true only for a non-empty result; the loop turns it false at the first denial
            // and stops.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            if (granted) {
                initAndRoute();
            } else {
                showPermissionDenied();
            }
        }
    }

    // Implemented in native-lib
    public static native String siteKey();

    public static native String baseURL();

    static {
        // Loads the native library when the class loads, so siteKey can be called before any
        // request is built.
        System.loadLibrary("native-lib");
    }

    /**
     * Pending uploads take priority over syncing. A sync is skipped only when the required flag is
     * false and the stored synced version equals the current one. For example, stored "11" with
     * app version 12 leads to syncData. The upload chain calls back into this method after its
     * last record, and by then the count is zero if every record was deleted.
     */
    public void routeNext() {
        long unsentCount = SugarRecord.count(ClassUnsent.class);

        if (unsentCount > 0) {
            sendUnsentData();
        } else {
            if (!AppSession.getInstance().store.isSyncRequired() && AppSession.getInstance().store.getSyncedVersion().equals(AppSession.getAppVersion() + "")) {
                openMain();
            } else {
                syncData();
            }
        }
    }

    /**
     * The order matters: AppSession and SugarContext must be set up before store or SugarRecord
     * are used, and apiService must be set before any network call that routeNext may start.
     * Reached only after every required permission is granted.
     */
    public void initAndRoute() {
        AppSession.init(this);
        SugarContext.init(this);
        ButterKnife.bind(this);
        apiService = ApiClient.getApiService();

        if (AppSession.getInstance().store.isLoggedIn()) {
            if (AppSession.getInstance().isNetworkConnected() == true) {
                routeNext();
            } else {
                // Offline: continue only if no sync is pending and cached data exists
                List<AEOObject> storedAeos = SugarRecord.listAll(AEOObject.class);
                // Offline with no stored AEO rows, or with a sync still pending, the only choice
                // is to close the app.
                if (AppSession.getInstance().store.isSyncRequired() || storedAeos == null || storedAeos.size() == 0) {
                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "No Internet", "Please connect to internet", new AlertDialogHelper.AlertDialogListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }, false);
                } else {
                    openMain();
                }
            }
        } else {
            openLogin();
        }
    }

    /**
     * Index of the record being uploaded in unsentRecords. It starts at 0, so the first send is
     * the first stored record, and it advances only after the server accepts a record and its
     * local rows are deleted.
     */
    int currentIndex = 0;

    /**
     * Shows a non-cancelable progress dialog, loads every unsent record, and starts the chain at
     * the current index.
     */
    public void sendUnsentData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Sending unsent Data");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        unsentRecords = SugarRecord.listAll(ClassUnsent.class);
        sendNextUnsentRecord();
    }

    /**
     * Builds one multipart upload. The record's data and app data go as text/plain parts, and the
     * two evidence image paths of the linked ClassMainModel go as the "evidence_1" and
     * "evidence_2" file parts. The title uses a 1-based position, so currentIndex 0 of 3 records
     * reads "1 of 3".
     */
    public void sendNextUnsentRecord() {
        progressDialog.setTitle("Sending unsent Data " + (1 + currentIndex) + " of " + unsentRecords.size());
        String data = unsentRecords.get(currentIndex).getData();
        String appData = unsentRecords.get(currentIndex).getAppData();
        ClassMainModel classMainModel = SugarRecord.findById(ClassMainModel.class, unsentRecords.get(currentIndex).getClassMainModelId());
        File eviOneFile = new File(classMainModel.getImagePathEvidenceOne());
        // OkHttp reads the file contents when the request body is written, not when this part is
        // built.
        RequestBody eviOneRequestFile = RequestBody.create(MediaType.parse("image/*"), eviOneFile);
        MultipartBody.Part evidenceOneImage = MultipartBody.Part.createFormData("evidence_1", eviOneFile.getName(), eviOneRequestFile);
        File eviTwoFile = new File(classMainModel.getImagePathEvidenceTwo());
        RequestBody eviTwoRequestFile = RequestBody.create(MediaType.parse("image/*"), eviTwoFile);
        MultipartBody.Part evidenceTwoImage = MultipartBody.Part.createFormData("evidence_2", eviTwoFile.getName(), eviTwoRequestFile);

        // Every upload carries the key returned by the native siteKey method.
        Call<ResponseSaveData> dataCall = apiService.saveData(siteKey(), RequestBody.create(MediaType.parse("text/plain"), data), RequestBody.create(MediaType.parse("text/plain"), appData), evidenceOneImage, evidenceTwoImage);
        // enqueue returns at once. The next record is sent only from inside this callback, so at
        // most one upload is in flight at a time.
        dataCall.enqueue(new Callback<ResponseSaveData>() {
            @Override
            public void onResponse(Call<ResponseSaveData> call, Response<ResponseSaveData> response) {
                if (response.isSuccessful()) {
                    Log.i("SyncResponse", "Synced" + response.body().toString());

                    ResponseSaveData responseSaveData = response.body();

                    if (responseSaveData.getStatus()) {
                        try {
                            // The unsent row and its ClassMainModel are both removed before the
                            // index advances, so an accepted record is not sent again.
                            SugarRecord.delete(unsentRecords.get(currentIndex));
                            classMainModel.delete();
                            currentIndex++;
                            // With 3 records, the third success sets currentIndex to 3. Since 3 is
                            // not less than 3, the dialog is dismissed and routeNext runs again.
                            if (currentIndex < unsentRecords.size()) {
                                sendNextUnsentRecord();
                            } else {
                                progressDialog.dismiss();
                                routeNext();
                            }
                        } catch (Exception ex) {
                            // If local deletion fails, the chain stops here, and the dialog's
                            // button does nothing, so the remaining records stay in the table.
                            ex.printStackTrace();
                            progressDialog.dismiss();
                            AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Unable to send",
                                    "Please try again later",
                                    new AlertDialogHelper.AlertDialogListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }, false);
                        }

                    } else {
                        progressDialog.dismiss();
                        // Code 614 shows the server message under the auth_error title and opens
                        // login on click. Unlike the same branch in syncData, neither the session
                        // nor the tables are cleared here.
                        if (responseSaveData.getCode() == 614) {
                            AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, getString(R.string.auth_error),
                                    responseSaveData.getMessage(),
                                    new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            openLogin();
                                        }
                                    }, false);

                        } else {
                            // Any other rejected status shows the server message, and the upload
                            // chain stops with no further navigation.
                            AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Server Error", responseSaveData.getMessage(), new AlertDialogHelper.AlertDialogListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }, false);
                        }
                    }
                } else {
                    // For an unsuccessful HTTP status, the error body is logged when present. Both
                    // branches show the same dialog.
                    if (response.errorBody() != null) {
                        progressDialog.dismiss();
                        try {
                            Log.i("SyncResponse", "error#####  " + response.errorBody().string());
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
            public void onFailure(Call<ResponseSaveData> call, Throwable t) {

                // Transport failures surface as IOException and get the network error text; any
                // other throwable gets the generic message.
                progressDialog.dismiss();
                Log.e("SyncResponse", "Unable to submit");
                if (t instanceof IOException) {
                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Unable to send", getString(R.string.network_error),
                            new AlertDialogHelper.AlertDialogListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }, false);
                } else {
                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Unable to send",
                            "Please try again later",
                            new AlertDialogHelper.AlertDialogListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }, false);
                }
            }
        });
    }

    /**
     * Sleeps 500 ms on a new background thread and then calls openMain from that thread. If the
     * thread is interrupted during the sleep, no screen is opened.
     */
    public void startSplashDelay() {
        splashThread = new Thread() {
            @Override
            public void run() {
                try {
                    sleep(500);
                    openMain();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        };
        splashThread.start();
    }

    /**
     * Shown when any permission is denied; the button only closes the activity.
     */
    public void showPermissionDenied() {
        AlertDialogHelper.getInstance().showDialog(SplashScreen.this, "Permission Denied",
                "Please allow all permissions in App Settings for additional functionality.",
                new AlertDialogHelper.AlertDialogListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }, false);
    }

    /**
     * Finishing the activity after startActivity takes the launch screen off the back stack, so
     * pressing back from login does not return to it.
     */
    public void openLogin() {
        startActivity(new Intent(SplashScreen.this, ActivityLogin.class));
        finish();
    }

    /**
     * Finishing here, as in openLogin, takes the launch screen off the back stack behind the main
     * screen.
     */
    public void openMain() {
        startActivity(new Intent(SplashScreen.this, MainActivity.class));
        finish();
    }

    /**
     * Sends "data", a JSON object holding the device's aeo_imei, and "app_data", taken from
     * AppSession's request params, together with the site key. If the put throws, formData stays
     * empty and is sent as "{}".
     */
    public void syncData() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Syncing");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        JSONObject formData = new JSONObject();
        try {
            formData.put("aeo_imei", AppSession.getInstance().imei);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", formData.toString());
        params.put("app_data", AppSession.getInstance().buildRequestParams().toString());
        Call<SyncResponse> dataCall = apiService.sync(params, siteKey());
        dataCall.enqueue(new Callback<SyncResponse>() {
            @Override
            public void onResponse(Call<SyncResponse> call, Response<SyncResponse> response) {
                if (response.isSuccessful()) {
                    Log.i("SyncResponse", "Synced" + response.body().toString());

                    SyncResponse syncResponse = response.body();
                    // A true status hands all further navigation to SyncSaver; the progress dialog
                    // stays open until syncListener dismisses it.
                    if (syncResponse.getStatus() == true) {
                        try {
                            // On success, navigation is handed to SyncSaver, which reports through
                            // syncListener. An exception thrown here is reported to it as a failure.
                            SyncSaver syncSaver=new SyncSaver(syncListener,syncResponse);
                            syncSaver.save();
                        }catch (Exception ex){
                            ex.printStackTrace();
                            syncListener.onLoginResult(false);
                        }
                    } else {
                        progressDialog.dismiss();
                        // Code 614 during sync clears the stored session and every table before
                        // opening login, so the next launch starts from a clean state.
                        if (syncResponse.getCode() == 614) {
                            AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, getString(R.string.auth_error),
                                    syncResponse.getMessage(),
                                    new AlertDialogHelper.AlertDialogListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            AppSession.getInstance().store.clearSession();
                                            DatabaseCleaner.clearAllTables();
                                            openLogin();
                                        }
                                    }, false);

                        } else {
                            // Unlike failures in the upload chain, every failure path in syncData
                            // ends with finish when the dialog is dismissed.
                            AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Server Error", syncResponse.getMessage(), new AlertDialogHelper.AlertDialogListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }, false);
                        }
                    }
                } else {
                    // The error body, when present, is read once here only for logging; the user
                    // sees the same message either way.
                    if (response.errorBody() != null) {
                        progressDialog.dismiss();
                        try {
                            Log.i("SyncResponse", "error#####  " + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Server Error", "Please contact admin", new AlertDialogHelper.AlertDialogListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }, false);
                    } else {
                        progressDialog.dismiss();
                        AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Server Error", "Please contact admin", new AlertDialogHelper.AlertDialogListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        }, false);
                    }
                }
            }

            @Override
            public void onFailure(Call<SyncResponse> call, Throwable t) {
                // A network IOException shows the network error text, and any other throwable
                // shows the generic retry message; both close the app on click.
                progressDialog.dismiss();
                Log.e("SyncResponse", "Unable to sync");
                if (t instanceof IOException) {
                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Unable to sync", getString(R.string.network_error),
                            new AlertDialogHelper.AlertDialogListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }, false);
                } else {
                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Unable to sync",
                            "Please try again later",
                            new AlertDialogHelper.AlertDialogListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }, false);
                }
            }
        });
    }

    /**
     * The whole routing flow starts from the permission check; nothing else runs until it
     * completes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        requestRequiredPermissions();
    }
}
