package unnamed;

/**
 * Takes a task off AsyncExecutor's queues (main and worker) before it runs.
 */
final class CallbackRemover {

    private CallbackRemover() {
    }

    static void remove(Runnable task) {
        AsyncExecutor.removeMainCallbacks(task);
        AsyncExecutor.removeWorkerCallbacks(task);
    }
}
