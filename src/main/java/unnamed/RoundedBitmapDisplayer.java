/*
 * Displays loaded bitmaps in image views with rounded corners. The displayer wraps each bitmap in
 * a RoundedDrawable, which paints it through a clamped BitmapShader into a rounded rectangle and
 * rescales the shader whenever the drawable's bounds change. The margin insets both the region
 * taken from the bitmap and the drawn area.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

public class RoundedBitmapDisplayer implements BitmapDisplayer {
    public final int cornerRadius;
    public final int margin;

    public RoundedBitmapDisplayer(int cornerRadius) {
        this(cornerRadius, 0);
    }

    public RoundedBitmapDisplayer(int cornerRadius, int margin) {
        this.cornerRadius = cornerRadius;
        this.margin = margin;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        if (imageAware instanceof ImageViewAware) {
            imageAware.setImageDrawable(new RoundedDrawable(bitmap, cornerRadius, margin));
        } else {
            // Other targets are rejected rather than falling back to a square image.
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }

    public static class RoundedDrawable extends Drawable {
        public final float radius;
        public final int margin;
        public final RectF bitmapRect;
        /**
         * Stays empty until onBoundsChange runs, so draw paints nothing before bounds are set.
         */
        public final RectF drawRect = new RectF();
        public final BitmapShader shader;
        public final Paint paint;

        public RoundedDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            this.radius = cornerRadius;
            this.margin = margin;
            shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            // The source region is the bitmap minus the margin on every side; for a 200x100 bitmap
            // with margin 10 it is (10,10)-(190,90).
            bitmapRect = new RectF(margin, margin, bitmap.getWidth() - (float)margin, bitmap.getHeight() - (float)margin);
            paint = new Paint();
            paint.setAntiAlias(true);
            paint.setShader(shader);
            paint.setFilterBitmap(true);
            paint.setDither(true);
        }

        @Override
        public void draw(Canvas canvas) {
            canvas.drawRoundRect(drawRect, radius, radius, paint);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            // Coordinates start at the margin rather than at bounds.left, so the rectangle is
            // relative to the drawable's own origin.
            drawRect.set(margin, margin, bounds.width() - (float)margin, bounds.height() - (float)margin);
            Matrix matrix = new Matrix();
            // FILL stretches each axis separately, so the aspect ratio is not kept; mapping
            // (10,10)-(190,90) onto a drawRect of (10,10)-(390,190) for 400x200 bounds scales x by
            // 380/180, about 2.11, and y by 180/80 = 2.25.
            matrix.setRectToRect(bitmapRect, drawRect, Matrix.ScaleToFit.FILL);
            shader.setLocalMatrix(matrix);
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter cf) {
            paint.setColorFilter(cf);
        }

        @Override
        public int getOpacity() {
            // Reported as translucent because the cut corners are transparent.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
