package unnamed;

import com.blankj.utilcode.util.AppUtils;

/** Whether the app is in the foreground. */
public final class Foreground {

    private Foreground() {
    }

    public static boolean isActive() {
        return AppUtils.isAppForeground();
    }
}
