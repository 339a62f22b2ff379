package unnamed;

import android.app.Activity;
import android.content.res.Resources;

import com.blankj.utilcode.util.BarUtils;

/**
 * Makes the status bar transparent over the content and picks its icon colour: the boolean of
 * each call asks for dark icons (a light status bar).
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    private static void apply(Activity activity, boolean darkIcons) {
        BarUtils.transparentStatusBar(activity);
        BarUtils.setStatusBarLightMode(activity, darkIcons);
    }

    public static void setLightStatusBar(Activity activity, boolean darkIcons) {
        apply(activity, darkIcons);
    }

    public static void setStatusBarDarkText(Activity activity, boolean darkIcons) {
        apply(activity, darkIcons);
    }

    public static void setStatusBarLightMode(Activity activity, boolean darkIcons) {
        apply(activity, darkIcons);
    }

    public static void setLightMode(Activity activity, boolean darkIcons) {
        apply(activity, darkIcons);
    }

    public static void setStatusBarLight(Activity activity, boolean darkIcons) {
        apply(activity, darkIcons);
    }

    public static void applyStatusBar(Activity activity, boolean darkIcons) {
        apply(activity, darkIcons);
    }

    public static void setDarkMode(Activity activity, boolean darkIcons) {
        apply(activity, darkIcons);
    }

    /** The content goes under a transparent status bar (translucent), with light icons. */
    public static void setTranslucent(Activity activity, boolean translucent) {
        if (translucent) {
            apply(activity, false);
        }
    }

    public static int getStatusBarHeight(Resources resources) {
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }

    public static void setStatusBarStyle(Activity activity, boolean darkIcons) {
        apply(activity, darkIcons);
    }

    public static void setTransparent(Activity activity, boolean darkIcons) {
        apply(activity, darkIcons);
    }
}
