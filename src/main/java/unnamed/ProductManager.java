package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.Utils;
import com.blizzard.tool.network.response.IResponse;

/**
 * The product's configuration (its product id) as the server gives it: the repository fetches it
 * and keeps it on the device; the config reads what was kept ("" before the first answer).
 */
public class ProductManager {

    private static final ProductManager INSTANCE = new ProductManager();
    private static final String PREFS = "product_config";
    private static final String KEY_PRD_ID = "prdId";

    public static ProductManager getInstance() {
        return INSTANCE;
    }

    private final Repository repository = new Repository();

    private ProductManager() {
    }

    public Config getConfig() {
        return new Config(prefs().getString(KEY_PRD_ID, ""));
    }

    public Repository getRepository() {
        return repository;
    }

    private static SharedPreferences prefs() {
        return Utils.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The product's configuration. */
    public static class Config {

        private final String prdId;

        Config(String prdId) {
            this.prdId = prdId;
        }

        public String getPrdId() {
            return prdId;
        }
    }

    /** Fetches the product's configuration from the server. */
    public static class Repository {

        public void refresh(Context context) {
            ProviderFactory.lookup(RequestBuilder.buildUrl(AppConfig.INSTANCE.getProductConfigUrl()))
                    .addParam("packageName", context.getPackageName())
                    .execute(new IResponse<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject data) {
                            prefs().edit().putString(KEY_PRD_ID, data.getString(KEY_PRD_ID)).apply();
                        }

                        @Override
                        public void onFailure(String code, String message) {
                        }
                    });
        }
    }
}
