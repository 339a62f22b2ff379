package unnamed;

import com.blankj.utilcode.util.SizeUtils;

/**
 * dp and px with the app's display.
 */
public final class DensityUtil3 {

    private DensityUtil3() {
    }

    public static int toPx(float dp) {
        return SizeUtils.dp2px(dp);
    }

    /** The pixels of dp, as a radius or size in pixels. */
    public static float dpToPx(float dp) {
        return toPx(dp);
    }

    public static int px2dp(int px) {
        return SizeUtils.px2dp(px);
    }
}
