package config;

import android.os.Bundle;

/**
 * Holds the app's configuration, the manifest's application meta-data, once MainActivity has
 * initialised it.
 */
public class ConfigManager {
    private static ConfigManager instance;
    private Bundle config;

    public static ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public void initialize(Bundle config) {
        this.config = config;
    }
}
