package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * What the risk ("black box") layer keeps on the device: the server's package config, the last
 * black box token and when it came, and how long a request waits for a token.
 */
public final class BlackBoxStore {

    private static final String PREFS = "black_box";
    private static final String KEY_CONFIG = "config";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOKEN_TIME = "token_time";
    private static final String KEY_WAIT_TIME = "wait_time";

    private BlackBoxStore() {
    }

    public static void store(String config) {
        prefs().edit().putString(KEY_CONFIG, config).apply();
    }

    public static String load() {
        return prefs().getString(KEY_CONFIG, "");
    }

    public static void saveToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).putLong(KEY_TOKEN_TIME, System.currentTimeMillis()).apply();
    }

    public static String getSavedToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    /** When the saved token came; 0 when there is none. */
    public static long getSavedTime() {
        return prefs().getLong(KEY_TOKEN_TIME, 0);
    }

    public static void saveWaitTime(long waitMillis) {
        prefs().edit().putLong(KEY_WAIT_TIME, waitMillis).apply();
    }

    /** How long a request for a token waits for one to come; 0: it does not wait. */
    public static long getRetryDelay() {
        return prefs().getLong(KEY_WAIT_TIME, 0);
    }

    private static SharedPreferences prefs() {
        return SdkFacade.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
