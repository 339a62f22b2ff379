package unnamed;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.xiang.yun.component.beans.pb.AdAutoStrategyFileProto;
import com.xiang.yun.component.beans.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Singleton that loads ad strategies and tells waiting callbacks whether the first load succeeded.
 */
public class StrategyManager {

    public static final boolean FLAG_ENABLED = true;

    public static final int STATE_IDLE = 0;

    public static final int STATE_LOADED = 1;

    public static final int STATE_FAILED = 2;

    private static final String LOG_TAG = StringDecryptor.decode("");
    private final List<BidResultCallback<Boolean>> pendingCallbacks = new ArrayList<>();

    public static final class Holder {
        private static final StrategyManager INSTANCE = new StrategyManager();

        private Holder() {}

        public static StrategyManager get() {
            return INSTANCE;
        }
    }

    private final StrategyApi api = new StrategyApi(SdkFacade.getApplication());
    private final FileDownloader repository;
    private final AdStrategyCache store = AdStrategyCache.getInstance();
    private int state = STATE_IDLE;

    public StrategyManager() {
        store.setListener(this);
        repository = new FileDownloader(store);
    }

    public static StrategyManager getInstance() {
        return Holder.get();
    }

    public void requestStrategy(String placementId, String url) {
        repository.downloadIfMissing(placementId, url,
                new ConfigCallback<String>() {
                    @Override
                    public void onSuccess(String s) {
                        StrategyManager.getStore(StrategyManager.this).saveStrategy(placementId, url);
                    }

                    @Override
                    public void onError(String s) {

                    }
                });
    }

    public boolean isReady() {
        return state != STATE_IDLE;
    }

    public void fetchJsonStrategy(Response.Listener<StrategyData> listener,
                                  Response.ErrorListener errorListener) {

        api.requestJsonStrategy(
                response -> parseStrategyJson(listener, response),
                errorListener
        );
    }

    public void fetchStrategy(final ConfigCallback<StrategyData> configCallback) {
        api.requestStrategy(
                response -> onRequestSuccess(configCallback, response),
                error -> onRequestError(configCallback, error)
        );
    }

    public void fetchFileStrategy(Response.Listener<StrategyData> listener,
                                  Response.ErrorListener errorListener) {

        api.requestFileStrategy(
                response -> handleFileResponse(listener, response),
                errorListener
        );
    }

    private void parseStrategyJson(Response.Listener listener, JSONObject json) {
        StrategyData strategyData = new StrategyData();
        ArrayList<StrategyData.StrategyItem> caches = new ArrayList<>();
        strategyData.setStrategies(caches);

        JSONArray stockArray = json.optJSONArray(StringDecryptor.decode(""));
        if (stockArray != null) {
            List<StrategyData.StrategyItem> stockList = JSON.parseArray(
                    stockArray.toString(),
                    StrategyData.StrategyItem.class
            );
            caches.addAll(stockList);
        }


        JSONArray arrayList = json.optJSONArray(StringDecryptor.decode(""));
        store.parseStrategies(arrayList, nearbyList -> {
            caches.addAll(nearbyList);
            if (listener != null){
                listener.onResponse(strategyData);
            }
        });
    }

    public static AdStrategyCache getStore(StrategyManager manager) {
        return manager.store;
    }

    private void handleFileResponse(Response.Listener listener,
                                    AdAutoStrategyFileProto.AdAutoStrategyFileResponse fileResponse) {

        StrategyData strategyData = AutoStrategyConverter.convertResponse(fileResponse);
        ArrayList<StrategyData.StrategyItem> caches = new ArrayList<>();
        ArrayList<StrategyData.StrategyItem> dataStrategies = strategyData.getStrategies();
        caches.addAll(dataStrategies);

        for (StrategyData.StrategyItem item : dataStrategies) {
            store.addEntry(item);
        }

        store.sortStrategies(strategyData.getStrategyFiles(), nearbyList -> {
            caches.addAll(nearbyList);
            strategyData.setStrategies(caches);
            if (listener != null) {
                listener.onResponse(strategyData);
            }
        });
    }

    public void saveStrategy(String key, String filePath) {
        repository.downloadThrottled(key, filePath);
    }

    public void removeCallback(BidResultCallback<Boolean> callback) {
        synchronized (pendingCallbacks) {
            pendingCallbacks.remove(callback);
        }
    }

    /* Waits for the first load, or answers at once when it has already finished. */
    public void addCallback(BidResultCallback<Boolean> callback) {
        int current;
        synchronized (pendingCallbacks) {
            current = state;
            if (current == STATE_IDLE) {
                StringDecryptor.decode("");
                pendingCallbacks.add(callback);
                return;
            }
        }
        callback.onResult(current == STATE_LOADED);
    }

    public void requestWithCallback(String key, String url, ConfigCallback<String> configCallback) {
        repository.downloadIfMissing(key, url, configCallback);
    }

    /* Posts the load result to every waiting callback, then forgets them. */
    private void notifyCallbacks(boolean success) {
        synchronized (pendingCallbacks) {
            if (pendingCallbacks.size() > 0) {
                StringDecryptor.decode("");
            }
            for (BidResultCallback<Boolean> cb : pendingCallbacks) {
                AsyncExecutor.post(() -> cb.onResult(success));
            }
            pendingCallbacks.clear();
        }
    }

    private void onRequestError(ConfigCallback<StrategyData> configCallback, VolleyError error) {
        configCallback.onError(error.getMessage());
        if (state == STATE_IDLE) {
            state = STATE_FAILED;
        }
        notifyCallbacks(false);
    }

    private void onRequestSuccess(ConfigCallback<StrategyData> configCallback, AdAutoStrategyProto.AdAutoStrategyResponse response) {
        state = STATE_LOADED;
        configCallback.onSuccess(StrategyConverter.convert(response));
        notifyCallbacks(true);
    }
}
