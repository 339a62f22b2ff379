package unnamed;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes the SDK's alarm schedulers and keeps them, so that {@link Scheduler} can ask them.
 */
public final class SchedulerFactory {

    private static volatile SchedulerFactory instance;

    private final Context context;
    private final List<AlarmScheduler> schedulers = new CopyOnWriteArrayList<>();

    private SchedulerFactory(Context context) {
        this.context = context.getApplicationContext();
    }

    public static SchedulerFactory get(Context context) {
        if (instance == null) {
            synchronized (SchedulerFactory.class) {
                if (instance == null) {
                    instance = new SchedulerFactory(context);
                }
            }
        }
        return instance;
    }

    static SchedulerFactory peek() {
        return instance;
    }

    public AlarmScheduler newScheduler(String action) {
        AlarmScheduler scheduler = new AlarmScheduler(context, action);
        schedulers.add(scheduler);
        return scheduler;
    }

    boolean isScheduled(int alarmId) {
        for (AlarmScheduler scheduler : schedulers) {
            if (scheduler.isScheduled(alarmId)) {
                return true;
            }
        }
        return false;
    }
}
