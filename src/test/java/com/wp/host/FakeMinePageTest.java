package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.quavetix.wallpaper.mine.FakeMineWallpaperWatchActivity;
import com.wk.wallpaper.realpage.dialog.NormalDialog;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWallpaperManager;

import unnamed.MuteSettings;

/** The second page set's Mine tab (the server's tab titled 个人): restoring the system wallpaper, the user's lists. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = FakeMinePageTest.SystemWallpaperService.class)
public class FakeMinePageTest {

    /**
     * WallpaperManager.clear goes to the system's wallpaper service, which Robolectric answers
     * without a trace: here the service drops the wallpaper it clears, as the system does.
     */
    @Implements(WallpaperManager.class)
    public static class SystemWallpaperService extends ShadowWallpaperManager {
        @Implementation
        protected void clearWallpaper(int which, int userId) {
            setBitmap(null, null, false, which);
        }
    }

    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServerWithTabs("推荐", "个人", "本地");
        AppTestSupport.pointRouterAtThisApp();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Test
    public void restoreWallpaperClearsItAndTheListButtonsOpenTheUsersLists() throws Exception {
        WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        wallpapers.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        MuteSettings.setLiveWallpaperEnabled(true, RuntimeEnvironment.getApplication());

        MainActivity main = MinePageTest.openTab("个人", R.id.ll_reset);
        View decor = main.getWindow().getDecorView();
        ViewPager pager = main.findViewById(R.id.view_pager);
        AppTestSupport.runUntil(() -> { // the pager scrolls to the tab as frames are drawn
            pager.computeScroll();
            return pager.getScrollX() == pager.getCurrentItem() * pager.getWidth();
        });
        AppTestSupport.saveScreen(decor, "32-fake-mine");

        WallpaperListsTest.shown(decor, R.id.ll_reset).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NormalDialog);
        dialog.findViewById(com.wk.wallpaper.R.id.tv_confirm).performClick();
        AppTestSupport.runUntil(() -> shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM) == null);
        assertFalse(MuteSettings.isAutoPlay(main));

        // the list's key is handed on; the list page asks the server by hidden keys ("" here), as the real Mine page does
        Intent liked = MinePageTest.tap(main, R.id.ll_like, FakeMineWallpaperWatchActivity.class);
        assertEquals("我的喜欢", liked.getStringExtra("from"));
        FakeMineWallpaperWatchActivity page = AppTestSupport.open(FakeMineWallpaperWatchActivity.class, liked);
        assertEquals("我的喜欢", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
    }
}
