package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class SchedulingExtensionsKt {

    public static ScheduledFuture schedule(ScheduledExecutorApi receiver, Runnable runnable, long j, TimeUnit timeUnit) {
        return receiver.scheduleRunnable(runnable, j, timeUnit);
    }

    public static ScheduledFuture schedule(ScheduledExecutorApi receiver, Callable callable, long j, TimeUnit timeUnit) {
        return receiver.scheduleCallable(callable, j, timeUnit);
    }

    public static ScheduledFuture scheduleWithFixedDelay(ScheduledExecutorApi receiver, Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        return receiver.scheduleWithFixedDelayTask(runnable, j, j2, timeUnit);
    }

    public static ScheduledFuture scheduleAtFixedRate(ScheduledExecutorApi receiver, Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        return receiver.scheduleAtFixedRateTask(runnable, j, j2, timeUnit);
    }
}
