package unnamed;

/**
 * dp to px with the app's display.
 */
public final class DensityUtil2 {

    private DensityUtil2() {
    }

    public static int dp(float dp) {
        return DensityUtils.dp2px(dp);
    }
}
