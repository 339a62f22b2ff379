package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * The activity the user sees now.
 */
public final class ActivityTracker {

    private ActivityTracker() {
    }

    public static Activity getCurrentActivity() {
        return ActivityUtils.getTopActivity();
    }
}
