package unnamed;

/**
 * Runs tasks on the main thread.
 */
public final class HandlerUtils {

    private HandlerUtils() {
    }

    public static void postMain(Runnable task) {
        TaskScheduler.runOnMainThread(task);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        TaskScheduler.postDelayed(task, delayMillis);
    }
}
