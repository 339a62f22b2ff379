package unnamed;

/**
 * Whether one of the SDK's alarm schedulers has an alarm of that id running.
 */
public final class Scheduler {

    private Scheduler() {
    }

    public static boolean isRunning(int alarmId) {
        SchedulerFactory factory = SchedulerFactory.peek();
        return factory != null && factory.isScheduled(alarmId);
    }
}
