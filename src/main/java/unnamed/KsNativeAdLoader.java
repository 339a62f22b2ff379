/*
 * Loads a single native ad through KsAdSDK for BaseNativeAdLoader. load runs requestNativeAd via
 * runOnLoader, and the SDK callback either keeps the first returned ad, wraps it in AdWrapper2 and
 * tells adListener, or ends loading and reports an error. show defers to doShow, and getAdInfo
 * reads a private AdInfo field of the kept ad by reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdLoader extends BaseNativeAdLoader {

    private KsNativeAd nativeAd;

    public KsNativeAdLoader(Context context, AdRequest request, PositionConfigBean.PositionConfigItem config, AdListener listener, AdConfig2 adConfig, String positionName) {
        super(context, request, config, listener, adConfig, positionName);
    }

    @Override
    public boolean isNative() {
        return true;
    }

    /**
     * 通过反射获取快手广告信息
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // nativeAd is set only by a successful load. The field name comes from StringDecryptor,
        // and a missing field throws to the caller.
        Class<?> aClass = nativeAd.getClass();
        Field ksAdInfo = aClass.getDeclaredField(StringDecryptor.decrypt(""));
        ksAdInfo.setAccessible(true);
        AdInfo adInfo = (AdInfo) ksAdInfo.get(nativeAd);
        return adInfo;
    }

    @Override
    public void load() {
        runOnLoader(this::requestNativeAd);
    }

    @Override
    public void show(Activity activity) {
        doShow();
    }

    /**
     * 请求广告
     */
    private void requestNativeAd() {
        KsAdSDK.getLoadManager().loadNativeAd(newRequestBuilder().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                StringDecryptor.decrypt("");
                // On SDK failure the code and message are joined with a StringDecryptor string in
                // the reported error.
                finishLoading();
                onLoadError(code + StringDecryptor.decrypt("") + msg);
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> datas) {
                // Only the first ad is used; a null list, an empty list or a null first element
                // takes the error path.
                if (null != datas && !datas.isEmpty() && null != datas.get(0)) {
                    nativeAd = datas.get(0);
                    setExtraInfo(nativeAd.getMediaExtraInfo());
                    adWrapper = new AdWrapper2(nativeAd, adListener);
                    if (null != adListener) {
                        adListener.onAdLoaded();
                    }
                } else {
                    finishLoading();
                    onLoadError(StringDecryptor.decrypt(""));
                }
            }
        });
    }
}
