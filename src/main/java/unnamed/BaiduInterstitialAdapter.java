package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.global.AdSourceType;

import java.util.HashMap;

public class BaiduInterstitialAdapter extends BaseInterstitialAdapter {
    private ExpressInterstitialAd interstitialAd;

    public BaiduInterstitialAdapter(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener adListener, AdConfig2 adWorkerParams, String adSourceConfigBean) {
        super(context, adRequest, positionConfigItem, adListener, adWorkerParams, adSourceConfigBean);
    }

    @Override
    public void loadAd() {
        interstitialAd = new ExpressInterstitialAd(context, positionId);
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADExposed() {
                String str1 = StringDecryptor.o0Ooo000("");

                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADExposureFailed() {
                recordShowFailure(-100, StringDecryptor.o0Ooo000(""));
            }

            @Override
            public void onADLoaded() {
                String str1 = StringDecryptor.o0Ooo000("");



            }

            @Override
            public void onAdCacheFailed() {
                String str1 = StringDecryptor.o0Ooo000("");

            }

            @Override
            public void onAdCacheSuccess() {
                String str1 = StringDecryptor.o0Ooo000("");

            }

            @Override
            public void onAdClick() {
                String str1 = StringDecryptor.o0Ooo000("");

                if (adListener != null) {
                    adListener.onAdClicked();

                }
            }

            @Override
            public void onAdClose() {
                String str1 = StringDecryptor.o0Ooo000("");


                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdFailed(int errorCode, String msg) {
                String str = StringDecryptor.o0Ooo000("");

                recordLoadFailure(errorCode, msg);
                afterLoadFailed();
            }

            @Override
            public void onLpClosed() {
                String str1 = StringDecryptor.o0Ooo000("");

            }

            @Override
            public void onNoAd(int errorCode, String msg) {
                String str1 = StringDecryptor.o0Ooo000("");

                recordLoadFailure(errorCode, msg);
                afterLoadFailed();
            }

            @Override
            @Deprecated
            //官方废弃的，不要调用此api
            public void onVideoDownloadFailed() {
                String str1 = StringDecryptor.o0Ooo000("");
            }

            @Override
            @Deprecated
            public void onVideoDownloadSuccess() {
                if (isBiddingMode()){
                    double cpm = parseEcpm(interstitialAd.getECPMLevel());
                    setEcpm(cpm);
                }

                if (adListener != null) {
                    String str1 = StringDecryptor.o0Ooo000("");

                    adListener.onAdLoaded();

                }
            }
        });

        //开始请求参数
        interstitialAd.setRequestParameters(createRequestParametersBuilder().build());
        interstitialAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        if (interstitialAd != null) {

            if (interstitialAd.isReady()) {
                interstitialAd.show(activity);
            } else {
                recordShowFailure(-100, StringDecryptor.o0Ooo000(""));

            }
        } else {
            recordShowFailure(-100, StringDecryptor.o0Ooo000(""));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }

    @Override
    public Object getAdObject() throws Throwable {
        // Reads the SDK's internal ad object through two levels of reflection
        ReflectUtils wrapper = ReflectUtils.reflect(interstitialAd);
        Object renewFlowProxy = wrapper.field(StringDecryptor.o0Ooo000("")).get();
        Object mExprotedObj = ReflectUtils.reflect(renewFlowProxy).field(StringDecryptor.o0Ooo000("")).get();

        return mExprotedObj;
    }

    @Override
    public void onBidFailed(AdLoader adLoader) {
        super.onBidFailed(adLoader);
        if (interstitialAd != null) {
            //bidding失败结果反馈
            String adId = getBiddingFailReason();
            HashMap<String, Object> extMap = buildBiddingFailInfo(adLoader);
            String str = StringDecryptor.o0Ooo000("") + getAdSource().getSourceType()
                    + StringDecryptor.o0Ooo000("") + positionId + StringDecryptor.o0Ooo000("") + adId
                    + StringDecryptor.o0Ooo000("") + extMap.toString();
            interstitialAd.biddingFail(adId, extMap);

        }
    }
}
