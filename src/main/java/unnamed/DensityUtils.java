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
        return (int) ((dpValue * ((scale <= 0) ? 1 : scale)) + 0.5f);
    }

    /**
     * px转dp
     */
    public final float px2dp(Context context, int pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return pxValue / ((scale <= 0) ? 1 : scale) + 0.5f;
    }

}
