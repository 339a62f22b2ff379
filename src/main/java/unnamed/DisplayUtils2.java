package unnamed;

import android.content.res.Resources;

/**
 * View显示相关工具类
 */
public final class DisplayUtils2 {

    private DisplayUtils2() {
    }

    /**
     * dp转px
     */
    public static int dpToPx(final int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

}
