/*
 * Deprecated Baidu banner loader that keeps an AdView and an atomic loaded flag. attachBannerView
 * puts the banner into the configured container while hiding it, showOnActivity only makes that
 * container visible, and the loader reports itself as disabled.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.AdView;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 百度横幅加载器
 */
@Deprecated
public class BaiduBannerLoader extends AdLoader {

    /* 百度横幅视图 */
    private AdView bannerView;

    /* 是否已加载 */
    private final AtomicBoolean loadedFlag = new AtomicBoolean(false);

    public BaiduBannerLoader(Context context, AdRequest adRequest, PositionConfigBean.PositionConfigItem configItem, AdListener adListener, AdConfig adConfig, String s) {
        super(context, adRequest, configItem, adListener, adConfig, s);
    }

    /**
     * The container is hidden before the banner is added, so the banner stays out of sight until
     * showOnActivity sets the container visible. The banner fills the container in both
     * directions.
     */
    private void attachBannerView() {
        adConfig.getContainer().setVisibility(View.GONE);
        adConfig.getContainer().addView(bannerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
    }

    @Override
    public void showOnActivity(Activity activity) {
        adConfig.getContainer().setVisibility(View.VISIBLE);
    }

    @Override
    public void reportLoadFailure() {
        // The fixed code -100 and its message are stored before failure is notified, so the error
        // is recorded when listeners are told.
        recordLoadError(-100, StringDecoder.decode(""));
        notifyLoadFailed();
    }

    @Override
    public boolean isLoaderEnabled() {
        // Always false, whatever the configuration.
        return false;
    }
}
