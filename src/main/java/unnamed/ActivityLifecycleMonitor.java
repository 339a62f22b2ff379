package unnamed;

/** Activity callbacks of the launch guard; they can be registered with {@link ActivityLifecycle}. */
public final class ActivityLifecycleMonitor {

    private ActivityLifecycleMonitor() {
    }

    public interface ActivityCallbacks extends ActivityLifecycle.ActivityLifecycleCallbacks {
    }
}
