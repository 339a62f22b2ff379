package unnamed;

/** Schedules a later flush of the collected events. */
public interface FlushScheduler {
    void schedule(int delayMultiplier);
}
