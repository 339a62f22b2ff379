package unnamed;

import android.content.Context;

/**
 * The account flow's saved settings: the stop state that the server last sent.
 */
public class SettingsStore {

    private static volatile SettingsStore instance;

    private final SharedPrefHelper prefs;

    private SettingsStore(Context context) {
        prefs = new SharedPrefHelper(context.getApplicationContext(), "account_settings");
    }

    public static SettingsStore getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsStore.class) {
                if (instance == null) {
                    instance = new SettingsStore(context);
                }
            }
        }
        return instance;
    }

    public void saveStopState(boolean logoutRequired, boolean deferLogout, long processedAt) {
        prefs.putBoolean("logout_required", logoutRequired);
        prefs.putBoolean("defer_logout", deferLogout);
        prefs.putString("processed_at", String.valueOf(processedAt));
    }
}
