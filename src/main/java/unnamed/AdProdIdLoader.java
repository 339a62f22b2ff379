package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.blizzard.tool.network.response.IResponse;
import com.xiang.yun.major.adcore.ad.loader.config.AdProdID2PosAdIDBean;

import java.util.List;

/**
 * Asks the server for the map of the products' ad ids to the ad position ids.
 */
public final class AdProdIdLoader {

    private static final String MAPPING_PATH = "/api/ad/prodpos";
    private static volatile AdProdIdLoader instance;

    private AdProdIdLoader() {
    }

    public static AdProdIdLoader getInstance(Context context) {
        if (instance == null) {
            synchronized (AdProdIdLoader.class) {
                if (instance == null) {
                    instance = new AdProdIdLoader();
                }
            }
        }
        return instance;
    }

    public void loadMapping(ConfigCallback<List<AdProdID2PosAdIDBean>> callback) {
        ProviderFactory.lookup(RequestBuilder.buildUrl(MAPPING_PATH)).execute(new IResponse<JSONArray>() {
            @Override
            public void onSuccess(JSONArray list) {
                if (list == null) {
                    callback.onFail("no mapping");
                } else {
                    callback.onSuccess(JSON.parseArray(list.toJSONString(), AdProdID2PosAdIDBean.class));
                }
            }

            @Override
            public void onFailure(String code, String message) {
                callback.onFail(message);
            }
        });
    }
}
