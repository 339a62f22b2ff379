package com.wp.host;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;

import unnamed.AdManager;
import unnamed.WallPaperNotificationManager;

/** The resident wallpaper notification, posted by the app's deferred start. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NotificationTest {

    @Test
    public void appStartPostsTheResidentNotificationWithTheServersWallpapers() throws Exception {
        AppTestSupport.startServer();
        // the manager is one per process and keeps the application it was made on; Robolectric makes one per test
        Field instance = WallPaperNotificationManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        String tag = AdManager.getInstance().getAppId();

        // the app's deferred tasks run two seconds after its start
        AppTestSupport.runUntil(() -> shadowOf(manager).getNotification(tag, WallPaperNotificationManager.baseNotificationId) != null);

        Notification posted = shadowOf(manager).getNotification(tag, WallPaperNotificationManager.baseNotificationId);
        View view = posted.contentView.apply(RuntimeEnvironment.getApplication(), null);
        assertNotNull(((ImageView) view.findViewById(R.id.iv_wallpaper1)).getDrawable());
    }
}
