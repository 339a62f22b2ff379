package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.xiang.yun.major.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.Collections;
import java.util.Map;

/**
 * The ids (app id, key, secret, bid type) of each ad network, from the policy that the server's
 * ad config carries, by network name.
 */
public final class AdSourceRegistry {

    private static final AdSourceRegistry INSTANCE = new AdSourceRegistry();

    private volatile Map<String, AdSourceIDConfig> configs = Collections.emptyMap();

    private AdSourceRegistry() {
    }

    public static AdSourceRegistry getInstance() {
        return INSTANCE;
    }

    public static void init() {
        reload();
    }

    /** Reads the networks' ids again from the saved policy. */
    public static void reload() {
        String policy = AdConfigManager.getPolicy();
        Map<String, AdSourceIDConfig> parsed = null;
        if (!TextUtils.isEmpty(policy)) {
            try {
                parsed = JSON.parseObject(policy, new TypeReference<Map<String, AdSourceIDConfig>>() {
                });
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        INSTANCE.configs = parsed == null ? Collections.emptyMap() : parsed;
    }

    public Map<String, AdSourceIDConfig> getConfigs() {
        return configs;
    }

    public AdSourceIDConfig getConfig(String sourceType) {
        return configs.get(sourceType);
    }
}
