package unnamed;

/**
 * Runs tasks on the main thread, now or after a delay.
 */
public final class ThreadUtils {

    private ThreadUtils() {
    }

    public static void runOnMain(Runnable task) {
        TaskScheduler.runOnMainThread(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        TaskScheduler.postDelayed(task, delayMillis);
    }
}
