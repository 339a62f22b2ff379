package unnamed;

/**
 * Main-thread runs of the Unity preview page, handed on to TaskScheduler.
 */
public final class ThreadHelper {

    private ThreadHelper() {
    }

    public static void runOnUi(Runnable task) {
        TaskScheduler.runOnUiThread(task);
    }

    public static void runOnUiDelayed(Runnable task, long delayMillis) {
        TaskScheduler.postDelayed(task, delayMillis);
    }
}
