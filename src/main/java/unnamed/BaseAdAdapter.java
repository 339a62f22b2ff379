package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.global.AdSourceType;

import org.json.JSONObject;

import java.util.Map;

/**
 * The base of the Tencent GDT adapters. Each adapter names the network's steps its own way
 * (a loss notice is sendLoss, sendLossNotification or reportLoss...): the base offers each name,
 * doing nothing unless the adapter overrides it. The source's ids, price and flags stand under
 * the names the adapters read them by.
 */
public abstract class BaseAdAdapter extends AdNetworkAdapter {

    protected final ContextWrapper hostContext;
    protected final String unitId;
    protected final String posId;
    protected final String codeId;
    protected final String adId;
    protected final String slotId;
    protected final String slotName;
    protected final String channel;
    protected final String adToken;
    protected final String bidToken;
    protected final String extra;
    protected final String extraData;
    protected final AdListener listener;
    protected final boolean autoDownload;
    protected final int videoMode;
    protected final int videoMuteMode;
    protected int winPrice;
    protected int bidPrice;
    protected boolean loaded;
    protected boolean adReady;
    protected boolean videoReady;

    public BaseAdAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionItem,
                         AdListener adListener, AdConfig adConfig, String slot) {
        super(context, adRequest, positionItem, adListener, adConfig, slot);
        this.hostContext = context instanceof ContextWrapper ? (ContextWrapper) context : new ContextWrapper(context);
        this.unitId = unitId();
        this.posId = unitId;
        this.codeId = unitId;
        this.adId = unitId;
        this.slotId = slot;
        this.slotName = slot;
        this.channel = adRequest == null ? null : adRequest.getSourceType();
        this.adToken = null;
        this.bidToken = null;
        this.extra = null;
        this.extraData = null;
        this.listener = adListener;
        this.autoDownload = false;
        this.videoMode = 0;
        this.videoMuteMode = 0;
    }

    public AdRequest getAdInfo() {
        return adRequest;
    }

    public AdSourceType getAdSourceType() {
        return null;
    }

    // The price and extra info of the loaded ad.

    public void setEcpm(int ecpm, String level) {
        recordEcpm(ecpm, level);
        winPrice = ecpm;
        bidPrice = ecpm;
    }

    public void updateEcpm(int ecpm, String level) {
        setEcpm(ecpm, level);
    }

    public void handleEcpm(int ecpm, String level) {
        setEcpm(ecpm, level);
    }

    public void applyEcpm(int ecpm, String level) {
        setEcpm(ecpm, level);
    }

    public void updateExtraInfo(Map<String, Object> extraInfo) {
        setExtraInfo(extraInfo);
    }

    public void handleExtraInfo(Map<String, Object> extraInfo) {
        setExtraInfo(extraInfo);
    }

    // The failure: record its message, hear it (once), or both.

    public void reportError(String message) {
        recordErrorMessage(message);
    }

    public void reportLoadError(String message) {
        recordErrorMessage(message);
    }

    public void notifyLoadError(String message) {
        fail(message);
    }

    public void setFailReason(String message) {
        fail(message);
    }

    public void failAd(String message) {
        fail(message);
    }

    /** No further adapter of the position is here to load: the load failed. */
    public void loadNextAdapter() {
        notifyLoadFailed();
    }

    /** The shown ad met an error. */
    public void onAdError(int code, String message) {
        recordErrorMessage(message);
        if (adListener != null) {
            adListener.onAdError();
        }
    }

    /** The bid's result (the winner, its price, the reason); nothing bids here. */
    public void reportFailure(String winner, int price, int reason) {
    }

    public void reportResult(String winner, int price, int reason) {
    }

    public void notifyResult(String winner, int price, int reason) {
    }

    public void onLoadError(String winner, int price, int reason) {
    }

    public void recordBidResult(String winner, int price, int reason) {
    }

    public void clearAd() {
        destroy();
    }

    public void release() {
        destroy();
    }

    public RewardVideoAD createRewardVideoAd(Context context, String posId, RewardVideoADListener listener, boolean volumeOn) {
        return new RewardVideoAD(context, posId, listener, volumeOn);
    }

    // The network's steps under the adapters' names.

    public void sendLoss(String winner, int price) {
    }

    public void sendLossNotification(String winner, int price) {
    }

    public void reportLoss(String winner, int price) {
    }

    public void sendWin() {
    }

    public void sendWinNotification() {
    }

    public void sendWinNotice() {
    }

    public void reportWin() {
    }

    public void show2(Activity activity) {
    }

    public void showOnActivity(Activity activity) {
    }

    public boolean isAdValid() {
        return false;
    }

    public boolean isBidding() {
        return false;
    }

    public boolean supportsBidding() {
        return false;
    }

    public boolean isSupportFullScreen() {
        return false;
    }

    public boolean isSupportVideo() {
        return false;
    }

    public boolean isRewardSource() {
        return false;
    }

    public boolean isVideoSource() {
        return false;
    }

    public JSONObject getRawResponse() throws Throwable {
        return null;
    }

    public JSONObject getResponseJson() throws Throwable {
        return null;
    }

    public JSONObject getJsonData() throws Throwable {
        return null;
    }

    public JSONObject getReflectedInfo() throws Throwable {
        return null;
    }
}
