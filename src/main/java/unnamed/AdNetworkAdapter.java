package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/**
 * The common part of the ad network adapters: the source they load (its request, config item and
 * ids), the listener that hears the ad, the ad's price and extra info once loaded, and the
 * failure: its message is recorded, and the listener hears it once (onAdFailed).
 */
public abstract class AdNetworkAdapter {

    public static final String NO_FILL = "no fill";

    protected final Context context;
    protected final AdRequest adRequest;
    protected final PositionConfigBean.PositionConfigItem positionItem;
    protected final AdListener adListener;
    protected final AdConfig adConfig;
    protected final String positionId;
    protected final AdShowRecord reporter = new AdShowRecord();
    protected final AdShowRecord statistics = reporter;

    protected double ecpm;
    protected String ecpmLevel;
    protected Map<String, Object> extraInfo;
    protected String errorMessage;
    private boolean failed;

    protected AdNetworkAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem,
                               AdListener adListener, AdConfig adConfig, String positionId) {
        this.context = context;
        this.adRequest = adRequest;
        this.positionItem = positionItem;
        this.adListener = adListener;
        this.adConfig = adConfig;
        this.positionId = positionId;
    }

    public abstract void loadAd();

    /** The id of the source at its network (the ad unit). */
    protected String unitId() {
        return positionItem == null ? "" : positionItem.getAdId();
    }

    public AdRequest getRequest() {
        return adRequest;
    }

    public AdRequest getAdSource() {
        return adRequest;
    }

    public PositionConfigBean.PositionConfigItem getPositionItem() {
        return positionItem;
    }

    public PositionConfigBean.PositionConfigItem getPositionConfig() {
        return positionItem;
    }

    public Activity getActivity() {
        return context instanceof Activity ? (Activity) context : SdkFacade.getTopActivity();
    }

    public ContextWrapper getContextWrapper() {
        return context instanceof ContextWrapper ? (ContextWrapper) context : null;
    }

    protected void recordEcpm(double ecpm, String level) {
        this.ecpm = ecpm;
        this.ecpmLevel = level;
    }

    public void setExtraInfo(Map<String, Object> extraInfo) {
        this.extraInfo = extraInfo;
    }

    /** Records the failure's message. */
    public void recordErrorMessage(String message) {
        this.errorMessage = message;
    }

    /** The load failed: the listener hears it, once. */
    public void notifyLoadFailed() {
        if (failed) {
            return;
        }
        failed = true;
        if (adListener != null) {
            adListener.onAdFailed(errorMessage == null ? NO_FILL : errorMessage);
        }
    }

    /** Records the failure's message, and the listener hears it. */
    protected void fail(String message) {
        recordErrorMessage(message);
        notifyLoadFailed();
    }

    public void destroy() {
    }

    public void showAd(Activity activity) {
    }

    public boolean isRewardAd() {
        return false;
    }

    public boolean isVideoAd() {
        return false;
    }
}
