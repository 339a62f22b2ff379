package com.wp.host;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.wk.theme.activity.ThemeDetailAct;
import com.wk.theme.dialog.SetUpStepDialog;
import com.wk.theme.fragment.ThemeFrg;
import com.wk.wallpapersdk.activity.StaticWallpaperSettingDelegateActivity;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.DialogHelper;
import unnamed.StringDecryptor;

/** The theme tab (a server tab routed to /theme/homeFragment) and a theme's page set-up steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServerWithTabs("首页", "壁纸", "精选", "主题", "我的");
    }

    private static final List<ActivityController<?>> started = new ArrayList<>();

    /**
     * The pages stay subscribed to the app's event bus, which outlives each test's application, until
     * they are destroyed (under the hidden keys every page hears every report); the set-up steps
     * leave the loading dialog (its one static dialog) up.
     */
    @After
    public void closePages() {
        DialogHelper.dismissLoading();
        for (ActivityController<?> page : started) {
            page.pause().stop().destroy();
        }
        started.clear();
        AppTestSupport.runUntil(() -> true);
    }

    private static RecyclerView shownList(View view, int id) {
        if (view instanceof RecyclerView && view.getId() == id && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static ThemeFrg themeTab(MainActivity main) {
        for (Fragment page : main.getSupportFragmentManager().getFragments()) {
            if (page instanceof ThemeFrg) {
                return (ThemeFrg) page;
            }
        }
        return null;
    }

    private static ThemeDetailAct openFirstTheme() throws Exception {
        ActivityController<MainActivity> mainPage = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(mainPage);
        MainActivity main = mainPage.get();
        TabLayout tabs = main.findViewById(R.id.tab_view);
        AppTestSupport.runUntil(() -> tabs.getVisibility() == View.VISIBLE);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            TextView name = tabs.getTabAt(i).getCustomView().findViewById(R.id.tab_name);
            if ("主题".contentEquals(name.getText())) {
                tabs.getTabAt(i).select();
            }
        }
        AppTestSupport.runUntil(() -> themeTab(main) != null && themeTab(main).getView() != null);
        View page = themeTab(main).getView();
        AppTestSupport.runUntil(() -> shownList(page, R.id.recycler_view) != null
                && shownList(page, R.id.recycler_view).getChildCount() > 0);
        AppTestSupport.saveScreen(main.getWindow().getDecorView(), "12-themes");

        shownList(page, R.id.recycler_view).getChildAt(0).performClick();
        Intent open = AppTestSupport.nextStarted(main, ThemeDetailAct.class);
        ActivityController<ThemeDetailAct> detailPage = Robolectric.buildActivity(ThemeDetailAct.class, open).setup();
        started.add(detailPage);
        ThemeDetailAct detail = detailPage.get();
        RecyclerView apps = detail.findViewById(R.id.rv_app_list);
        AppTestSupport.runUntil(() -> apps.getAdapter().getItemCount() > 0);
        return detail;
    }

    /** Set up: the ad step (no fill) leads to the step dialog; the step is tapped. */
    private static void setUpStep(ThemeDetailAct detail, int button) {
        detail.findViewById(R.id.btn_set_up).performClick();
        Dialog first = ShadowDialog.getLatestDialog();
        if (!(first instanceof SetUpStepDialog)) {
            first.findViewById(R.id.btn_first).performClick();
            AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() instanceof SetUpStepDialog);
        }
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    @Test
    public void themeTabListsTheServersThemesAndAThemeSetsItsWallpaper() throws Exception {
        ThemeDetailAct detail = openFirstTheme();
        AppTestSupport.saveScreen(detail.getWindow().getDecorView(), "13-theme");

        setUpStep(detail, R.id.btn_first);

        // the theme's wallpaper is downloaded and handed to the wallpaper setting (its extras share the hidden key)
        Intent setting = AppTestSupport.nextStarted(detail, StaticWallpaperSettingDelegateActivity.class);
        assertTrue(new File(setting.getStringExtra(StringDecryptor.decrypt(""))).length() > 0);
    }

    @Test
    public void iconStepRequestsTheThemesIconsAsPinnedShortcuts() throws Exception {
        ThemeDetailAct detail = openFirstTheme();
        ShortcutManager launcher = detail.getSystemService(ShortcutManager.class);

        setUpStep(detail, R.id.btn_second);

        AppTestSupport.runUntil(() -> launcher.getPinnedShortcuts().size() == 4);
        assertTrue(launcher.getPinnedShortcuts().get(0).getId().startsWith("theme_"));
    }
}
