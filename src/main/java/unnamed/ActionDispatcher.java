package unnamed;

import com.blankj.utilcode.util.ActivityUtils;
import com.tools.base.utils.ARouterUtils;

/**
 * Actions a wallpaper page hands on: a user action (reported with its code) and the sign-in.
 */
public final class ActionDispatcher {

    private ActionDispatcher() {
    }

    public static void dispatch() {
        dispatch(0);
    }

    public static void dispatch(int action) {
        EventTracker3.track(StringDecryptor.decrypt(""), action);
    }

    /** Asks the user to sign in (WeChat), from the shown screen. */
    public static void openLogin() {
        ARouterUtils.loginWithWechat(ActivityUtils.getTopActivity(), (ok, how) -> null);
    }
}
