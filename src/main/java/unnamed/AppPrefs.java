package unnamed;

import com.blankj.utilcode.util.Utils;

/** App-wide preferences in the SharedPreferences file "app_prefs". */
public final class AppPrefs {

    private AppPrefs() {
    }

    public static long getLong(String key, long defaultValue) {
        return new PrefsStore(Utils.getApp(), "app_prefs").getLong(key, defaultValue);
    }
}
