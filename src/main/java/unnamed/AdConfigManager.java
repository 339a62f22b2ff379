package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/**
 * The ad configuration that the server sent, kept on the device: the ad config (with the time it
 * came), the ad positions' configs, the high-eCPM pools, the product-to-position map, the policy
 * and the bid strategy.
 */
public final class AdConfigManager {

    private static final String KEY_CONFIG = "config";
    private static final String KEY_CONFIG_TIME = "config_time";
    private static final String KEY_HIGH_ECPM = "high_ecpm";
    private static final String KEY_PROD_POS = "prod_pos";
    private static final String KEY_POLICY = "policy";
    private static final String KEY_STRATEGY = "strategy";
    private static final String KEY_POSITION = "position_";

    private AdConfigManager() {
    }

    private static PrefsStore store() {
        return new PrefsStore(SdkFacade.getApplication(), "ad_config");
    }

    private static <T> T read(String key, Class<T> type) {
        String json = store().getString(key, "");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, type);
    }

    private static void write(String key, Object value) {
        store().putString(key, value == null ? "" : JSON.toJSONString(value));
    }

    public static AdConfig getConfig() {
        return read(KEY_CONFIG, AdConfig.class);
    }

    public static AdConfig getAdConfig() {
        return getConfig();
    }

    public static void saveConfig(AdConfig config) {
        write(KEY_CONFIG, config);
        store().putLong(KEY_CONFIG_TIME, System.currentTimeMillis());
    }

    /** The saved ad config with the time it was saved; null when none was. */
    public static CachedConfig getCachedConfig() {
        AdConfig config = getConfig();
        return config == null ? null : new CachedConfig(config, store().getLong(KEY_CONFIG_TIME, 0));
    }

    public static PositionConfigBean getPositionConfig(String positionId) {
        return read(KEY_POSITION + positionId, PositionConfigBean.class);
    }

    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        return read(KEY_HIGH_ECPM, HighEcpmPositionConfigBean.class);
    }

    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        write(KEY_HIGH_ECPM, config);
    }

    public static Map<String, String> getProdPosMap() {
        String json = store().getString(KEY_PROD_POS, "");
        return TextUtils.isEmpty(json) ? null : JSON.parseObject(json, new TypeReference<Map<String, String>>() {
        });
    }

    public static void saveProdPosMap(Map<String, String> map) {
        write(KEY_PROD_POS, map);
    }

    public static void savePolicy(String policyJson) {
        store().putString(KEY_POLICY, policyJson);
    }

    public static String getPolicy() {
        return store().getString(KEY_POLICY, "");
    }

    /** Forgets the saved configs of the ad positions, so that they are fetched again. */
    public static void clearPositionConfigs() {
        PrefsStore store = store();
        for (String key : SdkFacade.getApplication().getSharedPreferences("ad_config", 0).getAll().keySet()) {
            if (key.startsWith(KEY_POSITION)) {
                store.putString(key, "");
            }
        }
    }

    public static void saveStrategy(StrategyData strategy) {
        write(KEY_STRATEGY, strategy);
    }

    public static boolean hasStrategy() {
        return !TextUtils.isEmpty(store().getString(KEY_STRATEGY, ""));
    }

    /** Bidding is off while no bid strategy has come from the server. */
    public static boolean isBiddingDisabled() {
        return !hasStrategy();
    }
}
