package unnamed;

import android.app.Notification;
import android.app.NotificationManager;

/** A notification channel to create: id and name, at low importance, public on the lock screen. */
public final class ChannelConfig {

    public final String channelId;
    public final String channelName;
    public final int importance = NotificationManager.IMPORTANCE_LOW;
    public final int lockscreenVisibility = Notification.VISIBILITY_PUBLIC;

    public ChannelConfig(String channelId, String channelName) {
        this.channelId = channelId;
        this.channelName = channelName;
    }
}
