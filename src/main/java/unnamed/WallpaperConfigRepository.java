package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Загружает Name по id через сеть и кэширует результат в памяти.
 */
public class WallpaperConfigRepository {

    private static volatile WallpaperConfigRepository instance;
    private ConfigRequester requester;
    private Context appContext;
    private Map<Integer, String> cache = new HashMap<>();

    public WallpaperConfigRepository(Context ctx) {
        this.requester = new ConfigRequester(ctx);
        this.appContext = ctx.getApplicationContext();
    }

    /**
     * Singleton (double-checked locking).
     */
    public static WallpaperConfigRepository getInstance(Context ctx) {
        if (instance == null) {
            synchronized (WallpaperConfigRepository.class) {
                if (instance == null) {
                    instance = new WallpaperConfigRepository(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Получает Name по id: из кэша, иначе через сеть.
     * id <= 0 → callback с success=false.
     */
    public void fetchName(final int id, final ResultCallback callback) {
        if (id <= 0) {
            callback.onResult(false, null);
            return;
        }
        if (cache.containsKey(id)) {
            deliver(cache.get(id), callback);
            return;
        }
        requester.fetchAdScene(id, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                String Name = response.optString(StringDecryptor.decrypt(""));
                cache.put(id, Name);
                deliver(Name, callback);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onResult(false, null);
            }
        });
    }

    /**
     * Получает Name для id; при успехе передаёт составленный текст дальше,
     * иначе показывает сообщение об ошибке.
     */
    public void showName(int id) {
        fetchName(id, new ResultCallback() {
            @Override
            public void onResult(boolean success, String Name) {
                if (success) {
                    ContentHelper.handleText(appContext,
                            StringDecryptor.decrypt("") + Name +
                                    StringDecryptor.decrypt(""));
                } else {
                    ToastUtil.createToast(appContext,
                            StringDecryptor.decrypt(""), 0).show();
                }
            }
        });
    }

    private void deliver(String Name, ResultCallback cb) {
        if (TextUtils.isEmpty(Name) || Name.equals(StringDecryptor.decrypt(""))) {
            cb.onResult(false, null);
        } else {
            cb.onResult(true, Name);
        }
    }
}
