package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/**
 * Makes the loader of one ad source of a position, through the SDK handler.
 */
public final class AdRequestFactory {

    private AdRequestFactory() {
    }

    public static AdLoadOutcome create(AdRequestConfig config, PositionConfigBean.PositionConfigItem item,
                                       AdConfig.AdSource source, AdEventListener eventListener) {
        AdLoadOutcome outcome = new AdLoadOutcome();
        if (config.adHandler == null || item == null) {
            outcome.errorMessage = "no ad handler or source";
            return outcome;
        }
        outcome.loader = config.adHandler.createLoader(item.getSourceType(), config.positionId, item.getPriorityS());
        if (outcome.loader == null) {
            outcome.errorMessage = "no loader for ad source " + item.getSourceType();
        }
        return outcome;
    }

    /** The position that loaders are made for. */
    public static class AdRequestConfig {
        public String positionId;
        public boolean preloadEnabled;
        public Context context;
        public PositionConfigBean positionConfig;
        public XYAdHandler adHandler;
        public String sceneConfig;
        public AdConfig2 adConfig;
    }

    /** The loader made, or why none was; whether the user is to be told that several supply. */
    public static class AdLoadOutcome {
        public AdLoader loader;
        public boolean showToast;
        public String errorMessage;
    }
}
