package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextClock;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.calderio.balalaper.widget.PaperWidgetService;
import com.calderio.balalaper.widget.presister.WidgetDataStore;
import com.calderio.balalaper.widget.provider.PaperAppWidgetMediumProvider;
import com.calderio.balalaper.widget.widgets.clock.LittleTextClockType2Holder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.DateTimeHelper;
import unnamed.WidgetCache;

/** A theme widget placed on the home screen: added through the provider's broadcast, drawn, refreshed, removed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetTest {

    private Application app;
    private ShadowAppWidgetManager widgets;
    private int widgetId;

    @Before
    public void placeWidget() throws Exception {
        AppTestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
        widgets = shadowOf(AppWidgetManager.getInstance(app));
        widgetId = place("Clock");
    }

    /** Places a clock widget of this name: what the launcher sends back once the user has placed the widget that the app asked it to pin. */
    private int place(String name) {
        int id = widgets.createWidget(PaperAppWidgetMediumProvider.class, R.layout.widget_setting_layout_medium);
        // the holders' cache is a static that outlives each test's application, and each test's widgets take the same ids
        WidgetCache.INSTANCE.remove("" + id);
        String server = System.getProperty("wallpaper.server.url");
        app.sendBroadcast(new Intent("com.wp.host.action_create_widget")
                .setClass(app, PaperAppWidgetMediumProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
                .putExtra("temp_widget_id", "7")
                .putExtra("json_string", "{\"type\":\"clock_digital2\",\"size\":\"medium\",\"name\":\"" + name + "\","
                        + "\"data\":{\"hour_format\":12,\"text_color\":\"#FFFFFF\",\"background_url\":\"" + server + "/img/3949ab/320x150.png\"}}"));
        AppTestSupport.runUntil(() -> true);
        return id;
    }

    private Bitmap drawnBitmap() {
        ImageView image = widgets.getViewFor(widgetId).findViewById(R.id.iv_widget);
        return image != null && image.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) image.getDrawable()).getBitmap() : null;
    }

    private static int whitePixels(Bitmap bitmap) {
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                count += Color.red(bitmap.getPixel(x, y)) > 200 ? 1 : 0;
            }
        }
        return count;
    }

    private void runStartedService() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(PaperWidgetService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(PaperWidgetService.class, started).create().startCommand(0, 1);
    }

    /** The tv_time clocks that the app inflates off screen for its widgets, newest last. */
    private List<TextView> inflatedTimes() {
        List<TextView> times = new CopyOnWriteArrayList<>();
        LayoutInflater.from(app).setFactory2(new LayoutInflater.Factory2() {
            @Override
            public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
                return onCreateView(name, context, attrs);
            }

            @Override
            public View onCreateView(String name, Context context, AttributeSet attrs) {
                if (!"TextClock".equals(name)) {
                    return null;
                }
                TextClock clock = new TextClock(context, attrs);
                if (clock.getId() == R.id.tv_time) {
                    times.add(clock);
                }
                return clock;
            }
        });
        return times;
    }

    @Test
    public void addedWidgetIsDrawnByTheServiceAndRefreshed() throws Exception {
        List<TextView> times = inflatedTimes();
        runStartedService();
        AppTestSupport.runUntil(() -> drawnBitmap() != null);
        Bitmap first = drawnBitmap();
        assertEquals(app.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_width), first.getWidth());
        // the time that the holder set on tv_time, drawn in the widget's text colour (#FFFFFF) over its blue background
        assertTrue(whitePixels(first) > 20);
        // which reads hour:minute, the hour in the widget's 12-hour form
        LittleTextClockType2Holder holder = (LittleTextClockType2Holder) WidgetCache.INSTANCE.get("" + widgetId, "clock_digital2");
        assertEquals(holder.formatHour(12) + ":" + String.format("%02d", DateTimeHelper.INSTANCE.currentTimeInfo().getMinute()),
                times.get(times.size() - 1).getText().toString());
        View host = widgets.getViewFor(widgetId);
        host.measure(View.MeasureSpec.makeMeasureSpec(first.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(first.getHeight(), View.MeasureSpec.EXACTLY));
        host.layout(0, 0, first.getWidth(), first.getHeight());
        AppTestSupport.saveScreen(host, "widget-clock");

        AppTestSupport.runUntil(() -> drawnBitmap() != first);
        assertNotSame(first, drawnBitmap());
    }

    @Test
    public void removedWidgetLeavesOnlyItsTemplate() {
        runStartedService();
        assertTrue(WidgetDataStore.INSTANCE.getWidgetData("" + widgetId).contains("clock_digital2"));

        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setClass(app, PaperAppWidgetMediumProvider.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId));
        AppTestSupport.runUntil(() -> WidgetDataStore.INSTANCE.getWidgetData("" + widgetId) == null);

        assertTrue(WidgetDataStore.INSTANCE.getWidgetData("-1").contains("clock_digital2"));
        assertNull(WidgetDataStore.INSTANCE.getWidgetData("" + widgetId));
    }

    /** Each removed widget leaves its template, and none is stored over a widget that is still placed. */
    @Test
    public void removedWidgetsLeaveATemplateEachWithoutOverwritingAnother() {
        int second = place("Second");
        int third = place("Third");
        for (Intent started; (started = shadowOf(app).getNextStartedService()) != null; ) {
            Robolectric.buildService(PaperWidgetService.class, started).create().startCommand(0, 1);
        }
        for (int id : new int[] {third, widgetId, second}) {
            app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                    .setClass(app, PaperAppWidgetMediumProvider.class)
                    .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
            AppTestSupport.runUntil(() -> true);
        }

        Set<String> names = new TreeSet<>();
        for (String id : WidgetDataStore.INSTANCE.getWidgetIds()) {
            names.add(JSON.parseObject(WidgetDataStore.INSTANCE.getWidgetData(id)).getString("name"));
        }
        assertEquals("[Clock, Second, Third]", names.toString());
    }
}
