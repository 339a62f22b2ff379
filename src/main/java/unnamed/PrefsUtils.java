package unnamed;

/**
 * The 4D list's settings (refreshed before, how often it was opened, its cached posters), in the
 * app's key-value store.
 */
public final class PrefsUtils {

    private PrefsUtils() {
    }

    public static boolean getBoolean(String key) {
        return Logger.getBoolean(key, false);
    }

    public static int getInt(String key) {
        return Logger.getInt(key);
    }

    public static String getString(String key) {
        return Logger.getString(key);
    }

    public static void putBoolean(String key, boolean value) {
        Logger.putBoolean(key, value);
    }
}
