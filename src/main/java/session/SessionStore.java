package session;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in session and the sync state, kept in the app's shared preferences so that they
 * outlive the process.
 */
public class SessionStore {
    private static final String PREFS_NAME = "session";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_API_TOKEN = "api_token";
    private static final String KEY_AEO_ID = "aeo_id";
    private static final String KEY_SYNC_REQUIRED = "sync_required";
    private static final String KEY_SYNCED_VERSION = "synced_version";

    private final SharedPreferences preferences;

    public SessionStore(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean(KEY_LOGGED_IN, false);
    }

    public void setLoggedIn(boolean loggedIn) {
        preferences.edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply();
    }

    public String getApiToken() {
        return preferences.getString(KEY_API_TOKEN, "");
    }

    public void setApiToken(String apiToken) {
        preferences.edit().putString(KEY_API_TOKEN, apiToken).apply();
    }

    public String getAeoId() {
        return preferences.getString(KEY_AEO_ID, "");
    }

    public void setAeoId(String aeoId) {
        preferences.edit().putString(KEY_AEO_ID, aeoId).apply();
    }

    public boolean isSyncRequired() {
        return preferences.getBoolean(KEY_SYNC_REQUIRED, false);
    }

    public void setSyncRequired(boolean syncRequired) {
        preferences.edit().putBoolean(KEY_SYNC_REQUIRED, syncRequired).apply();
    }

    /**
     * The app version of the last saved sync, "" before the first one.
     */
    public String getSyncedVersion() {
        return preferences.getString(KEY_SYNCED_VERSION, "");
    }

    public void setSyncedVersion(String syncedVersion) {
        preferences.edit().putString(KEY_SYNCED_VERSION, syncedVersion).apply();
    }

    public void clearSession() {
        preferences.edit().clear().apply();
    }
}
