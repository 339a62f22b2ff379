package unnamed;

import com.blankj.utilcode.util.Utils;

/**
 * Layout variants of the screens. The tablet check reads the screen; the variant switches that
 * nothing in the app sets return the value that runs their callers' default branch.
 */
public final class ScreenTypeUtil {

    private ScreenTypeUtil() {
    }

    public static boolean isTablet() {
        return Utils.getApp().getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    // Nothing sets the switches below: off, which runs each caller's default branch.

    public static boolean isVariantA() {
        return false;
    }

    public static boolean isVariantB() {
        return false;
    }

    public static boolean isLiteMode() {
        return false;
    }

    public static boolean isFloatEnabled() {
        return false;
    }

    public static boolean isLineHidden() {
        return false;
    }

    public static boolean isGuideEnabled() {
        return false;
    }

    public static boolean isGridStyle() {
        return false;
    }

    public static boolean isPrimaryTheme() {
        return false;
    }

    public static boolean isAlternateTheme() {
        return false;
    }

    public static boolean isNatureLayout() {
        return false;
    }
}
