package unnamed;

/**
 * Runs a task off the main thread.
 */
public final class AsyncRunner {

    private AsyncRunner() {
    }

    public static void runInBackground(Runnable task) {
        AsyncExecutor.runInBackground(task);
    }
}
