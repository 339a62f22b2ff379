package unnamed;

/**
 * Runs tasks on the main thread, now or after a delay, and cancels them.
 */
public final class AppHandler {

    private AppHandler() {
    }

    public static void post(Runnable task) {
        TaskScheduler.postDelayed(task, 0);
    }

    public static void postDelayed(Runnable task, long delayMillis) {
        TaskScheduler.postDelayed(task, delayMillis);
    }

    public static void cancel(Runnable task) {
        TaskScheduler.cancel(task);
    }
}
