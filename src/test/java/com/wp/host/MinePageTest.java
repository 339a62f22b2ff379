package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.wk.wallpaper.realpage.aboutus.AboutusActivity;
import com.wk.wallpaper.realpage.charge.ChargeListActivity;
import com.wk.wallpaper.realpage.local.LazyFreeActivity;
import com.wk.wallpaper.realpage.mine.newmine.activity.MineWallpaperWatchActivity;
import com.wk.wallpaper.realpage.setting.FunctionSwitchSettingActivity;
import com.wk.wallpaper.realpage.setting.LazySettingActivity;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import com.blizzard.tool.network.response.IResponse;

import unnamed.DisplayModeSwitcher;
import unnamed.FeatureFlags;
import unnamed.TimeUtils2;
import unnamed.UserInfoRequester;

/** The Mine tab's buttons, each reaching its page, and the settings page's rows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MinePageTest {

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    /**
     * The user's lists ask for the user's id: the device's user record, which the start fetches on
     * its first run (LaunchActivity), as here.
     */
    @Before
    public void startServerAndFetchTheUser() throws Exception {
        AppTestSupport.startServer();
        UserInfoRequester.request(new IResponse<Object>() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onFailure(String code, String message) {
            }
        });
        AppTestSupport.runUntil(() -> !TimeUtils2.getUserId().isEmpty());
    }

    /** Starts the main screen and selects its Mine tab (the server's tab titled 我的). */
    static MainActivity openMine() {
        return openTab("我的", com.wk.wallpaper.R.id.iv_setting);
    }

    /** Starts the main screen and selects the server's tab of the title, until a view of the id shows. */
    static MainActivity openTab(String title, int shownId) {
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.tab_view);
        AppTestSupport.runUntil(() -> tabs.getVisibility() == View.VISIBLE);
        int index = 0;
        while (!title.equals(((TextView) tabs.getTabAt(index).getCustomView().findViewById(R.id.tab_name)).getText().toString())) {
            index++;
        }
        tabs.getTabAt(index).select();
        AppTestSupport.runUntil(() -> selectedPage(main) != null && WallpaperListsTest.shown(selectedPage(main), shownId) != null);
        return main;
    }

    /** The selected tab's page: the main screen keeps every tab's page, and the two sets' Mine pages share ids. */
    static View selectedPage(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.view_pager);
        return ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Where a screen's views are looked up: on the main screen, the selected tab's page. */
    static View shownPart(Activity screen) {
        return screen instanceof MainActivity ? selectedPage((MainActivity) screen) : screen.getWindow().getDecorView();
    }

    static Intent tap(Activity screen, int id, Class<? extends Activity> page) {
        WallpaperListsTest.shown(shownPart(screen), id).performClick();
        return AppTestSupport.nextStarted(screen, page);
    }

    @Test
    public void eachMineButtonReachesItsPage() throws Exception {
        MainActivity main = openMine();
        View decor = main.getWindow().getDecorView();
        // the user's list from the server (the user id of its user record)
        AppTestSupport.runUntil(() -> {
            RecyclerView list = WallpaperListsTest.shown(decor, com.wk.wallpaper.R.id.recycler_view);
            return list != null && list.getChildCount() > 0;
        });
        AppTestSupport.saveScreen(decor, "8-mine");

        tap(main, com.wk.wallpaper.R.id.iv_setting, LazySettingActivity.class);
        tap(main, com.wk.wallpaper.R.id.ll_FunctionSwitchSetting, FunctionSwitchSettingActivity.class);
        for (int id : new int[] {com.wk.wallpaper.R.id.ll_used, com.wk.wallpaper.R.id.ll_download,
                com.wk.wallpaper.R.id.tv_list_title, com.wk.wallpaper.R.id.tv_list_more, com.wk.wallpaper.R.id.iv_list_arrow}) {
            tap(main, id, MineWallpaperWatchActivity.class);
        }
        assertTrue(tap(main, com.wk.wallpaper.R.id.ll_web_page, WallpaperCommonWebActivity.class)
                .getStringExtra("htmlUrl").contains("/h5/"));
        assertTrue(tap(main, com.wk.wallpaper.R.id.ll_launch, WallpaperCommonWebActivity.class)
                .getStringExtra("htmlUrl").contains("/h5/welfare"));

        // the display mode button goes on to the next mode each time
        int before = DisplayModeSwitcher.getMode();
        WallpaperListsTest.shown(decor, com.wk.wallpaper.R.id.ll_switch_mode).performClick();
        assertEquals((before + 1) % (FeatureFlags.DIAMOND_MODE + 1), DisplayModeSwitcher.getMode());
    }

    @Test
    public void watchListShowsTheUsersWallpapersFromTheServer() throws Exception {
        MainActivity main = openMine();
        Intent watch = tap(main, com.wk.wallpaper.R.id.ll_used, MineWallpaperWatchActivity.class);
        Activity page = AppTestSupport.open(MineWallpaperWatchActivity.class, watch);
        AppTestSupport.runUntil(() -> {
            RecyclerView list = WallpaperListsTest.shown(page.getWindow().getDecorView(), com.wk.wallpaper.R.id.recycler_view);
            return list != null && list.getChildCount() > 0;
        });
        AppTestSupport.saveScreen(page.getWindow().getDecorView(), "9-mine-watch");
    }

    @Test
    public void settingsRowsOpenTheLocalChargeAndAboutPages() throws Exception {
        MainActivity main = openMine();
        Intent settings = tap(main, com.wk.wallpaper.R.id.iv_setting, LazySettingActivity.class);
        Activity page = AppTestSupport.open(LazySettingActivity.class, settings);
        AppTestSupport.saveScreen(page.getWindow().getDecorView(), "10-settings");
        tap(page, com.wk.wallpaper.R.id.ll_local, LazyFreeActivity.class);
        tap(page, com.wk.wallpaper.R.id.ll_charge, ChargeListActivity.class);
        tap(page, com.wk.wallpaper.R.id.ll_about, AboutusActivity.class);
        tap(page, com.wk.wallpaper.R.id.ll_FunctionSwitchSetting, FunctionSwitchSettingActivity.class);
    }
}
