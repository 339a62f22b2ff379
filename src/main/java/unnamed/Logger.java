package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * The app's main key-value store (counters, timestamps, flags, cached JSON), kept in the
 * SharedPreferences file "app_store". {@link #log} stores a text value under its key.
 */
public final class Logger {

    private static final String STORE_NAME = "app_store";

    private Logger() {
    }

    private static PrefsStore store() {
        return new PrefsStore(Utils.getApp(), STORE_NAME);
    }

    public static int getInt(String key) {
        return store().getInt(key);
    }

    public static int getInt(String key, int defaultValue) {
        return store().getInt(key, defaultValue);
    }

    public static long getLong(String key) {
        return store().getLong(key);
    }

    public static long getLong(String key, long defaultValue) {
        return store().getLong(key, defaultValue);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static String getString(String key) {
        return store().getString(key, "");
    }

    public static void putInt(String key, int value) {
        store().putInt(key, value);
    }

    public static void putLong(String key, long value) {
        store().putLong(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        store().putBoolean(key, value);
    }

    public static void putString(String key, String value) {
        store().putString(key, value);
    }

    /** Records a text value (e.g. the server's push list as JSON) under the key. */
    public static void log(String key, String value) {
        store().putString(key, value);
    }

    public static boolean hasFlag(String key) {
        return getBoolean(key, false);
    }

    public static int getIntValue(String key) {
        return getInt(key);
    }

    /** Records that the permission was asked for (requested) or not. */
    public static void logRequest(String permission, boolean requested) {
        putBoolean(permission, requested);
    }

    public static String getString(String key, String defaultValue) {
        return store().getString(key, defaultValue);
    }

    public static void setFlag(String key, boolean value) {
        putBoolean(key, value);
    }
}
