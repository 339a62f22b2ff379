package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.wk.wallpaper.realpage.aboutus.AboutusActivity;
import com.wk.wallpaper.realpage.aboutus.FakeAboutusActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The about page (/main/AboutusPage, also /main/SettingActivity): its links open their web pages. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutPageTest {

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @Test
    public void linksOpenTheWebsiteHelpTermsAndPolicy() throws Exception {
        AboutusActivity about = AppTestSupport.open(AboutusActivity.class, null);
        AppTestSupport.saveScreen(about.getWindow().getDecorView(), "11-about");
        assertEquals(about.getString(R.string.app_name),
                ((TextView) about.findViewById(com.wk.wallpaper.R.id.activity_aboutus_title)).getText().toString());

        int[] rows = {com.wk.wallpaper.R.id.layout_website, com.wk.wallpaper.R.id.layout_help,
                com.wk.wallpaper.R.id.layout_terms, com.wk.wallpaper.R.id.layout_policy};
        String[] pages = {"/h5/website", "/h5/help", "/h5/agreement", "/h5/privacy"};
        for (int i = 0; i < rows.length; i++) {
            about.findViewById(rows[i]).performClick();
            Intent web = AppTestSupport.nextStarted(about, WallpaperCommonWebActivity.class);
            assertTrue(web.getStringExtra("htmlUrl"), web.getStringExtra("htmlUrl").contains(pages[i]));
        }
    }

    @Test
    public void settingRouteOpensTheSamePage() throws Exception {
        Activity host = AppTestSupport.open(AboutusActivity.class, null);
        ARouter.getInstance().build("/main/SettingActivity").navigation(host);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(FakeAboutusActivity.class.getName(), next.getComponent().getClassName());
        AppTestSupport.open(FakeAboutusActivity.class, next);
    }
}
