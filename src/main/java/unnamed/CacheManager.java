package unnamed;

import android.content.Context;

import org.json.JSONObject;

/** Keeps the last response data per request key (SharedPreferences file "json_cache"). */
public final class CacheManager {

    private static CacheManager instance;

    private final PrefsStore store;

    private CacheManager(Context context) {
        store = new PrefsStore(context.getApplicationContext(), "json_cache");
    }

    public static synchronized CacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new CacheManager(context);
        }
        return instance;
    }

    public void put(String key, JSONObject data) {
        store.putString(key, data.toString());
    }
}
