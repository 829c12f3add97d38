/*
 * Collects a CNIC and password, checks them locally, then posts them as JSON together with session
 * request data through the Retrofit service. A successful response with a true status stores login
 * state, the user id and the token in the app session. It then hands the response to SyncSaver.
 * SyncSaver reports back through the shared loginListener, which closes the progress dialog and,
 * on success, opens MainActivity. Any other outcome closes the dialog and shows an alert instead.
 * Views, libraries and the static API service are set up in onCreate, before any click can trigger
 * a login.
 */
package com.valletia.dtemonitoring;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AppSession;

import butterknife.ButterKnife;

import com.orm.SugarContext;

import network.ApiClient;
import network.ApiService;

import com.valletia.dtemonitoring.models.syncResponse.SyncResponse;

import util.CnicTextWatcher;

import listeners.LoginResultListener;

import sync.SyncSaver;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONObject;

import dialogs.AlertDialogHelper;

public class ActivityLogin extends Activity implements View.OnClickListener {
    private static final String TAG = "ContentValues";

    /**
     * Static and assigned in initLibraries from ApiClient; login reads it, so setupViews must have
     * run before a login is attempted.
     */
    public static ApiService apiService;
    /**
     * A new dialog is created on each login call, and each response path or the listener is
     * responsible for dismissing it.
     */
    public ProgressDialog progressDialog;
    private EditText cnicInput = null;
    private EditText passwordInput = null;
    /**
     * Tracks whether the password currently shows as plain text; it starts false, so the first
     * toggle reveals the password.
     */
    private boolean passwordVisible;
    private ImageView eyeIcon = null;
    private TextView signInButton = null;
    /**
     * Called by SyncSaver with the save outcome, and with false when storing the response throws.
     * Success clears the sync-required flag before navigating. Failure only dismisses the dialog
     * and shows no message.
     */
    private LoginResultListener loginListener = new LoginResultListener() {
        @Override
        public void onLoginResult(boolean success) {
            if (progressDialog!= null && progressDialog.isShowing()) progressDialog.dismiss();
            if (success) {
                AppSession.getInstance().store.setSyncRequired(false);
                openMainActivity();
            }
        }
    };

    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // Replaces the main thread's StrictMode policy with one that permits everything, so no
        // thread-policy checks are applied to work done on the UI thread.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onStart() {
        super.onStart();
    }


    private void setupViews() {
        // Runs first because it initialises the session, ButterKnife binding, Sugar ORM and the
        // API service that the later steps and login depend on.
        initLibraries();
        setTitle("");
        cnicInput = findViewById(R.id.et_cnic);
        passwordInput = findViewById(R.id.et_password);
        eyeIcon = findViewById(R.id.iv_eye);
        signInButton = findViewById(R.id.tv_sign_in);
        // The watcher receives the field itself so it can act on the text as it is typed;
        // attemptLogin expects the resulting text to be 15 characters long.
        cnicInput.addTextChangedListener(new CnicTextWatcher(cnicInput));
        signInButton.setOnClickListener(this);
        eyeIcon.setOnClickListener(this);
    }

    private void login(String cnic, String password) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Signing in");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // If either put fails, the exception is only printed and the request is still sent with
        // whatever fields were added.
        JSONObject formData = new JSONObject();
        try {
            // Dashes are stripped before sending, so a 15-character entry containing two dashes is
            // posted as a 13-character username.
            formData.put("username", cnic.replace("-", ""));
            formData.put("password", password);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        params.put("data", formData.toString());
        // The body carries two form entries: the credentials as a JSON string and the session's
        // request parameters as a string.
        params.put("app_data", AppSession.getInstance().buildRequestParams().toString());

        Call<SyncResponse> call = apiService.postData(params, SplashScreen.siteKey());

        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so the dialogs can be touched here.
        call.enqueue(new Callback<SyncResponse>() {
            @Override
            public void onResponse(Call<SyncResponse> call, final Response<SyncResponse> response) {
                if (response.isSuccessful()) {
                    Log.i(TAG, "Synced" + response.body().toString());
                    SyncResponse syncResponse = response.body();
                    if (syncResponse.getStatus()) {
                        try {
                            AppSession.getInstance().store.setLoggedIn(true);
                            // The id and token are turned into strings by concatenating them with
                            // "", so a null value is stored as the text "null".
                            AppSession.getInstance().store.setAeoId("" + syncResponse.getUserId());
                            AppSession.getInstance().store.setApiToken("" + syncResponse.getToken());
                            // The listener dismisses the dialog once the synced data is saved
                            SyncSaver syncSaver=new SyncSaver(loginListener,syncResponse);
                            syncSaver.save();
                        } catch (Exception e) {
                            e.printStackTrace();
                            loginListener.onLoginResult(false);
                        }
                    } else {
                        // A false status means the request reached the server but was rejected, so
                        // the server's own message is shown.
                        progressDialog.dismiss();
                        AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, "Server Error", syncResponse.getMessage(), new AlertDialogHelper.AlertDialogListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        }, false);
                    }
                } else {

                    // Both branches show the same alert; the only difference is that an available
                    // error body is read and logged first.
                    if (response.errorBody() != null) {
                        progressDialog.dismiss();
                        try {
                            // Reading the error body can throw; the exception is only printed and
                            // the alert is still shown.
                            Log.i(TAG, "error#####  " + response.errorBody().string());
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
                progressDialog.dismiss();
                Log.e(TAG, getString(R.string.unable_login));
                // An IOException means the request never got a usable response, so a network-error
                // message is shown; any other throwable gets a generic retry message.
                if (t instanceof IOException) {
                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, getString(R.string.unable_login), getString(R.string.network_error), new AlertDialogHelper.AlertDialogListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, false);
                } else {
                    AlertDialogHelper.getInstance().showDialog(AppSession.getInstance().context, getString(R.string.unable_login), "Please try again later", new AlertDialogHelper.AlertDialogListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }, false);
                }
            }
        });
    }

    private void initLibraries() {
        AppSession.init(this);
        ButterKnife.bind(this);
        SugarContext.init(this);
        apiService = ApiClient.getApiService();

    }

    /**
     * Validates the trimmed inputs in order and reports only the first problem. Only when both
     * fields pass does it call login and return.
     */
    public void attemptLogin() {
        EditText errorView = null;
        // The CNIC must be exactly 15 characters after trimming; shorter or longer input fails
        // here.
        if (cnicInput.getText().toString().trim().length() != 15) {
            cnicInput.setError("Please enter cnic");
            errorView = cnicInput;
        } else if (passwordInput.getText().toString().trim().length() < 8) {
            passwordInput.setError("Please enter password");
            errorView = passwordInput;
        } else {
            login(cnicInput.getText().toString().trim(), passwordInput.getText().toString().trim());
            return;
        }
        // errorView is non-null here because both failing branches set it and the passing branch
        // returns early.
        errorView.requestFocus();
    }

    /**
     * Flips between masked and plain display by swapping the transformation method; null removes
     * masking.
     */
    public void togglePasswordVisibility() {
        if (passwordVisible) {
            passwordVisible = false;
            passwordInput.setTransformationMethod(new PasswordTransformationMethod());
        } else {
            passwordVisible = true;
            passwordInput.setTransformationMethod(null);
        }
        // Places the cursor back at the end of the text after the display change.
        passwordInput.setSelection(passwordInput.getText().length());
    }

    public void openMainActivity() {
        Intent intent = new Intent(ActivityLogin.this, MainActivity.class);
        startActivity(intent);
        // Finishing removes the login screen, so pressing back in MainActivity does not return
        // here.
        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Both the sign-in text view and the eye icon register this activity as their listener;
        // clicks from any other view are ignored.
        switch (v.getId()) {
            case R.id.tv_sign_in:
                attemptLogin();
                break;
            case R.id.iv_eye:
                togglePasswordVisibility();
                break;
        }
    }
}
