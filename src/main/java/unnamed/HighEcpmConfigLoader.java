package unnamed;

import android.content.Context;

import com.blizzard.tool.network.response.IResponse;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;

/**
 * Asks the server for the high-eCPM and bottom ad pools.
 */
public final class HighEcpmConfigLoader {

    private static final String CONFIG_PATH = "/api/ad/highecpm";
    private static volatile HighEcpmConfigLoader instance;

    private HighEcpmConfigLoader() {
    }

    public static HighEcpmConfigLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (HighEcpmConfigLoader.class) {
                if (instance == null) {
                    instance = new HighEcpmConfigLoader();
                }
            }
        }
        return instance;
    }

    public void requestHighEcpmConfig(ConfigCallback<HighEcpmPositionConfigBean> callback) {
        ProviderFactory.lookup(RequestBuilder.buildUrl(CONFIG_PATH)).execute(new IResponse<HighEcpmPositionConfigBean>() {
            @Override
            public void onSuccess(HighEcpmPositionConfigBean config) {
                if (config == null) {
                    callback.onFail("no high eCPM config");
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
