package unnamed;

import com.elravo.pushactivity.LocalNotificationJudge;

/**
 * The app's periodic background tasks, started a little after launch.
 */
public final class DeferredTasks {

    private DeferredTasks() {
    }

    public static void start() {
        LocalNotificationJudge.startTimer();
        LocalNotificationJudge.INSTANCE.showPushes();
        WallPaperNotificationManager.getInstance().refreshNotification();
        WallPaperNotificationManager.getInstance().startTimer();
    }
}
