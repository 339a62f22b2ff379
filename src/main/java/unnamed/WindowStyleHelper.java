package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ScreenUtils;

/** Window style of full-screen previews: a transparent status bar, or full screen. */
public final class WindowStyleHelper {

    private WindowStyleHelper() {
    }

    public static void applyStyle(Activity activity, boolean fullScreen) {
        BarUtils.transparentStatusBar(activity);
        if (fullScreen) {
            ScreenUtils.setFullScreen(activity);
        }
    }
}
