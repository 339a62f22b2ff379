package cn.wallpaper.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.WallPaperNotificationManager;

/**
 * The resident wallpaper notification's buttons (registered at run time by
 * WallPaperNotificationManager): refresh fetches new wallpapers; a wallpaper, the voice switch and
 * its change rebuild the notification from the wallpapers it has.
 */
public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean refresh = "com.xm.wallpaper.notification.KEY_CLICK_REFRESH".equals(intent.getAction());
        WallPaperNotificationManager.getInstance().refresh(refresh);
    }
}
