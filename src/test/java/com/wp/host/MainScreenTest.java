package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.wp.host.module.main.MainActivity;
import com.wp.host.module.main.dialog.ExitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.net.ServerSocket;

import unnamed.StringDecryptor;

/** The main screen: no answer from the server, the retry, and the exit dialog on back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Test
    public void noAnswerShowsTheErrorViewAndRetryLoadsTheTabs() throws Exception {
        try (ServerSocket unused = new ServerSocket(0)) {
            System.setProperty("wallpaper.server.url", "http://127.0.0.1:" + unused.getLocalPort());
        }
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        View error = main.findViewById(R.id.error_view);
        AppTestSupport.runUntil(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, main.findViewById(R.id.loading_view).getVisibility());

        AppTestSupport.startServer();
        error.findViewById(R.id.no_network_retry_view).performClick();
        AppTestSupport.runUntil(() -> main.findViewById(R.id.tab_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void newIntentHandsItsRouteParametersToTheScreen() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        AppTestSupport.runUntil(() -> controller.get().findViewById(R.id.tab_view).getVisibility() == View.VISIBLE);

        // the generated injector reads the route parameter under its (hidden) extra key
        controller.newIntent(new Intent(controller.get(), MainActivity.class).putExtra(StringDecryptor.decrypt(""), 354));

        assertEquals(354, controller.get().tabId);
    }

    @Test
    public void backOffersTheExitDialogWhichClosesTheApp() {
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        AppTestSupport.runUntil(() -> main.findViewById(R.id.tab_view).getVisibility() == View.VISIBLE);

        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        dialog.findViewById(R.id.btn_exit).performClick();

        assertTrue(main.isFinishing());
    }
}
