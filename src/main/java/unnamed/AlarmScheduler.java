/*
 * Keeps a set of wall-clock alarms keyed by int id and calls a listener when each one fires.
 * scheduleOnce and scheduleRepeating build a broadcast PendingIntent for this instance's action,
 * with the id as both intent extra and request code. They hand it to AlarmManager and record an
 * AlarmEntry in scheduledAlarms. The inner AlarmReceiver, registered in the constructor, looks the
 * id up when the broadcast arrives, drops one-shot entries or re-arms repeating ones, then calls
 * the listener. cancel and cancelAll cancel the PendingIntents and forget the entries, so
 * scheduledAlarms is the single shared state between the scheduling calls and the receiver.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.util.SparseArray;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class AlarmScheduler {

    /**
     * Intent extra key that carries the alarm id in each broadcast; the receiver reads it back
     * with -1 as the fallback.
     */
    private static final String EXTRA_ID = StringDecryptor.decrypt("");

    /**
     * Same value as the fallback id the receiver uses when the extra is missing.
     */
    public static final int NO_ALARM = -1;

    /**
     * An entry exists from a successful schedule until cancel, cancelAll or the firing of a
     * one-shot alarm; scheduling an id again replaces its entry.
     */
    private SparseArray<AlarmEntry> scheduledAlarms;

    private AlarmManager alarmManager;

    private Context context;

    private AlarmReceiver receiver;

    private String action;

    /**
     * action is the broadcast action for every alarm of this instance and must not be null, since
     * onReceive calls equals on it; the receiver is registered right away, so alarms can arrive as
     * soon as one is scheduled.
     */
    public AlarmScheduler(Context context, String action) {
        alarmManager = null;
        receiver = null;
        scheduledAlarms = new SparseArray<>();
        this.context = context;
        this.alarmManager = (AlarmManager) context
                .getSystemService(StringDecryptor.decrypt(""));
        this.receiver = new AlarmReceiver();
        this.action = action;
        registerReceiver();
    }

    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(action);
        context.registerReceiver(receiver, intentFilter);
    }

    /**
     * An unknown id is a no-op.
     */
    public void cancel(int id) {
        AlarmEntry entry = scheduledAlarms.get(id);
        if (entry != null) {
            alarmManager.cancel(entry.pendingIntent);
            scheduledAlarms.remove(id);
        }
    }

    public void cancelAll() {
        // Each system alarm is cancelled before the table is cleared; clearing alone would leave
        // them armed, and their broadcasts would then find no entry and be ignored.
        for (int i = 0; i < scheduledAlarms.size(); i++) {
            alarmManager.cancel(scheduledAlarms.valueAt(i).pendingIntent);
        }
        scheduledAlarms.clear();
    }

    public void scheduleRepeating(int id, long delayMillis, long intervalMillis, boolean wakeUp,
                                  AlarmListener onAlarmListener) {
        if (onAlarmListener != null) {
            try {
                Intent intent = new Intent(action);
                intent.putExtra(EXTRA_ID, id);

                Context context = this.context;
                Context context2 = context;
                Intent intent2 = intent;
                PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, 134217728);
                PendingIntent broadcast = PendingIntent.getBroadcast(context, id, intent, 134217728);
                PendingIntent pendingIntent = broadcast;
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context2, id, intent2, 134217728);
                // Wall-clock trigger time, e.g. a delayMillis of 5000 fires about five seconds
                // from now.
                long triggerAt = System.currentTimeMillis() + delayMillis;
                // 0 and 1 are AlarmManager's RTC_WAKEUP and RTC types, which fits the
                // currentTimeMillis-based trigger time; wakeUp false lets the alarm wait until the
                // device is awake.
                int type = 0;
                if (!wakeUp) {
                    type = 1;
                }
                int sdkInt = Build.VERSION.SDK_INT;
                // On API 23+ and on 19–22 the alarm fires once: exact-while-idle, or a window of
                // intervalMillis starting at triggerAt. AlarmReceiver re-arms it each time. Below
                // 19, setRepeating repeats by itself and the receiver does not re-arm it.
                if (sdkInt >= 23) {
                    this.alarmManager.setExactAndAllowWhileIdle(type, triggerAt, pendingIntent);
                } else if (sdkInt >= 19) {
                    this.alarmManager.setWindow(type, triggerAt, intervalMillis, pendingIntent);
                } else {
                    this.alarmManager.setRepeating(type, triggerAt, intervalMillis, pendingIntent);
                }
                // Reached only if AlarmManager accepted the alarm; any exception above skips this
                // put and is only printed.
                this.scheduledAlarms.put(id, new AlarmEntry(broadcast, onAlarmListener, true, type, intervalMillis));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A null listener is rejected before anything is scheduled.
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
    }

    public boolean isScheduled(int alarmId) {
        return scheduledAlarms.get(alarmId) != null;
    }

    public void scheduleOnce(int id, long delayMillis, boolean wakeUp, AlarmListener onAlarmListener) {
        if (onAlarmListener != null) {
            try {
                Intent intent = new Intent(action);
                intent.putExtra(EXTRA_ID, id);

                Context context = this.context;
                Context context2 = context;
                Intent intent2 = intent;
                PushAutoTrackHelper.hookIntentGetBroadcast(context, id, intent, 134217728);
                PendingIntent broadcast = PendingIntent.getBroadcast(context, id, intent, 134217728);
                PendingIntent pendingIntent = broadcast;
                PushAutoTrackHelper.hookPendingIntentGetBroadcast(broadcast, context2, id, intent2, 134217728);
                long triggerAt = System.currentTimeMillis() + delayMillis;
                int type = 0;
                if (!wakeUp) {
                    type = 1;
                }
                // Fires once; from API 19 the system may deliver set() alarms later than
                // triggerAt.
                this.alarmManager.set(type, triggerAt, pendingIntent);
                // type and interval are stored as 0 because one-shot entries are never re-armed.
                this.scheduledAlarms.put(id, new AlarmEntry(broadcast, onAlarmListener, false, 0, 0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            throw new IllegalArgumentException(StringDecryptor.decrypt(""));
        }
    }

    public class AlarmReceiver extends BroadcastReceiver {
        @Override // android.content.BroadcastReceiver
        public void onReceive(Context context, Intent intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
            String action = intent.getAction();
            // Only broadcasts with this instance's action are handled.
            if (AlarmScheduler.this.action.equals(action)) {
                // A missing extra gives -1, which is only acted on if an entry was scheduled under
                // id -1.
                int intExtra = intent.getIntExtra(AlarmScheduler.EXTRA_ID, -1);
                AlarmEntry entry = (AlarmEntry) AlarmScheduler.this.scheduledAlarms.get(intExtra);
                if (entry != null) {
                    // The one-shot entry is removed before the listener runs, so the listener can
                    // schedule the same id again without losing it.
                    if (!entry.repeating) {
                        AlarmScheduler.this.scheduledAlarms.remove(intExtra);
                    } else {
                        try {
                            // repeating alarms are re-armed by hand for the next interval
                            if (Build.VERSION.SDK_INT >= 23) {
                                // The next trigger is measured from delivery time, so lateness
                                // carries forward: with a 60000 ms interval delivered 2 s late,
                                // the following alarm is 62 s after the original slot. Re-arm
                                // failures are swallowed and the listener is still called.
                                AlarmScheduler.this.alarmManager.setExactAndAllowWhileIdle(entry.type, System.currentTimeMillis() + entry.interval, entry.pendingIntent);
                            } else if (Build.VERSION.SDK_INT >= 19) {
                                AlarmScheduler.this.alarmManager.setWindow(entry.type, System.currentTimeMillis() + entry.interval, entry.interval, entry.pendingIntent);
                            }
                        } catch (Throwable th) {
                        }
                    }
                    entry.listener.onAlarm(intExtra);
                }
            }
        }
    }

    /**
     * Holds what cancel and re-arming need: the PendingIntent, the listener, whether to re-arm,
     * and the alarm type and interval to re-arm with.
     */
    public class AlarmEntry {
        public PendingIntent pendingIntent;
        public AlarmListener listener;
        public boolean repeating;
        public int type;
        public long interval;

        public AlarmEntry(PendingIntent pendingIntent, AlarmListener onAlarmListener, boolean repeating, int type, long interval) {
            this.pendingIntent = pendingIntent;
            this.listener = onAlarmListener;
            this.repeating = repeating;
            this.type = type;
            this.interval = interval;
        }
    }

    /**
     * Called with the id the alarm was scheduled under.
     */
    public interface AlarmListener {
        void onAlarm(int id);
    }
}
