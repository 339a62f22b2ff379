package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blizzard.tool.router.service.ILaunchModuleService;
import com.wp.host.module.launch.LaunchAdActivity;
import com.wp.host.module.main.MainActivity;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.StringDecryptor;

/**
 * Coming back into the app: through the ad page (its splash ad answers no fill) to the page it
 * names, and through the launch module's service that ARouter's provider table names.
 */
@RunWith(RobolectricTestRunner.class)
public class ReEntryTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Before
    public void pointRouterAtThisApp() throws Exception {
        AppTestSupport.pointRouterAtThisApp();
    }

    @Test
    public void adPageWithNoFillGoesOnToTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        // offline, the ad page shows its splash ad (online it goes on at once)
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // the generated injector reads the target page under its (hidden) extra key
        Intent reEntry = new Intent(app, LaunchAdActivity.class)
                .putExtra(StringDecryptor.decrypt(""), "/launch/mainActivity");

        LaunchAdActivity adPage = AppTestSupport.open(LaunchAdActivity.class, reEntry);
        AppTestSupport.runUntil(() -> adPage.isFinishing() && shadowOf(app).peekNextStartedActivity() != null);

        // the splash step's record of its ad load (under its hidden key): the ad's "no fill"
        assertEquals(XYAdHandler.NO_FILL, app.getSharedPreferences("flag_store", 0).getString(StringDecryptor.decrypt(""), null));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void launchModuleServiceOpensTheMainScreen() {
        Application app = RuntimeEnvironment.getApplication();

        ARouter.getInstance().navigation(ILaunchModuleService.class).openWithContext(app, true);

        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
