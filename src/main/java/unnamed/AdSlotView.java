package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.xiang.yun.common.base.beans.AdModuleExcitationBean;

public interface AdSlotView {
    Activity getActivity();
    ViewGroup getNativeAdGroup();
    ViewGroup getBannerContainer();
    void showExcitationAd(AdModuleExcitationBean adModuleBanner);
    void loadExcitationAd(AdModuleExcitationBean adModuleBanner);
    void showBanner();
    void setBannerVisible(boolean visible);
    void setCloseable(boolean closeable);
    void hideBanner();
    void onAdClicked();
    void close();
    void setLoading(boolean visible);
    void setFullScreen(boolean fullScreen);

    void showNativeAd();

    void refreshAd();

    void setAdHeight(int height);

    void clearAds();

    void setActionButtons(String actionButtons);

    void onDestroyAd();
}
