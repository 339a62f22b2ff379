package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.view.View;

import com.blankj.utilcode.util.RomUtils;
import com.wk.wallpaper.widget.DailyWallpaperWidget;
import com.wp.host.module.main.MainActivity;
import com.wp.host.module.main.dialog.ExitDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/** The "pin the daily-wallpaper widget" prompt that leaving the main screen offers on the ROMs that take pin requests. */
@RunWith(RobolectricTestRunner.class)
public class WidgetPinTest {

    private final String brand = Build.BRAND;
    private final String manufacturer = Build.MANUFACTURER;

    private static void device(String brand, String manufacturer) {
        ReflectionHelpers.setStaticField(Build.class, "BRAND", brand);
        ReflectionHelpers.setStaticField(Build.class, "MANUFACTURER", manufacturer);
        ReflectionHelpers.setStaticField(RomUtils.class, "bean", null);
    }

    @Before
    public void onAnOppoPhone() throws Exception {
        AppTestSupport.startServer();
        device("OPPO", "OPPO");
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @After
    public void backToTheDefaultDevice() {
        device(brand, manufacturer);
    }

    @Test
    public void backOffersToPinTheDailyWallpaperWidgetInsteadOfTheExitDialog() {
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        AppTestSupport.runUntil(() -> main.findViewById(R.id.tab_view).getVisibility() == View.VISIBLE);
        AppWidgetManager widgets = AppWidgetManager.getInstance(main);
        shadowOf(widgets).setRequestPinAppWidgetSupported(true);

        main.onBackPressed();

        // the launcher (Robolectric's) placed the widget that the app asked it to pin
        assertEquals(1, widgets.getAppWidgetIds(new ComponentName(main, DailyWallpaperWidget.class)).length);
        assertFalse(ShadowDialog.getLatestDialog() instanceof ExitDialog);
        assertFalse(main.isFinishing());
    }
}
