/*
 * Loads one GDT native express ad sized to the container's width, optionally for bidding with a
 * bid token, and renders it into a centered wrapper when shown. The SDK listener created in loadAd
 * stores the first returned view in expressAdView, applies its eCPM, marks adReady and forwards
 * click, close and exposure events to adListener. Win and loss notices and the reflective
 * raw-response read all act on that stored view, so they only apply after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.util.AdError;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Gdt native express loader.
 */
public class GdtNativeExpressLoader extends BaseAdAdapter {

    /**
     * Null until onADLoaded succeeds. getRawResponse assumes it is set.
     */
    private NativeExpressADView expressAdView;

    public GdtNativeExpressLoader(Context context, AdRequest adRequest,
                                  PositionConfigBean.PositionConfigItem positionItem,
                                  AdListener adListener,
                                  AdConfig baseAdConfig,
                                  String thirdAppId) {
        super(context, adRequest, positionItem, adListener, baseAdConfig, thirdAppId);
    }

    /**
     * Given to ViewHelper.bindRelease in showOnActivity as the release action for the shown view.
     */
    private void destroyExpressAd() {
        if (expressAdView != null) {
            expressAdView.destroy();
        }
    }

    @Override
    public void reportLoss(String bidder, int winPrice) {
        // Goes only to a loaded view, passing the winning price, a fixed value of 1 and the
        // winning bidder to the SDK.
        if (expressAdView != null) {
            String msg = StringDecoder.decode("") + getAdSource().getSourceType()
                    + StringDecoder.decode("") + codeId
                    + StringDecoder.decode("")
                    + bidder + StringDecoder.decode("") + winPrice;
            expressAdView.sendLossNotification(winPrice, 1, bidder);
        }
    }

    @Override
    public void loadAd() {
        NativeExpressAD.NativeExpressADListener expressListener = new NativeExpressAD.NativeExpressADListener() {

            @Override
            public void onADLoaded(List<NativeExpressADView> adViews) {
                String msg = StringDecoder.decode("");
                // A null or empty list counts as a failed load. Otherwise only the first view is
                // kept, since loadAD asks for one ad.
                if (adViews == null || adViews.isEmpty()) {
                    notifyLoadFailed();
                    return;
                }
                expressAdView = adViews.get(0);
                com.qq.e.comm.pi.AdData adData = expressAdView.getBoundData();
                if (adData != null) {
                    // The eCPM and its level come from the bound data, when the SDK supplies it.
                    applyEcpm(adData.getECPM(), adData.getECPMLevel());
                }
                handleExtraInfo(expressAdView.getExtraInfo());
                // adReady is set before onAdLoaded, so code reacting to the callback sees the ad
                // as ready.
                adReady = true;
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override // 渲染成功
            public void onRenderSuccess(NativeExpressADView view) {
                String msg = StringDecoder.decode("");
            }

            @Override    // 无广告
            public void onNoAD(AdError error) {
                String msg = StringDecoder.decode("");
                // A bid result with an empty value, 0 and status 3 is recorded, then failure is
                // notified, then the SDK's code and message are stored joined into one string.
                recordBidResult("", 0, 3);
                notifyLoadFailed();
                recordErrorMessage(error.getErrorCode() + StringDecoder.decode("") + error.getErrorMsg());
            }

            @Override    // 点击
            public void onADClicked(NativeExpressADView arg0) {
                String msg = StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override    // 广告关闭
            public void onADClosed(NativeExpressADView arg0) {
                String msg = StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override    // 曝光
            public void onADExposure(NativeExpressADView arg0) {
                String msg = StringDecoder.decode("");
                if (adListener != null) {
                    adListener.onAdExposed();
                }
            }

            @Override    // 离开应用
            public void onADLeftApplication(NativeExpressADView arg0) {
                String msg = StringDecoder.decode("");
            }

            @Override    // 渲染失败
            public void onRenderFail(NativeExpressADView arg0) {
                String msg = StringDecoder.decode("");
            }

        };

        ContextWrapper contextWrapper = getContextWrapper();
        // Falls back to the host context when no wrapper is available.
        ContextWrapper adContext = contextWrapper != null ? contextWrapper : hostContext;
        // Width in dp defaults to 320. If the container has a measured inner width, that width
        // converted from px replaces it. Example: 1080px minus 20px padding on each side gives
        // 1040px, which is about 347dp at density 3.
        int width = 320;
        AdConfig adConfig = this.adConfig;
        if (adConfig != null && adConfig.getContainer() != null) {
            ViewGroup viewGroup = this.adConfig.getContainer();
            int realWidth = viewGroup.getWidth() - viewGroup.getPaddingLeft() - viewGroup.getPaddingRight();
            // A container not yet laid out reports width 0, so the default is kept.
            if (realWidth > 0) {
                width = SizeUtils.px2dp(realWidth);
            }
        }
        NativeExpressAD nativeExpressAD;
        // A non-empty bid token selects the bidding constructor. Both paths let the SDK choose the
        // height automatically.
        if (TextUtils.isEmpty(bidToken)) {
            nativeExpressAD = new NativeExpressAD(adContext, new ADSize(width, ADSize.AUTO_HEIGHT), codeId, expressListener);
        } else {
            nativeExpressAD = new NativeExpressAD(adContext, new ADSize(width, ADSize.AUTO_HEIGHT), codeId, expressListener, bidToken);
        }
        // Video options (autoplay policy 0, muted) are set before loadAD, so they apply to the
        // requested ad.
        nativeExpressAD.setVideoOption(new VideoOption.Builder()
                .setAutoPlayPolicy(0)
                .setAutoPlayMuted(true)
                .build());
        // Requests exactly one ad, which matches onADLoaded keeping only the first view.
        nativeExpressAD.loadAD(1);
    }

    @Override
    public void sendWinNotice() {
        if (expressAdView != null) {
            // The notice carries the stored bidPrice and is skipped when nothing was loaded.
            expressAdView.sendWinNotification(bidPrice);
        }
    }

    @Override
    public JSONObject getRawResponse() throws Throwable {
        // Walks four levels of SDK fields by reflection to reach a JSONObject. The third and
        // fourth lookups search the superclass. A missing field or null link throws, and the
        // throws clause passes that to the caller.
        Object o1 = ReflectHelper.getFieldValue(expressAdView, expressAdView.getClass(), StringDecoder.decode(""));
        Object o2 = ReflectHelper.getFieldValue(o1, o1.getClass(), StringDecoder.decode(""));
        Object o3 = ReflectHelper.getFieldValue(o2, o2.getClass().getSuperclass(), StringDecoder.decode(""));
        return (JSONObject) ReflectHelper.getFieldValue(o3, o3.getClass().getSuperclass(), StringDecoder.decode(""));
    }

    @Override
    public void showOnActivity(Activity activity) {
        // Skips if nothing is loaded or the view already has a parent, so repeated show calls
        // never add it twice.
        if (expressAdView == null || expressAdView.getParent() != null) {
            return;
        }
        AdConfig adConfig = this.adConfig;
        if (adConfig == null) {
            return;
        }
        ViewGroup adViewGroup = adConfig.getContainer();
        if (adViewGroup == null) {
            return;
        }
        // Rendering is started before the view is attached.
        expressAdView.render();
        // 广告视图 Parent
        FrameLayout.LayoutParams parentLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The wrapper is full width with wrapped height, centered in the container, and the ad
        // view is centered inside it.
        FrameLayout adContainer = new FrameLayout(activity);
        parentLayoutParams.gravity = Gravity.CENTER;
        adViewGroup.addView(adContainer, parentLayoutParams);
        // 广告视图
        FrameLayout.LayoutParams expressAdLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        expressAdLayoutParams.gravity = Gravity.CENTER;
        adContainer.addView(expressAdView, expressAdLayoutParams);
        // The wrapper, the ad view and destroyExpressAd are handed to ViewHelper.bindRelease as
        // its release callback.
        ViewHelper.bindRelease(adContainer, expressAdView, this::destroyExpressAd);
    }

    @Override
    public boolean supportsBidding() {
        // Always true, marking this loader as bidding-capable.
        return true;
    }
}
