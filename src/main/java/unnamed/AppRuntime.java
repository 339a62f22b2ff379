package unnamed;

import android.app.Activity;

/**
 * Runtime state of the app. An activity hook, when one is installed, styles the main activity in
 * place of the default status bar set-up; none is installed.
 */
public final class AppRuntime {

    private static final AppRuntime INSTANCE = new AppRuntime();

    private ActivityHook activityHook;

    private AppRuntime() {
    }

    public static AppRuntime getInstance() {
        return INSTANCE;
    }

    public ActivityHook getActivityHook() {
        return activityHook;
    }

    public interface ActivityHook {
        void attach(Activity activity);
    }
}
