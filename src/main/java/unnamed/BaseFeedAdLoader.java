package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.util.Map;

/**
 * The base of the Pangle (CSJ) adapters: the network's ad loader, the ad slot's common settings,
 * the source's ids and bid under the names the adapters read them by, and the failure (an error
 * is recorded and heard at once). Each step under the adapters' names does nothing unless the
 * adapter overrides it.
 */
public abstract class BaseFeedAdLoader extends AdNetworkAdapter {

    protected final Application application;
    protected final AdListener adCallback;
    protected final AdConfig params;
    protected final String codeId;
    protected final String adId;
    protected final String bidData;
    protected final String bidId;
    protected final String bidResponse;
    protected AdContainerView<?> nativeAdWrapper;
    protected boolean renderControlSupported;
    protected boolean loadFailed;
    protected boolean loadTimedOut;

    public BaseFeedAdLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem,
                            AdListener adListener, AdConfig adConfig, String slot) {
        super(context, adRequest, positionItem, adListener, adConfig, slot);
        this.application = SdkFacade.getApplication();
        this.adCallback = adListener;
        this.params = adConfig;
        this.codeId = unitId();
        this.adId = codeId;
        this.bidData = null;
        this.bidId = null;
        this.bidResponse = null;
    }

    /** Loads the ad; a banner adapter loads it as a banner. */
    @Override
    public void loadAd() {
        loadBannerAd();
    }

    public void loadBannerAd() {
    }

    protected TTAdNative getAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /** The user and extra values that an ad slot carries. */
    protected String getUserId() {
        return TimeUtils2.getUserId();
    }

    protected String getMediaExtra() {
        return positionId;
    }

    /** The settings every ad slot gets: none beyond the adapter's own. */
    protected void applyAdSlotSettings(AdSlot.Builder builder) {
    }

    protected void configureSlot(AdSlot.Builder builder) {
        applyAdSlotSettings(builder);
    }

    protected void configureAdSlot(AdSlot.Builder builder) {
        applyAdSlotSettings(builder);
    }

    public void setMediaExtraInfo(Map<String, Object> info) {
        setExtraInfo(info);
    }

    public void handleMediaExtraInfo(Map<String, Object> info) {
        setExtraInfo(info);
    }

    /** Records the error, and the load failed. */
    public void reportError(String message) {
        loadFailed = true;
        fail(message);
    }

    public void onAdFailed() {
        loadFailed = true;
        notifyLoadFailed();
    }

    public void release() {
        destroy();
    }

    /** Shows the loaded feed ad: the loaded ad is handed to the listener's layout. */
    protected void showLoadedAd() {
        if (nativeAdWrapper != null && adListener != null) {
            adListener.onAdShowed();
        }
    }

    // The network's steps under the adapters' names.

    public AdSourceType getAdSourceType() {
        return null;
    }

    public void show(Activity activity) {
    }

    public void showOnActivity(Activity activity) {
    }

    public void destroyAd() {
    }

    public boolean isBiddingSupported() {
        return false;
    }

    public String getBidToken() {
        return "";
    }

    public String getBiddingToken2() {
        return "";
    }

    public String getBiddingToken3() {
        return "";
    }

    public JSONObject getExtraInfo() throws Throwable {
        return null;
    }

    public JSONObject getRawResponse() throws Throwable {
        return null;
    }
}
