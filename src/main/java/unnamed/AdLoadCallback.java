package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.core.XYAdHandler;

/**
 * Everything an ad handler is made from: the SDK handler and position it loads for, the scene,
 * the bid settings, the listener and the load's parameters.
 */
public interface AdLoadCallback {

    XYAdHandler getAdHandler();

    String getPositionId();

    int getBidMode();

    String getSceneId();

    String getAdType();

    AdLoadListener getListener();

    AdConfig2 getStrategy();

    Context getContext();

    int getSlotIndex();

    AdConfigItem getConfigItem();

    boolean isDebug();

    boolean isPreload();

    String getBidToken();

    int getAdSourceId();

    /** The scene and the load parameters of a position's config. */
    class AdConfigItem {
        private String sceneConfig;
        private AdConfig2 adConfig;

        public String getSceneConfig() {
            return sceneConfig;
        }

        public AdConfig2 getAdConfig() {
            return adConfig;
        }
    }
}
