/*
 * Converts between dp and pixels using the display density, treating a density of zero or less as
 * 1.
 */
package unnamed;

import android.content.Context;

/**
 * @desc: (dp单位和px单位互相转换)
 */

public final class DensityUtils {
    public static final DensityUtils INSTANCE = new DensityUtils();

    private DensityUtils() {
    }

    /**
     * dp转px
     */
    public final int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5f before the int cast rounds to the nearest pixel for positive values: 10 dp
        // at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) ((dpValue * ((scale <= 0) ? 1 : scale)) + 0.5f);
    }

    /** dp to px with the app's display. */
    public static int dp2px(float dpValue) {
        return INSTANCE.dp2px(com.blankj.utilcode.util.Utils.getApp(), dpValue);
    }

    /**
     * px转dp
     */
    public final float px2dp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The int cast removes the fraction even though a float is returned: 31 px at density 2
        // gives 15.5 + 0.5 = 16.0.
        return (int) (pxValue / ((scale <= 0) ? 1 : scale) + 0.5f);
    }

}
