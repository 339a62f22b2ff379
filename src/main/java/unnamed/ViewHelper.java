package unnamed;

import android.view.View;

/**
 * Releases an ad view's resources when its container leaves the window.
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void bindRelease(View container, View adView, Runnable release) {
        container.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                release.run();
            }
        });
    }
}
