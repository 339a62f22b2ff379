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
}
