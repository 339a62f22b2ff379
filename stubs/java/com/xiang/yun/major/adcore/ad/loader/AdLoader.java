/*
 * Stand-in for the maker's ad SDK (com.xiang.yun ad core, not served here): AdLoader, the loader
 * of one ad source of a position, linked with the other loaders of its handler's waterfall. No ad
 * network is reachable: a load ends, later on the main looper, as failed ("no fill"), which the
 * owning handler and the listener hear; with no ad loaded, the ad's values answer "none" (null,
 * false, 0). The app calls two members by the SDK's obfuscated names: oO0OooO0 gives the loader's
 * request, oo0O00oo the loader itself for the cache.
 */
package com.xiang.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import unnamed.AdConfig;
import unnamed.AdInstance;
import unnamed.AdListener;
import unnamed.AdRequest;
import unnamed.AdResultBean;
import unnamed.BaseAdHandler;
import unnamed.StrategyConfig;

public abstract class AdLoader {

    public static final String NO_FILL = "no fill";

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final Context context;
    protected final AdRequest adRequest;
    protected final PositionConfigBean.PositionConfigItem positionItem;
    protected final AdListener adListener;
    protected final AdConfig adConfig;
    protected final String positionId;
    private final AdResultBean statistics = new AdResultBean();

    public boolean dispatched;
    public boolean consumed;
    public boolean hasPrice;
    public boolean loadFinished;
    public boolean loadSucceeded;
    public int priority;
    public int rank;

    private XYAdHandler adHandler;
    private BaseAdHandler ownerHandler;
    private AdLoader nextLoader;
    private AdLoader prevLoader;
    private StrategyConfig.ConfigItem priceConfig;
    private boolean loading;
    private boolean timeout;
    private int index;
    private int loadCode = -1;

    public AdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem,
                    AdListener adListener, AdConfig adConfig, String positionId) {
        this.context = context;
        this.adRequest = adRequest;
        this.positionItem = positionItem;
        this.adListener = adListener;
        this.adConfig = adConfig;
        this.positionId = positionId;
        this.priority = positionItem == null ? 0 : positionItem.getPriorityS();
    }

    /** Loads the ad: no network fills it, so the load ends as failed, later on the main looper. */
    public void load() {
        loading = true;
        MAIN.post(() -> {
            loading = false;
            loadFinished = true;
            loadSucceeded = false;
            recordLoadError(-1, NO_FILL);
            reportLoadFailure();
        });
    }

    /** Told when the load failed; the default tells the owning handler and the listener. */
    public void reportLoadFailure() {
        notifyLoadFailed();
    }

    public void recordLoadError(int code, String message) {
        loadCode = code;
    }

    public void notifyLoadFailed() {
        if (ownerHandler != null) {
            ownerHandler.reportLoadFail(getSourceName(), this);
        }
        if (adListener != null) {
            adListener.onAdFailed(NO_FILL);
        }
    }

    public void showOnActivity(Activity activity) {
    }

    public boolean isLoaderEnabled() {
        return true;
    }

    public void destroyAd() {
        MAIN.removeCallbacksAndMessages(null);
    }

    public void destroy() {
        destroyAd();
    }

    public void cancel() {
        loading = false;
    }

    public void onDispatch() {
    }

    public void markTimeout() {
        timeout = true;
        loadFinished = true;
    }

    public void applyPriceConfig(StrategyConfig.ConfigItem config, Object extra) {
        this.priceConfig = config;
    }

    // The waterfall's links.

    public AdLoader getNextLoader() {
        return nextLoader;
    }

    public void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    public AdLoader getPrevLoader() {
        return prevLoader;
    }

    public void setPrevLoader(AdLoader prevLoader) {
        this.prevLoader = prevLoader;
    }

    public BaseAdHandler getOwnerHandler() {
        return ownerHandler;
    }

    public void setOwnerHandler(BaseAdHandler ownerHandler) {
        this.ownerHandler = ownerHandler;
        this.adHandler = ownerHandler == null ? null : ownerHandler.getAdHandler();
    }

    public XYAdHandler getAdHandler() {
        return adHandler;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    // The source's values.

    public AdRequest getAdInfo() {
        return adRequest;
    }

    public AdRequest getSource() {
        return adRequest;
    }

    public String getSourceType() {
        return positionItem == null ? null : positionItem.getSourceType();
    }

    public String getSourceId() {
        return positionItem == null ? null : positionItem.getAdId();
    }

    public String getSourceName() {
        return getSourceType();
    }

    public String getAdSource() {
        return getSourceType();
    }

    public String getAdUnitId() {
        return getSourceId();
    }

    public String getPositionId() {
        return positionId;
    }

    public String getLoaderKey() {
        return positionId + "-" + getSourceId() + "-" + index;
    }

    public String getCacheKey() {
        return getLoaderKey();
    }

    public int getPriority() {
        return priority;
    }

    public int getWeight() {
        return 0;
    }

    public int getAdType() {
        return positionItem == null ? 0 : positionItem.getAdPositionType();
    }

    public int getTimeoutMillis() {
        return 10_000;
    }

    public int getLoadCode() {
        return loadCode;
    }

    public AdResultBean getStatisticsAdBean() {
        return statistics;
    }

    public XYAdRequest oO0OooO0() {
        return new XYAdRequest(positionId);
    }

    public AdLoader oo0O00oo() {
        return this;
    }

    // The loaded ad's values: no ad is ever loaded.

    public AdInstance getAdInstance() {
        return null;
    }

    public double getEcpm() {
        return 0;
    }

    public double getPrice() {
        return 0;
    }

    public boolean isBidding() {
        return false;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isTimeout() {
        return timeout;
    }

    public boolean isLoadSucceed() {
        return loadFinished && loadSucceeded;
    }

    public boolean isLoadFailed() {
        return loadFinished && !loadSucceeded;
    }

    public boolean isExpired() {
        return false;
    }

    public boolean isValid() {
        return !isLoadFailed();
    }

    public boolean isFirstLoad() {
        return index == 0;
    }

    public boolean isSecondLoad() {
        return index == 1;
    }

    public boolean isThirdLoad() {
        return index == 2;
    }
}
