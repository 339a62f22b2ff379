package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

/**
 * The splash ad's "click eye": the small window that a CSJ splash ad shrinks into on the next
 * screen. It holds the splash ad that asked for one; the stand-in SDK shows none, so there is none.
 */
public final class SplashClickEyeManager {

    private static final SplashClickEyeManager INSTANCE = new SplashClickEyeManager();

    private CSJSplashAd splashAd;
    private View splashView;

    private SplashClickEyeManager() {
    }

    public static SplashClickEyeManager getInstance() {
        return INSTANCE;
    }

    public CSJSplashAd getSplashAd() {
        return splashAd;
    }

    public boolean isSupportSplashClickEye() {
        return splashAd != null && splashView != null;
    }

    /** Moves the splash view into the content as the small window; null when there is none. */
    public View startSplashClickEyeAnimation(ViewGroup content, AnimationCallback callback) {
        if (splashView == null || content == null) {
            return null;
        }
        ViewUtils.removeFromParent(splashView);
        content.addView(splashView);
        callback.onAnimationStart(0);
        callback.onAnimationEnd();
        return splashView;
    }

    public void clearSplashData() {
        splashAd = null;
        splashView = null;
    }

    /** Told when the move into the small window starts and ends. */
    public interface AnimationCallback {
        void onAnimationStart(int mode);

        void onAnimationEnd();
    }
}
