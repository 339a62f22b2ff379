package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

public class SplashAdHelper {

    private final Activity activity;

    public SplashAdHelper(Activity activity) {
        this.activity = activity;
    }

    private View createSplashView() {
        SplashClickEyeManager inst = SplashClickEyeManager.getInstance();
        CSJSplashAd splashAd = inst.getSplashAd();
        if (splashAd == null) {
            return null;
        }
        return inst.startSplashClickEyeAnimation((ViewGroup) activity.findViewById(android.R.id.content), new SplashClickEyeManager.AnimationCallback() {
            @Override
            public void onAnimationEnd() {
                splashAd.showSplashClickEyeView((ViewGroup) activity.findViewById(android.R.id.content));
                inst.clearSplashData();
            }

            @Override
            public void onAnimationStart(int mode) {

            }
        });
    }

    public void showSplash() {
        SplashClickEyeManager inst = SplashClickEyeManager.getInstance();
        if (inst.isSupportSplashClickEye()) {
            View splahView = createSplashView();
            if (splahView == null) {
                return;
            }
            if (splahView != null) {
                activity.overridePendingTransition(0, 0);
            }
            CSJSplashAd splashAd = inst.getSplashAd();
            ClickEyeListener splashClickEyeListener = new ClickEyeListener(splahView, splashAd);
            if (splashAd != null) {
                splashAd.setSplashClickEyeListener(splashClickEyeListener);
            }
        } else {
            inst.clearSplashData();
        }
    }

    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {

        private SoftReference<View> viewRef;
        private SoftReference<CSJSplashAd> adRef;

        public ClickEyeListener(View view, CSJSplashAd ad) {
            viewRef = new SoftReference<>(view);
            adRef = new SoftReference<>(ad);
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
        }

        @Override
        public void onSplashClickEyeClick() {
        }

        @Override
        public void onSplashClickEyeClose() {
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
                adRef = null;
            }
            SplashClickEyeManager.getInstance().clearSplashData();
        }
    }

}
