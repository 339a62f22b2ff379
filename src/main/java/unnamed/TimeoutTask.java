package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands a result to a task once: the result that comes first, or the fallback when none came
 * within the timeout (then the timeout action runs too).
 */
public class TimeoutTask<T> implements BidResultCallback<T> {

    private final BidResultCallback<T> task;
    private final T fallback;
    private final AtomicBoolean done = new AtomicBoolean(false);
    private Runnable timeoutAction;

    public TimeoutTask(BidResultCallback<T> task, int timeoutSeconds, T fallback) {
        this.task = task;
        this.fallback = fallback;
        AsyncExecutor.postMainDelayed(this::onTimeout, timeoutSeconds * 1000L);
    }

    public void setTimeoutAction(Runnable timeoutAction) {
        this.timeoutAction = timeoutAction;
    }

    public void complete(T result) {
        if (done.compareAndSet(false, true)) {
            task.onResult(result);
        }
    }

    @Override
    public void onResult(T result) {
        complete(result);
    }

    private void onTimeout() {
        if (done.compareAndSet(false, true)) {
            if (timeoutAction != null) {
                timeoutAction.run();
            }
            task.onResult(fallback);
        }
    }
}
