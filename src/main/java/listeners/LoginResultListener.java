package listeners;

/**
 * Told by SyncSaver whether the synced data was saved.
 */
public interface LoginResultListener {
    void onLoginResult(boolean result);
}
