package unnamed;

import java.util.List;

public interface PreferenceStore {
    void putString(String tag, String id);

    String getString(String tag);

    void remove(String key);

    int size();

    List<String> getKeys();

    /** The app's settings (in Logger's store), for the pages that read them without a store at hand. */
    static int getInt(String key, int defaultValue) {
        return Logger.getInt(key, defaultValue);
    }

    static void putInt(String key, int value) {
        Logger.putInt(key, value);
    }

    static boolean getBoolean(String key, boolean defaultValue) {
        return Logger.getBoolean(key, defaultValue);
    }

    static void putBoolean(String key, boolean value) {
        Logger.putBoolean(key, value);
    }
}
