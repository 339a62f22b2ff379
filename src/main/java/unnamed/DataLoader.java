package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;

/**
 * Asks the server for the ad config (switches, prices, rules).
 */
public final class DataLoader {

    private static final String CONFIG_PATH = "/api/ad/config";
    private static volatile DataLoader instance;

    private DataLoader() {
    }

    public static DataLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (DataLoader.class) {
                if (instance == null) {
                    instance = new DataLoader();
                }
            }
        }
        return instance;
    }

    public void loadConfig(ConfigCallback<AdConfig> callback) {
        ProviderFactory.lookup(RequestBuilder.buildUrl(CONFIG_PATH)).execute(new IResponse<AdConfig>() {
            @Override
            public void onSuccess(AdConfig config) {
                if (config == null) {
                    callback.onFail("no ad config");
                } else {
                    callback.onSuccess(config);
                }
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onFail(message);
            }
        });
    }
}
