package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.wp.host.module.launch.LaunchActivity;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start, as the device runs it: the launch screen asks for the privacy consent, the user
 * agrees, the splash step hands over to the main screen, which shows the server's tabs. Each screen
 * is saved as a PNG under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Test
    public void startsAsksForConsentAndShowsTheServersTabs() throws Exception {
        LaunchActivity launch = AppTestSupport.open(LaunchActivity.class, null);
        AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        AppTestSupport.saveScreen(launch.getWindow().getDecorView(), "1-launch");

        Dialog consent = ShadowDialog.getLatestDialog();
        AppTestSupport.saveScreen(consent.getWindow().getDecorView(), "2-consent");
        consent.findViewById(R.id.agree).performClick();

        AppTestSupport.runUntil(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = AppTestSupport.open(MainActivity.class, next);
        TabLayout tabs = main.findViewById(R.id.tab_view);
        AppTestSupport.runUntil(() -> tabs.getVisibility() == View.VISIBLE);
        ImageView firstIcon = tabs.getTabAt(0).getCustomView().findViewById(R.id.tab_icon);
        AppTestSupport.runUntil(() -> firstIcon.getDrawable() != null);
        AppTestSupport.saveScreen(main.getWindow().getDecorView(), "3-main");

        assertTrue(tabs.getTabCount() > 0);
        // the bottom bar shows each tab's title whole, on one line
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
            assertTrue(name.isShown() && name.getWidth() > 0 && name.getLineCount() == 1);
        }
    }
}
