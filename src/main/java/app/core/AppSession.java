/*
 * Keeps one process-wide session object holding the current activity, a SessionStore, device
 * identity, screen width and GPS/start-time values. init creates it on first call and on later
 * calls only swaps in the new activity, so getInstance returns null until init has run once. The
 * constructor asks for phone-state permission, reads the device id and measures screen width.
 * buildRequestParams combines these fields, the app version and the stored token and id into one
 * JSON object for requests.
 */
package app.core;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;
import session.SessionStore;

public class AppSession {
    public SessionStore store;
    /**
     * Shared by all callers; getInstance and the static helpers below depend on init having set
     * it.
     */
    private static AppSession instance;
    public Activity activity;
    public Context context;
    public String imei;

    // GPS / Time tracking
    public String startDateTime = "";
    public String latitude = "";
    public String longitude = "";

    // Static helper to get app version
    public static String getAppVersion() {
        // Reads versionName from the package info of this app through the singleton's context.
        PackageInfo pinfo = null;
        try {
            pinfo = getInstance().context.getPackageManager().getPackageInfo(getInstance().context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        }
        return pinfo.versionName;
    }

    // Screen width cache
    public int screenWidth;


    /**
     * Formats the current time with a fixed English locale, e.g. "2024-03-05 14:07:09" style
     * output with 24-hour hours, so digits do not change with device language.
     */
    public static String getCurrentDateTime() {
        Date c = new Date(); // current date/time
        SimpleDateFormat sdf =
                new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        return sdf.format(c);
    }

    // Singleton
    public static AppSession init(Activity act) {
        if (instance == null) {
            instance = new AppSession(act);
        }
        // Runs on every call, so the singleton always points at the most recent activity while the
        // store, imei and screen width keep the values from first creation.
        instance.setActivity(act);
        return instance;
    }

    public static AppSession getInstance() {
        return instance;
    }

    private AppSession(Activity act) {
        activity = act;
        context = act;

        store = new SessionStore(context);

        // Request code 2 identifies this request in the activity's permission result callback.
        if (!hasPermission(Manifest.permission.READ_PHONE_STATE)) {
            requestPermissions(
                    new String[]{Manifest.permission.READ_PHONE_STATE}, 2);
        }
        // IMEI
        try {

            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Wrapped in try so a missing permission or unsupported call only leaves imei null
            // instead of stopping construction.
            imei = tm.getDeviceId();
        }catch (Exception e){
            e.printStackTrace();
        }


        // Screen width
        Point size = new Point();
        // Width is measured once at creation; later layout code scales margins and padding from
        // it.
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        screenWidth = size.x;
    }

    private void setActivity(Activity act) {
        activity = act;
        context = act;
    }

    // Helper: check permission
    public boolean hasPermission(String perm) {
        return androidx.core.content.ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED;
    }

    // Build common POST params

    public JSONObject buildRequestParams() {
        JSONObject params = new JSONObject();
        try {
            // Telemetry
            params.put("start_date_time", startDateTime);
            // end_date_time and date are both taken from the clock at build time through separate
            // calls.
            params.put("end_date_time", getCurrentDateTime());
            params.put("date", getCurrentDateTime());
            params.put("latitude", latitude);
            params.put("longitude", longitude);

            // Device info
            params.put("imei_number", getInstance().imei);
            params.put("app_version", getAppVersion());
            params.put("source", "android");

            // Session
            params.put("api_token", getInstance().store.getApiToken());
            params.put("aeo_id", getInstance().store.getAeoId());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    // Network state
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as not connected.
        return ni != null && ni.isConnected();
    }

    // Request permissions unless a rationale should be shown for the first one requested
    public void requestPermissions(String[] perms, int reqCode) {
        // Only the first permission is checked for a rationale; when one should be shown, nothing
        // is requested for any of the array.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(
                activity, perms[0])) {
            ActivityCompat.requestPermissions(activity, perms, reqCode);
        }
    }
}
