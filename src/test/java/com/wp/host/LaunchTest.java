package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import com.wp.host.module.launch.LaunchActivity;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The launch screen's consent step: refused, and remembered once given. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    private static LaunchActivity launchAndAnswer(int button) {
        LaunchActivity launch = AppTestSupport.open(LaunchActivity.class, null);
        AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(button).performClick();
        return launch;
    }

    @Test
    public void refusedConsentClosesTheLaunchScreen() {
        LaunchActivity launch = launchAndAnswer(R.id.disagree);
        AppTestSupport.runUntil(launch::isFinishing);

        assertNull(shadowOf(launch).getNextStartedActivity());
    }

    @Test
    public void givenConsentIsNotAskedForAgain() {
        LaunchActivity first = launchAndAnswer(R.id.agree);
        AppTestSupport.runUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        Dialog firstDialog = ShadowDialog.getLatestDialog();

        LaunchActivity second = AppTestSupport.open(LaunchActivity.class, null);
        AppTestSupport.runUntil(() -> shadowOf(second).peekNextStartedActivity() != null);

        assertTrue(ShadowDialog.getLatestDialog() == firstDialog);
        assertEquals(MainActivity.class.getName(),
                shadowOf(second).getNextStartedActivity().getComponent().getClassName());
    }
}
