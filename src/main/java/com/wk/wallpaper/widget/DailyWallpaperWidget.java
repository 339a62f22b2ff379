package com.wk.wallpaper.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

import com.wk.wallpaper.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The "daily wallpaper" home-screen widget that WidgetPinHelper pins: shows today's day and month and
 * opens the app when tapped.
 */
public class DailyWallpaperWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Date today = new Date();
        String day = new SimpleDateFormat("dd", Locale.getDefault()).format(today);
        String month = new SimpleDateFormat("MMM", Locale.getDefault()).format(today);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        PendingIntent open = PendingIntent.getActivity(context, 0, launch,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        for (int appWidgetId : appWidgetIds) {
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.layout_widget_daily_wallpaper);
            views.setTextViewText(R.id.tv_day, day);
            views.setTextViewText(R.id.tv_month, month);
            views.setOnClickPendingIntent(R.id.container, open);
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }
}
