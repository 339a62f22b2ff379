/*
 * Schedules a repeating check every 25 minutes (1,500,000 ms). Each run refreshes FlagStore,
 * reports error code 12150 through SdkFacade unless RomUtils detects OnePlus or Oppo or the
 * lowercased manufacturer contains a decoded substring, and then calls logEvent. If both the app's
 * targetSdkVersion and the device SDK are 31 or higher, a java.util.Timer drives the runs;
 * otherwise an AlarmScheduler runs them under alarm id 8. The static timer and scheduler fields
 * carry the active schedule between calls, so each call replaces the previous one.
 */
package unnamed;

import android.content.pm.ApplicationInfo;
import android.os.Build;

import com.blankj.utilcode.util.RomUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class DailyReporter {
    private static final String STORAGE_KEY = StringDecryptor.decrypt("");
    private static final int TWENTY_FIVE_MINUTES = 25 * 60 * 1000;
    private static final int FIVE_MINUTES = 5 * 60 * 1000;
    private static AlarmScheduler scheduler;
    private static Timer timer;

    public static void checkRomAndReport() {
        FlagStore.update();

        if (!RomUtils.isOneplus() && !RomUtils.isOppo() && !Build.MANUFACTURER.toLowerCase().contains(StringDecryptor.decrypt(""))) {
            SdkFacade.reportError(12150, StringDecryptor.decrypt(""));
        }

        logEvent(getCurrentDate() + StringDecryptor.decrypt(""));
    }

    // The text is not written anywhere; only the tag string is decoded.
    private static void logEvent(String logText) {
        StringDecryptor.decrypt("");
    }

    public static String getCurrentDate() {
        Date someDate = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat(StringDecryptor.decrypt(""));
        return formatter.format(someDate);
    }

    public static void scheduleRepeating(long triggerTime) {
        logEvent(getCurrentDate() + StringDecryptor.decrypt(""));

        final ApplicationInfo applicationInfo = SdkFacade.getApplication().getApplicationInfo();
        final int targetSdkVersion = applicationInfo.targetSdkVersion;
        // Both levels must be 31 or higher; if either is lower, the AlarmScheduler branch is used.
        if (targetSdkVersion >= 31 && Build.VERSION.SDK_INT >= 31) {
            // Cancelling the old Timer first keeps only one repeating task alive when this method
            // is called again.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            timer = new Timer();
            // With Timer.schedule, triggerTime is the delay in milliseconds before the first run.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    checkRomAndReport();
                }
            }, triggerTime, TWENTY_FIVE_MINUTES);
        } else {
            // The scheduler is created once and reused; cancelling id 8 clears the earlier alarm
            // before the same id is scheduled again.
            if (scheduler != null) {
                scheduler.cancel(8);
            } else {
                scheduler = SchedulerFactory.get(SdkFacade.getApplication()).newScheduler(StringDecryptor.decrypt(""));
            }

            scheduler.scheduleRepeating(
                    8,
                    triggerTime,
                    TWENTY_FIVE_MINUTES,
                    true,
                    new AlarmScheduler.AlarmListener() {
                        @Override
                        public void onAlarm(int id) {
                            checkRomAndReport();
                        }
                    });
        }
    }
}
