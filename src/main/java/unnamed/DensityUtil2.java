package unnamed;

/**
 * Dips to pixels.
 */
public final class DensityUtil2 {

    private DensityUtil2() {
    }

    public static int dp(float dp) {
        return DimenUtils.dp2px(dp);
    }

    public static int dp2px(float dp) {
        return DimenUtils.dp2px(dp);
    }
}
