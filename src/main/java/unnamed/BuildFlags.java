package unnamed;

import android.content.pm.ApplicationInfo;

import com.blankj.utilcode.util.Utils;

/**
 * The build's flags: whether the app is a debuggable build.
 */
public final class BuildFlags {

    private BuildFlags() {
    }

    public static boolean isDebuggable() {
        return (Utils.getApp().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
