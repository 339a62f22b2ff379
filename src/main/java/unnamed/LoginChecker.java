package unnamed;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

/**
 * Checks before the lock-screen setting: "isLogin" asks whether the app may draw over other apps
 * (the permission that the setting needs).
 */
public final class LoginChecker {

    private LoginChecker() {
    }

    public static boolean isLogin(Context context) {
        return hasOverlayPermission(context);
    }

    public static boolean hasOverlayPermission(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }
}
