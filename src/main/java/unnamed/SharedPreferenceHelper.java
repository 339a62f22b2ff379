package unnamed;

import com.blankj.utilcode.util.Utils;

/** Boolean settings in the SharedPreferences file "shared_preference_helper". */
public final class SharedPreferenceHelper {

    private SharedPreferenceHelper() {
    }

    private static PrefsStore store() {
        return new PrefsStore(Utils.getApp(), "shared_preference_helper");
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return store().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        store().putBoolean(key, value);
    }
}
