/*
 * Preview panel that inflates one of two layouts into itself at construction, picking the
 * nature-style layout when DeviceUtils.isNatureStyle() is true, and keeps per-instance date
 * formatters and a calendar.
 */
package com.wk.wallpaper.realpage.details.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.wk.wallpaper.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;

import unnamed.DeviceUtils;
import unnamed.StringDecryptor;

public class WallpaperPreviewView extends ConstraintLayout {

    /**
     * Both formatters take their patterns from StringDecryptor and use the default locale.
     * SimpleDateFormat is not thread-safe, so these belong to the UI thread that owns the view.
     */
    private SimpleDateFormat primaryDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
    private SimpleDateFormat secondaryDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""));
    /**
     * The Calendar holds the time of construction in the default time zone; Locale.CHINESE only
     * sets its week rules, such as the first day of the week.
     */
    private Calendar calendar = Calendar.getInstance(Locale.CHINESE);

    public WallpaperPreviewView(@NonNull @NotNull Context context) {
        super(context);
        inflateLayout(context);
    }

    private void inflateLayout(Context context) {
        // The style is checked once per view, so a style change takes effect only in views created
        // afterwards.
        ViewGroup.inflate(context, DeviceUtils.isNatureStyle() ? R.layout.view_wallpaper_preview_nature : R.layout.view_wallpaper_preview, this);
    }

    public WallpaperPreviewView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public WallpaperPreviewView(@NonNull @NotNull Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }
}
