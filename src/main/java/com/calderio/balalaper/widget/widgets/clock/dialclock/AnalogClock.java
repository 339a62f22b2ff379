/*
 * Draws an analog clock from bitmaps supplied by the caller: an optional background image with a
 * rounded color fill, a tintable dial, three hand bitmaps rotated about the center of one shared
 * hand box, and an untinted overlay on top. The time comes from a Time object refreshed by
 * readCurrentTime, which stores fractional hour, minute and second values that onDraw turns into
 * angles. While attached, a broadcast receiver refreshes the clock on minute ticks, clock changes
 * and time-zone changes. When a second hand is set, each draw posts a one-second tick that
 * refreshes and redraws again.
 */
package com.calderio.balalaper.widget.widgets.clock.dialclock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.text.format.DateUtils;
import android.text.format.Time;
import android.util.AttributeSet;
import android.view.View;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.wk.theme.R;

import java.util.TimeZone;

public final class AnalogClock extends View {

    /**
     * Inset in pixels applied on every side of the background frame, read once from resources.
     */
    private final int borderOffset;

    /**
     * Radius of the rounded background color fill; the background image itself is drawn unclipped.
     */
    private int cornerRadius;

    /**
     * Null means no color fill is drawn, leaving only the background image, if there is one.
     */
    private Integer backgroundColor;


    /**
     * Replaced on attach and on a time-zone broadcast; its zone decides which hour the hands show.
     */
    private Time currentTime;

    private boolean dirty;

    private int faceSize;

    private int customHeight;

    private int customWidth;

    /**
     * When true, onDraw lays out with customWidth and customHeight instead of the view's own size.
     */
    private boolean hasCustomSize;

    /**
     * Despite the name, this is the height of the dial and hand boxes; onDraw centers a box of
     * this height vertically.
     */
    private int faceOffsetY;

    private int handInset;

    /**
     * Gates both unregistering on detach and the re-posting of the one-second tick from onDraw.
     */
    private boolean receiverRegistered;

    /**
     * Hour in [0, 24) including the minute fraction, so the hour hand moves smoothly between
     * marks.
     */
    private float hourValue;

    private float minuteValue;

    /**
     * Whole seconds only, so the second hand steps once per second.
     */
    private float secondValue;

    private final Paint backdropPaint;
    private final Paint dialPaint;

    private final Paint hourPaint;

    private final Paint minutePaint;

    private final Paint secondPaint;

    private Bitmap dialImage;
    private Bitmap backgroundImage;
    private Bitmap hourHand;

    private Bitmap overlayImage;
    private Bitmap minuteHand;
    private Bitmap secondHand;

    /**
     * Reused on every draw so onDraw allocates nothing; frameBounds is set twice per pass.
     */
    private final Rect dialBounds;
    private final Rect handBounds;
    private final Rect frameBounds;

    private final BroadcastReceiver timeChangeReceiver;
    private final Runnable tickRunnable;



    public AnalogClock(Context context) {
        this(context, null);
    }

    public AnalogClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.dialBounds = new Rect();
        this.handBounds = new Rect();
        this.frameBounds = new Rect();

        Paint paint = new Paint();
        paint.setFilterBitmap(true);
        paint.setDither(true);
        paint.setDither(true);
        this.backdropPaint = paint;

        Paint paint2 = new Paint();
        paint2.setFilterBitmap(true);
        this.dialPaint = paint2;

        Paint paint3 = new Paint();
        paint3.setFilterBitmap(true);
        this.hourPaint = paint3;

        Paint paint4 = new Paint();
        paint4.setFilterBitmap(true);
        this.minutePaint = paint4;

        Paint paint5 = new Paint();
        paint5.setFilterBitmap(true);
        this.secondPaint = paint5;



        // On a zone change this swaps in a Time for the new zone before refreshing, so the hour
        // reflects that zone.
        this.timeChangeReceiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
                if ("android.intent.action.TIMEZONE_CHANGED".equals(intent.getAction())) {
                    AnalogClock.assignTime(AnalogClock.this, new Time(TimeZone.getTimeZone(intent.getStringExtra("time-zone")).getID()));
                }
                AnalogClock.refreshTime(AnalogClock.this);
                AnalogClock.this.invalidate();
            }
        };

        // Re-posted from onDraw every second while a second hand is shown
        this.tickRunnable = new Runnable() {
            @Override
            public final void run() {
                AnalogClock.onTick(AnalogClock.this);
            }
        };
        this.currentTime = new Time();
        this.cornerRadius = context.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_widget_radius);
        this.borderOffset = context.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_widget_border_offset);
        // Starts with a color fill and no image, without invalidating, since nothing has been
        // drawn yet.
        setBackgroundImage(-256, (Bitmap) null, false);
    }

    public static void onTick(AnalogClock analogClock) {
        refreshAndInvalidate(analogClock);
    }

    /**
     * SRC_IN keeps each bitmap's alpha but replaces its colors with the given color, so a tinted
     * part draws as a solid silhouette.
     */
    private final void applyTint(Paint paint, int color) {
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
    }

    /**
     * Draws the image stretched to the bounds, then the rounded color fill on top of it, so an
     * opaque color hides the image.
     */
    private final void drawBackground(Canvas canvas, Rect bounds) {

        Bitmap bitmap = this.backgroundImage;
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, (Rect) null, bounds, (Paint) null);
        }

        Integer color = this.backgroundColor;
        if (color == null) {
            return;
        }
        this.backdropPaint.setColor(color.intValue());
        float f = this.cornerRadius;
        canvas.drawRoundRect(bounds.left, bounds.top, bounds.right, bounds.bottom, f, f, this.backdropPaint);
    }

    /**
     * Drawn with dialPaint so the tint from setDialColor applies; a missing or recycled bitmap is
     * skipped.
     */
    private final void drawDial(Canvas canvas, Rect bounds) {

        Bitmap bitmap = this.dialImage;
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, (Rect) null, bounds, this.dialPaint);
        }

    }

    /**
     * Drawn last and untinted, over the whole view rather than the inset frame.
     */
    private final void drawOverlay(Canvas canvas, Rect bounds) {

        Bitmap bitmap = this.overlayImage;
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, (Rect) null, bounds, (Paint) null);
        }
    }

    public static final void assignTime(AnalogClock clock, Time time) {
        clock.currentTime = time;
    }

    public static final void refreshTime(AnalogClock clock) {
        clock.updateTime();
    }

    /**
     * Rotates about the box center, and save/restore keeps the rotation from affecting later
     * draws. The bitmap as given shows 12 o'clock, and positive angles turn clockwise.
     */
    private final void drawRotatedHand(Canvas canvas, Rect bounds, Bitmap bitmap, float angle, Paint paint) {
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.save();
            canvas.rotate(angle, bounds.centerX(), bounds.centerY());
            canvas.drawBitmap(bitmap, (Rect) null, bounds, paint);
            canvas.restore();
        }
    }

    /**
     * Mirrors the displayed time into the content description for accessibility services.
     */
    private final void updateContentDescription(Time time) {
        setContentDescription(DateUtils.formatDateTime(getContext(), time.toMillis(false), 129));
    }

    public static final void refreshAndInvalidate(AnalogClock clock) {
        clock.updateTime();
        clock.invalidate();
    }

    /**
     * In every setter the boolean asks for an immediate redraw; pass false to batch several
     * changes and then invalidate once.
     */
    public final void setHourHand(Bitmap bitmap, boolean z) {
        this.hourHand = bitmap;
        if (z) {
            invalidate();
        }
    }

    /**
     * Sets the image and the color together; null for either removes that layer.
     */
    public final void setBackgroundImage(Integer color, Bitmap bitmap, boolean z) {
        this.backgroundImage = bitmap;
        this.backgroundColor = color;
        if (z) {
            invalidate();
        }
    }

    public final void setOverlayImage(Bitmap bitmap, boolean z) {
        this.overlayImage = bitmap;
        if (z) {
            invalidate();
        }
    }

    public final void setDialImage(Bitmap bitmap, boolean z) {
        this.dialImage = bitmap;
        if (z) {
            invalidate();
        }
    }

    public final void setHourColor(int color, boolean z) {
        applyTint(this.hourPaint, color);
        if (z) {
            invalidate();
        }
    }

    public final void setMinuteColor(int color, boolean z) {
        applyTint(this.minutePaint, color);
        if (z) {
            invalidate();
        }
    }

    public final void setSecondColor(int color, boolean z) {
        applyTint(this.secondPaint, color);
        if (z) {
            invalidate();
        }
    }

    public final void setSecondHand(Bitmap bitmap, boolean z) {
        this.secondHand = bitmap;
        if (z) {
            invalidate();
        }
    }

    public final void setDialColor(int color, boolean z) {
        applyTint(this.dialPaint, color);
        if (z) {
            invalidate();
        }
    }

    public final void setMinuteHand(Bitmap bitmap, boolean z) {
        this.minuteHand = bitmap;
        if (z) {
            invalidate();
        }
    }

    /**
     * TIME_TICK arrives once a minute, so without a second hand the display refreshes only every
     * minute. A registration failure is swallowed and leaves no receiver.
     */
    private final void registerTimeReceiver() {

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.TIME_TICK");
        intentFilter.addAction("android.intent.action.TIME_SET");
        intentFilter.addAction("android.intent.action.TIMEZONE_CHANGED");



        try {
            Context context = getContext();
            context.registerReceiver(this.timeChangeReceiver, intentFilter);
        } catch (Exception e) {

        }

    }

    public final void updateTime() {
        readCurrentTime();
        updateContentDescription(this.currentTime);
    }

    // Hand positions as fractional hours/minutes/seconds
    public final void readCurrentTime() {
        // Example at 10:30:15: secondValue is 15, minuteValue is 30 + 15/60 = 30.25 and hourValue
        // is 10 + 30.25/60 ≈ 10.504, which onDraw turns into about 315.1°, 181.5° and 90°.
        this.currentTime.setToNow();
        float f = this.currentTime.second;
        float f2 = this.currentTime.minute + (f / 60.0f);
        this.secondValue = f;
        this.minuteValue = f2;
        this.hourValue = this.currentTime.hour + (f2 / 60.0f);

        this.dirty = true;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The flag prevents a second registration if the view is attached again without a detach.
        if (!this.receiverRegistered) {
            this.receiverRegistered = true;
            registerTimeReceiver();
        }

        // A fresh Time uses the default zone, dropping any zone picked up from an earlier
        // broadcast.
        this.currentTime = new Time();
        updateTime();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (this.receiverRegistered) {
            try {
                Context context = getContext();
                context.unregisterReceiver(this.timeChangeReceiver);
            } catch (Exception e) {

            }
            this.receiverRegistered = false;
        }
        // Cancels any pending tick so the one-second loop stops once the view is detached.
        removeCallbacks((Runnable) this.tickRunnable);


    }

    @Override
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        this.dirty = true;
    }

    @Override
    public void onWindowFocusChanged(boolean z) {
        super.onWindowFocusChanged(z);
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (this.dirty) {
            this.dirty = false;

        }
        int width = getWidth();
        int height = getHeight();
        if (this.hasCustomSize) {
            width = this.customWidth;
            height = this.customHeight;
        }


        // The background frame is the layout size inset by borderOffset on each side.
        this.frameBounds.set(this.borderOffset, this.borderOffset, width - this.borderOffset, height - this.borderOffset);


        drawBackground(canvas, this.frameBounds);
        // Example: for a 400x300 view with faceSize 200 and faceOffsetY 200, i4 = 100, i5 = 50 and
        // i6 = 250, which gives a 200x200 dial box at (100, 50, 300, 250). An odd difference loses
        // a pixel to integer division.
        int i4 = (width - this.faceSize) / 2;
        int i5 = (height - this.faceOffsetY) / 2;
        int i6 = height - i5;
        this.dialBounds.set(i4, i5, width - i4, i6);


        drawDial(canvas, this.dialBounds);


        // The hand box shares the dial's top and bottom but is handInset wide; all hands use this
        // one box, so they pivot on the same center.
        int i7 = (width - this.handInset) / 2;
        this.handBounds.set(i7, i5, width - i7, i6);


        // A full turn is 12 hours for the hour hand and 60 units for the other hands. Hours past
        // 12 wrap because rotation is periodic: 15.0 gives 450°, the same as 90°.
        drawRotatedHand(canvas, this.handBounds, this.hourHand, (this.hourValue / 12.0f) * 360.0f, this.hourPaint);
        drawRotatedHand(canvas, this.handBounds, this.minuteHand, (this.minuteValue / 60.0f) * 360.0f, this.minutePaint);

        drawRotatedHand(canvas, this.handBounds, this.secondHand, (this.secondValue / 60.0f) * 360.0f, this.secondPaint);

        // Reset to the full view for the overlay, replacing the inset frame used above.
        this.frameBounds.set(0, 0, width, height);

        drawOverlay(canvas, this.frameBounds);

        // Each draw schedules the next tick, which refreshes the time and invalidates, which draws
        // again. This gives a loop of roughly one second that stops once secondHand is null or the
        // receiver flag is cleared.
        if (this.secondHand != null) {
            if (this.receiverRegistered) {
                postDelayed((Runnable) this.tickRunnable, 1000L);
            }
        }
    }

    /**
     * Stores the dial width, the height shared by the dial and hand boxes, and the hand width
     * without invalidating; they take effect on the next draw.
     */
    public final void setFaceSize(int i, int i2, int i3) {
        this.faceSize = i;
        this.faceOffsetY = i2;
        this.handInset = i3;

    }

}
