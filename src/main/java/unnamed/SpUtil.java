package unnamed;

/**
 * The feed's settings (refreshed before, how often it was opened), in the app's key-value store.
 */
public final class SpUtil {

    private SpUtil() {
    }

    public static boolean getBoolean(String key) {
        return Logger.getBoolean(key, false);
    }

    public static int getInt(String key) {
        return Logger.getInt(key);
    }

    public static void putBoolean(String key, boolean value) {
        Logger.putBoolean(key, value);
    }
}
