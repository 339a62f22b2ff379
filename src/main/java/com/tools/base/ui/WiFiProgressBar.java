/*
 * Draws a horizontal progress bar: a rounded outline track, a rounded fill whose right edge
 * follows progress over maxProgress, and diagonal stripes clipped to the fill. Colours and sizes
 * come from XML attributes, with the field initialisers as defaults. onMeasure records the width
 * that all of onDraw's geometry is built from and fixes the height at circleHeight. The setters
 * change a paint colour or the progress and then request a redraw, while the bitmap helpers scale
 * or round-clip a given bitmap and are not used by drawing.
 */
package com.tools.base.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tools.base.R;

public class WiFiProgressBar extends View {

    private int outlineColor = Color.WHITE;
    private int progressColor = Color.WHITE;
    private int circleColor = Color.parseColor("#D1F4DE");
    private int textColor = Color.WHITE;
    private int textBgColor = Color.parseColor("#50FFFFFF");

    /**
     * circleHeight is the view's height; the track is height tall and centred vertically in it,
     * and barHeight sets the fill's horizontal inset and its minimum length.
     */
    private float circleHeight = 100;
    private float height = 40;
    private float barHeight = 30;
    private float maxProgress = 100;
    private float progress = 0;
    /**
     * Set in onMeasure from the width spec; onDraw derives every x position from it.
     */
    private int measuredWidth;

    private Paint outlinePaint;
    private Paint progressPaint;
    private Paint bitmapPaint;
    private Paint linePaint;


    public WiFiProgressBar(Context context) {
        super(context);
        init(null);
    }

    public WiFiProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    public WiFiProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    public WiFiProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        readAttributes(attrs);

        outlinePaint = new Paint();
        outlinePaint.setColor(outlineColor);
        outlinePaint.setAntiAlias(true);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(2);

		bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		bitmapPaint.setFilterBitmap(true);

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(progressColor);
        linePaint.setStrokeWidth(15);
        // SRC_ATOP keeps stripe pixels only where the layer already holds fill pixels, so stripes
        // never paint outside the progress fill.
        linePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    }

    /**
     * Paints an opaque rounded rectangle the size of the bitmap, then draws the bitmap over it
     * with SRC_IN, so only pixels inside the rounded shape remain and the corners become
     * transparent.
     */
    private Bitmap toRoundedBitmap(Bitmap bitmap, float roundPx) {
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final Bitmap outBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(outBitmap);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);
        final Rect rect = new Rect(0, 0, width, height);
        final RectF rectF = new RectF(rect);

        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return outBitmap;
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.WiFiProgressBar);
        outlineColor = a.getColor(R.styleable.WiFiProgressBar_hProgress_outline_color, outlineColor);
        progressColor = a.getColor(R.styleable.WiFiProgressBar_hProgress_color, progressColor);
        circleColor = a.getColor(R.styleable.WiFiProgressBar_hProgress_circle_color, circleColor);
        textColor = a.getColor(R.styleable.WiFiProgressBar_hProgress_text_color, textColor);

        textBgColor = a.getColor(R.styleable.WiFiProgressBar_hProgress_text_bg_color, textBgColor);
        // Dimensions are truncated to whole pixels; any attribute absent from the XML keeps the
        // field's current default.
        circleHeight = (int) a.getDimension(R.styleable.WiFiProgressBar_hProgress_circle_height, circleHeight);
        height = (int) a.getDimension(R.styleable.WiFiProgressBar_hProgress_height, height);
        barHeight = (int) a.getDimension(R.styleable.WiFiProgressBar_hProgress_bar_height, barHeight);
        progress = a.getInteger(R.styleable.WiFiProgressBar_hProgress_progress_bar, (int) progress);
        maxProgress = a.getInteger(R.styleable.WiFiProgressBar_hProgress_maxProgress, (int) maxProgress);
        a.recycle();
    }


    public Bitmap stretchBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // 宽度放大2倍，高度放大1.1倍
        matrix.postScale(2, 1.1f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public int getProgress() {
        return (int) progress;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        float y = (circleHeight - height) / 2;
        // Worked example with circleHeight 100, height 40, barHeight 30 and width 500: y is 30,
        // barLeft is 50 + 5 = 55 and barWidth is 500 - 110 = 390, so the track spans x 50 to 450
        // and y 30 to 70.
        float barWidth = measuredWidth - ((circleHeight / 2) + (height - barHeight) / 2) * 2;
        float barLeft = (circleHeight / 2) + (height - barHeight) / 2;

        RectF rectF = new RectF(circleHeight / 2, y, measuredWidth - (circleHeight / 2), y + height);
        canvas.drawRoundRect(rectF, height / 2, height / 2, outlinePaint);

        // Fill and stripes go into an offscreen layer so the SRC_ATOP stripes combine only with
        // the fill and not with the outline drawn before the layer.
        int saveCount = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);

        // The fill always has a barHeight-long stub: with the numbers above, progress 0 gives toX
        // 85, and 50 of 100 gives 85 + 360 * 0.5 = 265.
        float toX = barHeight + barLeft + (barWidth - barHeight) * getProgress() / maxProgress;
        {
            // Inset 2 px inside the track on the left, top and bottom, while the right edge
            // follows toX.
            RectF barRectF = new RectF(circleHeight / 2 + 2, y + 2, toX, y + height - 2);
            canvas.drawRoundRect(barRectF, height / 2, height / 2, progressPaint);
        }

        // 在已绘制的进度条上画斜线
        for (float i = 0; i < (getProgress() / maxProgress) * getWidth(); i += 30) {
            // Lines are spaced 30 px apart across progress/max of the whole view width, each
            // slanting 60 px left and overshooting top and bottom by 10 px; at 50% of 500 px that
            // is nine lines at offsets 0 to 240.
            canvas.drawLine(barLeft + i, -10f, barLeft + i - 60, getHeight() + 10, linePaint);
        }

        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        measuredWidth = width;
        // Height is always circleHeight whatever the spec allows, and the width is taken straight
        // from the spec size.
        setMeasuredDimension(width, (int) circleHeight);
    }


    public Bitmap shrinkBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // Scales both sides by 0.85 with filtering, so a 200 x 100 bitmap becomes 170 x 85.
        matrix.postScale(0.85f, 0.85f);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public void setMaxProgress(int progress) {
        // No redraw is requested here; the new maximum takes effect at the next draw.
        maxProgress = progress;
    }

    public void setOutLineColor(int color) {
        outlineColor = color;
        outlinePaint.setColor(outlineColor);
        invalidate();
    }

    public void setProgress(int i) {
        // Values above maxProgress throw. postInvalidate lets this be called from a thread other
        // than the UI thread.
        if ((float) i > maxProgress)
            throw new RuntimeException("progress mast less than  mMaxProgress");

        progress = i;
        postInvalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        // The stripes share the progress colour, so both paints are updated.
        linePaint.setColor(progressColor);
        progressPaint.setColor(progressColor);
        invalidate();
    }
}
