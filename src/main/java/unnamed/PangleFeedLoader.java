/*
 * Pangle feed-ad loader. loadAd builds an AdSlot and asks the SDK for one feed ad. The first ad
 * returned is kept, wrapped in an AdInteractionHandler with the listener and this loader, its
 * media extra info is handled, and listeners are told it loaded. getBidToken reuses the same slot
 * builder, which adds the bid response when one is present. destroyAd releases the stored ad, and
 * showing defers to showLoadedAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class PangleFeedLoader extends BaseFeedAdLoader {

    /* feed 广告数据 */
    private TTFeedAd feedAd;

    public PangleFeedLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, AdConfig adConfig, String s) {
        super(context, adRequest, configItem, adListener, adConfig, s);
        // Set in the constructor so every slot built by buildAdSlot requests render control.
        renderControlSupported = true;
    }

    /**
     * 构建广告参数
     */
    private AdSlot buildAdSlot() {
        // 1. 构建 AdSlot
        AdSlot.Builder adSlotBuilder = new AdSlot.Builder()
                .setCodeId(codeId)                                                      // 穿山甲后台申请的 Feed 广告 ID
                .setSupportDeepLink(true)                                               // 设置是否支持 DeepLink
                .setAdCount(1)                                                          // 广告数量
                .setImageAcceptedSize(640, 320)                                         // 图片尺寸，单位像素
                .setUserID(getUserId())                                                 // 用户 ID
                .setMediaExtra(getMediaExtra())                                         // 扩展参数
                .setOrientation(1);                                                     // 期望广告的方向
        // configureAdSlot runs after the defaults, and before the render-control and bid options
        // are added.
        configureAdSlot(adSlotBuilder);
        // 2. 按需开启渲染控制
        if (renderControlSupported) {
            adSlotBuilder.supportRenderControl();
        }
        // 3. 如果为竞价方式添加 withBid(String ext) 接口
        if (!TextUtils.isEmpty(bidResponse)) {
            // Only added when bidResponse is non-empty, so a plain request carries no bid data.
            adSlotBuilder.withBid(bidResponse);
        }
        return adSlotBuilder.build();
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        if (feedAd != null) {
            feedAd.destroy();
            // Cleared after destroy, so a second destroyAd call skips the SDK call.
            feedAd = null;
        }
    }

    @Override
    public void loadAd() {
        getAdNative().loadFeedAd(buildAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                String msg = StringDecoder.decode("")
                        + positionId + StringDecoder.decode("") + codeId
                        + StringDecoder.decode("") + code + StringDecoder.decode("") + message;
                notifyLoadFailed();
                recordErrorMessage(code + StringDecoder.decode("") + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                String msg = StringDecoder.decode("")
                        + positionId + StringDecoder.decode("") + codeId;
                // A null or empty list fails the load. Otherwise only the first ad is used,
                // matching setAdCount(1).
                if (ads == null || ads.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }
                feedAd = ads.get(0);
                // A new interaction handler is built for each successful load and bound to the
                // newly stored ad.
                nativeAdWrapper = new AdInteractionHandler(feedAd, adListener, PangleFeedLoader.this);
                handleMediaExtraInfo(feedAd.getMediaExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }
        });

    }

    @Override
    public String getBidToken() {
        // Each call builds a fresh AdSlot, so the token reflects the current code ID, extras and
        // bid response. The arguments false and 5 are passed through unchanged.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 5);
    }

    @Override
    public JSONObject getRawResponse() throws Throwable {
        // Reads three nested fields, then calls a method on the last one, all by reflection.
        // Requires a loaded feedAd, and a null link or missing member throws to the caller.
        Object firstField = ReflectUtils.reflect(feedAd)
                .field(StringDecoder.decode(""))
                .get();
        Object secondField = ReflectUtils.reflect(firstField)
                .field(StringDecoder.decode(""))
                .get();
        Object thirdField = ReflectUtils.reflect(secondField)
                .field(StringDecoder.decode(""))
                .get();
        return ReflectUtils.reflect(thirdField)
                .method(StringDecoder.decode("")).get();
    }

    @Override
    public void showOnActivity(Activity activity) {
        showLoadedAd();
    }

}
