/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e, not served here): the data of a loaded native
 * ad. The stand-in SDK loads none, so nothing implements it.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeUnifiedADData {
    boolean isAppAd();

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    int getAdPatternType();

    AppMiitInfo getAppMiitInfo();

    void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params, List<View> clickViews);

    void setNativeAdEventListener(NativeADEventListener listener);

    void bindMediaView(MediaView view, VideoOption option, NativeADMediaListener listener);

    void destroy();

    /** The app's registration info of a download ad. */
    interface AppMiitInfo {
        String getAppName();
    }
}
