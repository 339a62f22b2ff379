package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The theme tab (a server tab routed to /theme/homeFragment) and a theme's page set-up steps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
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
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        AppTestSupport.saveScreen(main.getWindow().getDecorView(), "5-themes");

        shownList(page, R.id.recycler_view).getChildAt(0).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        while (open != null && !ThemeDetailAct.class.getName().equals(open.getComponent().getClassName())) {
            open = shadowOf(main).getNextStartedActivity(); // the main screen's own pages (web) come first
        }
        assertEquals(ThemeDetailAct.class.getName(), open.getComponent().getClassName());
        ThemeDetailAct detail = Robolectric.buildActivity(ThemeDetailAct.class, open).setup().get();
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
        AppTestSupport.saveScreen(detail.getWindow().getDecorView(), "6-theme");
        assertEquals(4, ((RecyclerView) detail.findViewById(R.id.rv_app_list)).getAdapter().getItemCount());

        setUpStep(detail, R.id.btn_first);

        // the activities started so far (the app's whole list) come first; the downloaded wallpaper's set comes last
        AppTestSupport.runUntil(() -> {
            ShadowActivity.IntentForResult next = shadowOf(detail).getNextStartedActivityForResult();
            return next != null && StaticWallpaperSettingDelegateActivity.class.getName()
                    .equals(next.intent.getComponent().getClassName());
        });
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
