package unnamed;

import android.graphics.PointF;
import android.view.View;

public class PointerTargetFilter implements ViewPredicate {
    public boolean allowOverflow = true;
    public PointF anchorPoint;
    public ViewPredicate delegate;

    @Override
    public boolean isClickable(View view) {
        if (delegate != null) {
            return delegate.isClickable(view);
        }
        return ViewTargetUtils.isClickable(view, anchorPoint);
    }

    @Override
    public boolean isFocusable(View view) {
        if (delegate != null) {
            return delegate.isFocusable(view);
        }
        return ViewTargetUtils.isFocusable(view, anchorPoint, allowOverflow);
    }
}
