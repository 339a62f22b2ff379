/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): XYAdHandler, the
 * handler of one ad position. No ad network is reachable, so every load answers "no fill"
 * through the listener, later on the main looper, and every ad path takes its failure branch.
 * With no ad loaded, the ad's own values answer "none" (null, false, 0) and show answers
 * onAdShowFailed. The app calls some members by the SDK's obfuscated names: oooO0O00 sets the
 * listener, ooOoO0O0 loads, oOOO0000 shows, o0Oo0o0O destroys, ooO0OO0O gives the loaded loader.
 * The handler makes no loaders (no ad network is in this build), keeps no cached ads and no
 * waterfall of its own: its waterfall values answer "none".
 */
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.common.base.common.ad.XYAdPath;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.UUID;

import unnamed.AdConfig2;
import unnamed.AdInstance;
import unnamed.AdListener2;
import unnamed.AdCacheEntry;
import unnamed.AdPoolItemTask;
import unnamed.AdRequest;
import unnamed.BaseAdHandler;
import unnamed.StrategyConfig;

public class XYAdHandler {
    public static final String NO_FILL = "no fill";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final XYAdRequest request;
    private final AdConfig2 config;
    private AdListener2 listener;
    private AdLoader adLoader;
    private XYAdPath adPath;
    private String scene;
    private String extra;
    private String customData;
    private String requestId;
    private boolean loading;

    public XYAdHandler(Context context, XYAdRequest request, AdConfig2 config) {
        this(context, request, config, null);
    }

    public XYAdHandler(Context context, XYAdRequest request, AdConfig2 config, AdListener2 listener) {
        this.context = context;
        this.request = request;
        this.config = config;
        this.listener = listener;
    }

    /** Sets the listener. */
    public void oooO0O00(AdListener2 listener) {
        this.listener = listener;
    }

    public void setAdListener(AdListener2 listener) {
        this.listener = listener;
    }

    public void setTag(String tag) {
        this.extra = tag;
    }

    /** Loads the ad of a high-eCPM pool position. */
    public void load(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long requestTime, long loadTime) {
        load();
    }

    /** Loads the ad of a bottom pool position. */
    public void load(AdPoolItemTask task) {
        load();
    }

    /** Loads an ad: the answer, "no fill", comes on the main looper. */
    public void load() {
        loading = true;
        requestId = UUID.randomUUID().toString();
        mainHandler.post(() -> {
            loading = false;
            if (listener != null) {
                listener.onAdFailed(NO_FILL);
            }
        });
    }

    /** Loads an ad. */
    public void ooOoO0O0() {
        load();
    }

    /** Loads the ad kept for a push: there is none, so the answer is "no fill" too. */
    public void loadPushCacheSafe() {
        load();
    }

    /** Shows the loaded ad: none is loaded, so the listener hears onAdShowFailed. */
    public void showWithOrientation(Activity activity, int orientation) {
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdShowFailed();
            }
        });
    }

    /** Shows the loaded ad. */
    public void oOOO0000(Activity activity) {
        showWithOrientation(activity, -1);
    }

    /** Destroys the ad: pending answers are dropped and the listener let go. */
    public void destroyAd() {
        mainHandler.removeCallbacksAndMessages(null);
        listener = null;
        loading = false;
    }

    public void destroy() {
        o0Oo0o0O();
    }

    public void show(Activity activity) {
        oOOO0000(activity);
    }

    public void pause() {
        pauseAd();
    }

    /** Destroys the ad. */
    public void o0Oo0o0O() {
        destroyAd();
    }

    public void release() {
        destroyAd();
    }

    public void refreshAd() {
        destroyAd();
    }

    /** Drops pending answers; the handler can load again. */
    public void resetAdState() {
        mainHandler.removeCallbacksAndMessages(null);
        loading = false;
    }

    /** Nothing plays, so there is nothing to pause. */
    public void pauseAd() {
    }

    public boolean isLoading() {
        return loading;
    }

    public String getRequestId() {
        return requestId;
    }

    public AdConfig2 getSlotConfig() {
        return config;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getScene() {
        return scene;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setCustomData(String customData) {
        this.customData = customData;
    }

    public void setAdPath(XYAdPath adPath) {
        this.adPath = adPath;
    }

    public void setAdLoader(AdLoader adLoader) {
        this.adLoader = adLoader;
    }

    public AdLoader getAdLoader() {
        return adLoader;
    }

    // The handler's waterfall: no loaders, no cached ads.

    public String getSourceName() {
        return request == null ? null : request.getPlacementId();
    }

    public String getCacheKeyPrefix() {
        return String.valueOf(getSourceName());
    }

    public String getCustomCacheKey() {
        return getCacheKeyPrefix() + "-custom";
    }

    public String getProductId() {
        return getSourceName();
    }

    public String getAdStyle() {
        return null;
    }

    public int getPositionType() {
        return 0;
    }

    public AdConfig2 getAdConfig() {
        return config;
    }

    /** Makes the loader of an ad source: no ad network is in this build, so none. */
    public AdLoader createLoader(String sourceType, String positionId, int tag) {
        return null;
    }

    public AdLoader obtainLoader(boolean allowOverdraft, boolean canReuse) {
        return adLoader;
    }

    public AdLoader getLoader() {
        return adLoader;
    }

    public AdLoader ooO0OO0O() {
        return adLoader;
    }

    public BaseAdHandler getEndHandler() {
        return null;
    }

    public AdCacheEntry getCacheEntry(String key) {
        return new AdCacheEntry();
    }

    public boolean isBottomAdEnabled() {
        return false;
    }

    public boolean isPositionAvailable(String positionId) {
        return false;
    }

    /** A loader of the waterfall failed; the handler has no waterfall of its own to go on with. */
    public void onLoadFail(String source, AdLoader loader) {
    }

    public void removeCachedLoader(String key, AdLoader loader) {
        if (adLoader == loader) {
            adLoader = null;
        }
    }

    public void notifyPosition(String positionId) {
    }

    public void updatePriceConfig(String positionId, StrategyConfig.ConfigItem config) {
    }

    public void reportLoadResult(String positionId, boolean success) {
    }

    // The loaded ad's values: no ad is ever loaded.

    public AdInstance getAdInstance() {
        return null;
    }

    public AdInstance getCurrentAdInstance() {
        return null;
    }

    public AdRequest getAdInfo() {
        return null;
    }

    public boolean hasCachedAd() {
        return false;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isAdAvailable() {
        return false;
    }

    public boolean isPreloaded() {
        return false;
    }

    public boolean isExpired() {
        return false;
    }

    public boolean isClosed() {
        return false;
    }

    public boolean canShowVideo() {
        return false;
    }

    public boolean isRewardedAd() {
        return false;
    }

    public boolean isVideoAd() {
        return false;
    }

    public boolean isDownloadable() {
        return false;
    }

    public boolean isClickable() {
        return false;
    }

    public int getPriority() {
        return 0;
    }

    public int getAdType() {
        return 0;
    }

    public double getEcpm() {
        return 0.0;
    }

    public String getTitle() {
        return null;
    }

    public String getAdNetwork() {
        return null;
    }

    public String getAdSourceName() {
        return null;
    }

    public String getAdSourceId() {
        return null;
    }

    public String getAdUnitId() {
        return null;
    }

    public String getExtraValue(String key) {
        return null;
    }

    public String getParamValue(String key) {
        return null;
    }

    public int getIntParam(String key) {
        return 0;
    }

    // Reports to the SDK's statistics: with no ad there is nothing to report.

    public void trackMGet() {
    }

    public void trackMPrepare() {
    }

    public void reportHighEcpm(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, long price, long ecpm) {
    }

    /** Records the prices that a waterfall settled. */
    public static class PriceRecorder {
        private final XYAdHandler handler;

        public PriceRecorder(XYAdHandler handler) {
            this.handler = handler;
        }

        public void record(StrategyConfig.ConfigItem config) {
        }
    }

    /** Whether the handler's ad came from the cache: none is cached. */
    public static class CacheChecker {
        private final XYAdHandler handler;

        public CacheChecker(XYAdHandler handler) {
            this.handler = handler;
        }

        public boolean isCached() {
            return handler.hasCachedAd();
        }
    }

    /** Tells the handler's listener the waterfall's result: with no ad, "no fill". */
    public static class Notifier {
        private final XYAdHandler handler;

        public Notifier(XYAdHandler handler) {
            this.handler = handler;
        }

        public void notifyResult() {
            handler.mainHandler.post(() -> {
                if (handler.listener != null) {
                    handler.listener.onAdFailed(NO_FILL);
                }
            });
        }
    }
}
