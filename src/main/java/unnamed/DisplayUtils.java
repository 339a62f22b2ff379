package unnamed;

import android.content.res.Resources;

public class DisplayUtils {

    public float density = Resources.getSystem().getDisplayMetrics().density;

    public static int dpToPxStatic(float dp) { return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5F); }
    public static float pxToDpStatic(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }

    public float pxToDp(int pxValue) { return pxValue / this.density; }

    public int dpToPx(float dpValue) { return (int) (dpValue * this.density + 0.5F); }
}
