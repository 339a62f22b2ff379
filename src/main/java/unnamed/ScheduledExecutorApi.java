package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/** Delayed and periodic tasks, run by a scheduled executor. */
public class ScheduledExecutorApi {
    private final ScheduledExecutorService executor;

    public ScheduledExecutorApi(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public ScheduledFuture<?> scheduleRunnable(Runnable task, long delay, TimeUnit unit) {
        return executor.schedule(task, delay, unit);
    }

    public <V> ScheduledFuture<V> scheduleCallable(Callable<V> task, long delay, TimeUnit unit) {
        return executor.schedule(task, delay, unit);
    }

    public ScheduledFuture<?> scheduleWithFixedDelayTask(Runnable task, long initialDelay, long delay, TimeUnit unit) {
        return executor.scheduleWithFixedDelay(task, initialDelay, delay, unit);
    }

    public ScheduledFuture<?> scheduleAtFixedRateTask(Runnable task, long initialDelay, long period, TimeUnit unit) {
        return executor.scheduleAtFixedRate(task, initialDelay, period, unit);
    }
}
