package unnamed;

import android.graphics.PointF;
import android.view.View;

/** Whether a view can take a click or the focus at a point of the screen. */
public final class ViewTargetUtils {

    private ViewTargetUtils() {
    }

    /** The view is shown, enabled and clickable, and the point (if any) lies on it. */
    public static boolean isClickable(View view, PointF anchorPoint) {
        return view.isShown() && view.isEnabled() && view.isClickable() && contains(view, anchorPoint);
    }

    /** The view is shown and focusable, and the point (if any) lies on it unless overflow is allowed. */
    public static boolean isFocusable(View view, PointF anchorPoint, boolean allowOverflow) {
        return view.isShown() && view.isFocusable() && (allowOverflow || contains(view, anchorPoint));
    }

    private static boolean contains(View view, PointF point) {
        if (point == null) {
            return true;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return point.x >= location[0] && point.x < location[0] + view.getWidth()
                && point.y >= location[1] && point.y < location[1] + view.getHeight();
    }
}
