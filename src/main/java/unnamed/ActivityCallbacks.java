package unnamed;

import android.app.Activity;
import android.text.TextUtils;

public class ActivityCallbacks implements ActivityLifecycle.ActivityLifecycleCallbacks {
    @Override
    public void onActivityResumed(Activity activity) {
        if (TextUtils.isEmpty(DeviceUtils.getSessionToken())) {
            return;
        }
        if (DeviceUtils.isDebugBuild()) {
            return;
        }
        if (VersionProvider.getAppConfig().isAdDisabled()) {
            return;
        }
        if (!DeviceUtils.isLoggedIn()) {
            return;
        }
        if (DeviceUtils.isEmulator()) {
            return;
        }
        if (VersionProvider.getAppConfig().getExcludedActivities() != null && VersionProvider.getAppConfig().getExcludedActivities().contains(activity.getClass())) {
            return;
        }
        Navigator.navigate(activity, VersionProvider.getAppConfig().getExcludedActivities());
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
