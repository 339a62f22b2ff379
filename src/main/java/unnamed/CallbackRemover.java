package unnamed;

/**
 * Takes a task off both of AsyncExecutor's queues (main and worker).
 */
final class CallbackRemover {

    private CallbackRemover() {
    }

    static void remove(Runnable task) {
        AsyncExecutor.removeMainCallbacks(task);
        AsyncExecutor.removeWorkerCallbacks(task);
    }
}
