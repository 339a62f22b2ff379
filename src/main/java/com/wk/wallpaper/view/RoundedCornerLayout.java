/*
 * Rounds the corners of a FrameLayout with a fixed 15 dp radius. Each draw renders the whole view
 * into an offscreen ARGB bitmap, erases it through an alpha mask covering only the area outside
 * the rounded rectangle, and copies the result onto the real canvas. The mask is kept between
 * draws and rebuilt only when the canvas size changes.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;

public class RoundedCornerLayout extends FrameLayout {

    private Paint bitmapPaint;
    private Paint clearPaint;
    private Bitmap maskBitmap;

    private float cornerRadius;
    private static final float CORNER_RADIUS_DP = 15f;

    public RoundedCornerLayout(Context context) {
        super(context);
        init(context, null, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public RoundedCornerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        // 15 dp becomes pixels for the display density, e.g. 30 px at a density of 2.
        cornerRadius = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                CORNER_RADIUS_DP,
                context.getResources().getDisplayMetrics()
        );

        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        // A FrameLayout otherwise skips draw and goes straight to dispatchDraw; clearing
        // willNotDraw makes the overridden draw run.
        setWillNotDraw(false);
    }

    @Override
    public void draw(Canvas canvas) {
        // A full-size bitmap is created on each draw, and the view and its children are drawn into
        // it instead of the real canvas.
        Bitmap offscreenBitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas offscreenCanvas = new Canvas(offscreenBitmap);
        super.draw(offscreenCanvas);

        if (maskBitmap == null || maskBitmap.getWidth() != canvas.getWidth()
                || maskBitmap.getHeight() != canvas.getHeight()) {
            maskBitmap = createMask(canvas.getWidth(), canvas.getHeight());
        }

        // 用遮罩清除圆角以外的区域
        offscreenCanvas.drawBitmap(maskBitmap, 0, 0, clearPaint);

        canvas.drawBitmap(offscreenBitmap, 0, 0, bitmapPaint);
    }

    /**
     * Fills an ALPHA_8 bitmap fully opaque, then clears the rounded rectangle, so only the four
     * corner regions outside the arcs keep alpha 255.
     */
    private Bitmap createMask(int width, int height) {
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ALPHA_8);
        Canvas canvas = new Canvas(mask);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(0xFFFFFFFF);

        canvas.drawRect(0, 0, width, height, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));

        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);

        return mask;
    }

}
