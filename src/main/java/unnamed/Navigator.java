package unnamed;

import android.app.Activity;

import java.util.List;

/**
 * Page views: each screen the signed-in user comes to (ActivityCallbacks leaves out the screens
 * that analytics ignores).
 */
public final class Navigator {

    private Navigator() {
    }

    public static void navigate(Activity activity, List<Class<?>> ignoredScreens) {
        EventTracker3.track("page_view", activity.getClass().getSimpleName());
    }
}
