package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.elravo.pushactivity.PushBean;

/**
 * Shows a local push as a notification that opens the app, and counts it among the push's shows
 * of the day (the count {@code LocalNotificationJudge} compares with the push's showTimes).
 */
public final class PushNotifier {

    private static final String CHANNEL_ID = "local_push";

    private PushNotifier() {
    }

    public static void show(Context context, PushBean bean) {
        if (bean == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_chat)
                .setContentTitle(bean.getTitle())
                .setContentText(bean.getContent())
                .setAutoCancel(true);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, bean.getId(), launch,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat.from(context).notify(bean.getId(), builder.build());

        String countKey = TimeRangeHelper.currentDateKey() + bean.getId();
        Logger.putInt(countKey, Logger.getInt(countKey, 0) + 1);
    }
}
