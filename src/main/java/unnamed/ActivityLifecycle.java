package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the app's activities once {@link #init} has run and hands resume, pause, stop and
 * destroy on to the registered callbacks.
 */
public final class ActivityLifecycle {

    private static final List<ActivityLifecycleCallbacks> CALLBACKS = new CopyOnWriteArrayList<>();

    private ActivityLifecycle() {
    }

    public interface ActivityLifecycleCallbacks {
        void onActivityResumed(Activity activity);

        void onActivityPaused(Activity activity);

        void onActivityStopped(Activity activity);

        void onActivityDestroyed(Activity activity);
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                for (ActivityLifecycleCallbacks callback : CALLBACKS) {
                    callback.onActivityResumed(activity);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                for (ActivityLifecycleCallbacks callback : CALLBACKS) {
                    callback.onActivityPaused(activity);
                }
            }

            @Override
            public void onActivityStopped(Activity activity) {
                for (ActivityLifecycleCallbacks callback : CALLBACKS) {
                    callback.onActivityStopped(activity);
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                for (ActivityLifecycleCallbacks callback : CALLBACKS) {
                    callback.onActivityDestroyed(activity);
                }
            }
        });
    }

    public static void register(ActivityLifecycleCallbacks callback) {
        CALLBACKS.add(callback);
    }
}
