/*
 * Keeps process-wide screen state in static fields and offers pixel conversions and bitmap helpers
 * built on it. init reads the display metrics, derives width and height scales against a 480x800
 * reference that flips with orientation, and takes the touch slop. It then calls
 * updateRealSizeAndNav, which fills in the physical size, the navigation-bar sizes and the
 * orientation. initOnce skips all of this after one successful init, and until then density and
 * both scales stay 1 and the sizes stay 0. Callers set the design size and the viewport
 * separately, and the bitmap helpers use none of this state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ScreenUtils2 {
    /**
     * Stays -1 until setDesignSize is called, and toDesignHeightPx and isDesignPortrait read it as
     * it is.
     */
    private static int designHeight = -1;
    private static int designWidth = -1;
    /**
     * Screen height divided by the reference height, set by init, where a value of 1 means no
     * scaling.
     */
    private static float heightScale = 1.0f;
    /**
     * Set only by an init call that received a usable context, so initOnce retries after a call
     * with a null context.
     */
    private static boolean initialized = false;

    // Screen geometry resolved by init().
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Physical display size from the reflective query, or the usable size when that query fails.
     */
    private static int realWidth;
    private static int realHeight;
    /**
     * Both read 0 until updateRealSizeAndNav runs.
     */
    private static int navBarWidth;
    private static int navBarHeight;
    public static int orientation;
    public static int listSize;

    // Display metrics.
    public static float density = 1f;
    public static float scaledDensity;
    public static int densityDpi;
    public static int bitmapOffset = 0;

    // Reflection caches.
    private static Class displayClass = null;
    private static Method displayMethod = null;
    private static Method viewportHeightMethod = null;

    // Viewport / touch thresholds.
    private static int viewportHeight = -1;
    private static int viewportWidth = -1;
    /**
     * Fallback touch slop in px, kept when ViewConfiguration cannot supply one.
     */
    public static int scaledTouchSlop = 15;
    private static float widthScale = 1.0f;

    public static final int STROKE_LEVEL_1 = 1;
    public static final int STROKE_LEVEL_2 = 2;

    /**
     * Returns null for null input or when the bitmap cannot be allocated.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // Returns the drawable's own bitmap rather than drawing into a new one.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int drawableWidth = drawable.getIntrinsicWidth();
        int drawableHeight = drawable.getIntrinsicHeight();
        Bitmap bitmap = null;
        try {
            // An opaque drawable needs no alpha channel, so it uses the 2-byte-per-pixel RGB_565
            // format, and anything else keeps ARGB_8888.
            Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE
                    ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;
            // A drawable with no intrinsic size reports -1, which makes createBitmap throw
            // IllegalArgumentException, and only OutOfMemoryError is caught here.
            bitmap = Bitmap.createBitmap(drawableWidth, drawableHeight, config);
        } catch (OutOfMemoryError ignored) {
            return null;
        }
        Canvas canvas = new Canvas(bitmap);
        // The bounds must match the bitmap so that the draw fills it exactly.
        drawable.setBounds(0, 0, drawableWidth, drawableHeight);
        drawable.draw(canvas);
        return bitmap;
    }

    public static int getRealWidth() {
        return realWidth;
    }

    public static void setDesignSize(int width, int height) {
        designWidth = width;
        designHeight = height;
    }

    public static int getViewportWidth() {
        return viewportWidth;
    }

    public static int getRealHeight() {
        return realHeight;
    }

    /**
     * Divides pixels by density and truncates, so with density 2.75, 100 px gives 36.
     */
    public static int pxToDp(float dp) {
        return (int) (dp / density);
    }

    /**
     * Returns the input unchanged when the scale is 0 or 1. On a 1080x1920 portrait screen
     * heightScale is 2.4, so 100 becomes 240.
     */
    public static int scaleHeight(int defaultHeight) {
        if (heightScale == 0f || heightScale == 1.0f) {
            return defaultHeight;
        }
        return (int) (defaultHeight * heightScale);
    }

    public static int getNavBarHeight() {
        return navBarHeight;
    }

    /**
     * Truncates, so 10 dp at density 2.75 (27.5) gives 27, while dpToPxRounded gives 28.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * density);
    }

    public static void applyStrokeLevel4(TextView textView) {
        applyStroke(textView, 4);
    }

    /**
     * Takes the width first and the height second.
     */
    public static void setViewport(int i, int i2) {
        viewportHeight = i2;
        viewportWidth = i;
    }

    /**
     * Follows the same rule as scaleHeight, so a 1080-px-wide portrait screen has a widthScale of
     * 2.25 and 100 becomes 225.
     */
    public static int scaleWidth(int defaultWidth) {
        if (widthScale == 0f || widthScale == 1.0f) {
            return defaultWidth;
        }
        return (int) (defaultWidth * widthScale);
    }

    /**
     * Returns 1 only when the physical width exceeds the usable width and 2 otherwise, including
     * before init when both are 0.
     */
    public static int getOrientation() {
        return realWidth > screenWidth ? 1 : 2;
    }

    public static int getDesignHeight() {
        return designHeight;
    }

    /**
     * Negative levels clamp to 0, and FILL_AND_STROKE thickens each glyph by a stroke that many
     * pixels wide.
     */
    public static void applyStroke(TextView textView, int strokeLevel) {
        int normalizedStroke = strokeLevel < 0 ? 0 : strokeLevel;
        textView.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        textView.getPaint().setStrokeWidth(normalizedStroke);
    }

    public static int getScreenHeight() {
        return screenHeight;
    }

    public static int getDesignWidth() {
        return designWidth;
    }

    public static void applyStrokeLevel2(TextView textView) {
        applyStroke(textView, 2);
    }

    /**
     * Returns false for a square design and while both sizes are unset.
     */
    public static boolean isDesignPortrait() {
        return designWidth < designHeight;
    }

    /**
     * Calls init only until one call has succeeded, so later calls keep the first values even if
     * the configuration changes.
     */
    public static void initOnce(Context context) {
        if (!initialized) {
            init(context);
        }
    }

    /**
     * Adds 0.5 before truncating, so at density 2.75, 100 px (36.36) gives 36 and 101 px (36.73)
     * gives 37.
     */
    public static int pxToDpRounded(float dp) {
        return (int) ((dp / density) + 0.5f);
    }

    /**
     * Draws the source bitmap, cropped to a centered square and scaled to the mask,
     * aligned to the bottom and centered horizontally, then keeps only the pixels
     * where the mask is opaque.
     */
    public static BitmapDrawable createMaskedDrawable(Context context, Bitmap resourceBitmap, Bitmap maskBitmap) {
        if (maskBitmap == null) return null;

        try {
            int maskWidth = maskBitmap.getWidth();
            int maskHeight = maskBitmap.getHeight();

            // Create output bitmap initialized with transparent pixels
            Bitmap outputBitmap = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(outputBitmap);

            if (resourceBitmap != null) {
                int srcWidth = resourceBitmap.getWidth();
                int srcHeight = resourceBitmap.getHeight();

                // Returns null for a zero-size source.
                if (srcWidth == 0 || srcHeight == 0) return null;

                // Crop the longer side to a centered square and scale it to the mask's
                // height (landscape) or width (portrait/square)
                Matrix matrix = new Matrix();
                float scale;
                int srcCropX, srcCropY;

                // For a 200x100 source and an 80x80 mask, srcCropX is 50 and scale is 0.8, so the
                // central 100x100 block becomes 80x80.
                if (srcWidth > srcHeight) {
                    srcCropX = (srcWidth - srcHeight) / 2;
                    scale = (float) maskHeight / srcHeight;
                    srcCropY = 0;
                } else {
                    srcCropY = (srcHeight - srcWidth) / 2;
                    scale = (float) maskWidth / srcWidth;
                    srcCropX = 0;
                }

                // Create scaled and cropped source bitmap
                matrix.postScale(scale, scale);
                Bitmap croppedResource = Bitmap.createBitmap(resourceBitmap,
                        srcCropX, srcCropY,
                        srcWidth - (srcCropX * 2), srcHeight - (srcCropY * 2),
                        matrix, true);

                // For a 100x300 source on an 80x120 mask the square is 80x80, which gives top = 40
                // and left = 0. A square larger than the mask clamps both offsets to 0 and is
                // clipped at the edges.
                int maskTop = Math.max(0, maskHeight - croppedResource.getHeight());
                int maskLeft = Math.max(0, (maskWidth - croppedResource.getWidth()) / 2);

                // Draw source onto canvas first
                if (croppedResource != null && !croppedResource.isRecycled()) {
                    canvas.drawBitmap(croppedResource, maskLeft, maskTop, null);
                }
            }

            // Apply mask via DST_IN: keeps source pixels only where mask is opaque
            Paint maskPaint = new Paint();
            maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            // A recycled mask is skipped, so the source is returned without masking.
            if (!maskBitmap.isRecycled()) {
                canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
            }

            // Any Exception on the way, such as a bad crop or a recycled source, yields null
            // instead.
            return new BitmapDrawable(context.getResources(), outputBitmap);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Crops a square from the bitmap, taking the centre of a landscape bitmap and the top of a
     * portrait one, and clips that square to a circle of the same side.
     */
    public static Bitmap toCircleBitmap(Bitmap bitmap) {
        int shortestLength;
        float left;
        float top;
        float right;
        float bottom;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width <= height) {
            shortestLength = width;
            top = 0f;
            bottom = width;
            left = 0f;
            right = width;
        } else {
            shortestLength = height;
            // The division is done in integers before the float assignment, so a 301x100 bitmap
            // gives left = 100 and right = 201.
            left = (width - height) / 2;
            top = 0f;
            bottom = height;
            right = width - left;
        }
        Bitmap output = Bitmap.createBitmap(shortestLength, shortestLength, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect src = new Rect((int) left, (int) top, (int) right, (int) bottom);
        // bottom equals the square side in both branches, so the destination covers the whole
        // output.
        Rect dst = new Rect((int) 0f, (int) 0f, (int) bottom, (int) bottom);
        RectF rectF = new RectF(dst);
        // Uses integer division, so a 101-px side gives a radius of 50.
        float radius = shortestLength / 2;
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xFF424242);
        // Only the circle's alpha matters here. SRC_IN then keeps bitmap pixels only inside the
        // circle and leaves the cleared corners transparent.
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, src, dst, paint);
        return output;
    }
    
    public static int getViewportHeight() {
        return viewportHeight;
    }
    
    /**
     * Unlike dpToPx, this keeps the fractional part.
     */
    public static float scaleByDensity(float size) {
        return size * density;
    }
    
    public static int getNavBarWidth() {
        return navBarWidth;
    }
    
    public static int getScreenWidth() {
        return screenWidth;
    }
    
    /**
     * Treats designSize as a fraction of the design height, so 0.5 of 1920 gives 960. While the
     * height is unset (-1) the result is 0 or negative.
     */
    public static int toDesignHeightPx(float designSize) {
        return (int) (designHeight * designSize);
    }
    
    public static int toDesignWidthPx(float designSize) {
        return (int) (designWidth * designSize);
    }
    
    /**
     * Does nothing, and leaves initialized false, when the context or its resources are null.
     */
    public static void init(Context context) {
        if (context == null || context.getResources() == null) {
            return;
        }
        initialized = true;
        
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        density = dm.density;
        scaledDensity = dm.scaledDensity;
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        densityDpi = dm.densityDpi;
        
        boolean isLandscape = screenWidth > screenHeight;
        // A 1080x2340 portrait screen gets widthScale 2.25 and heightScale 2.925.
        int referenceHeight = isLandscape ? 480 : 800;
        int referenceWidth = isLandscape ? 800 : 480;
        
        widthScale = (float) screenWidth / referenceWidth;
        heightScale = (float) screenHeight / referenceHeight;
        
        // Errors from ViewConfiguration are swallowed so that the default slop of 15 survives.
        try {
            ViewConfiguration vc = ViewConfiguration.get(context);
            if (vc != null) {
                scaledTouchSlop = vc.getScaledTouchSlop();
            }
        } catch (Error ignored) {
        }
        
        // Runs last because the nav-bar sizes are computed from screenWidth and screenHeight,
        // which are set above.
        updateRealSizeAndNav(context);
    }
    
    /**
     * Fills a Point with the default display's physical size through a method looked up by
     * reflection.
     */
    private static void updateRealSizeAndNav(Context context) {
        if (context != null) {
            WindowManager wm = (WindowManager) context.getSystemService(StringDecryptor.decrypt(""));
            Display display = wm.getDefaultDisplay();
            try {
                if (displayClass == null) {
                    displayClass = Class.forName(StringDecryptor.decrypt(""));
                }
                Point size = new Point();
                Method sizeMethod = displayClass.getMethod(StringDecryptor.decrypt(""), Point.class);
                sizeMethod.invoke(display, size);
                realWidth = size.x;
                realHeight = size.y;
                // Real size minus usable size, so 1080x2400 real with 1080x2274 usable gives
                // navBarWidth 0 and navBarHeight 126.
                navBarWidth = realWidth - screenWidth;
                navBarHeight = realHeight - screenHeight;
            } catch (Exception e) {
                // On failure the real size falls back to the usable size and navBarHeight to 0,
                // while navBarWidth keeps whatever value it had.
                realWidth = screenWidth;
                realHeight = screenHeight;
                navBarHeight = 0;
            }
        }
        // Computed even for a null context, from whatever sizes are current.
        orientation = getOrientation();
    }
    
    /**
     * Null drawables become null bitmaps. A null mask makes the result null, while a null resource
     * yields a fully transparent bitmap the size of the mask.
     */
    public static BitmapDrawable createMaskedDrawableFromDrawables(Context context, Drawable resource, Drawable mask) {
        try {
            Bitmap resourceBitmap = resource != null ? drawableToBitmap(resource) : null;
            Bitmap maskBitmap = mask != null ? drawableToBitmap(mask) : null;
            return createMaskedDrawable(context, resourceBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }
    
    /**
     * Same as the drawable variant, except the source is already a bitmap.
     */
    public static BitmapDrawable createMaskedDrawableFromBitmap(Context context, Bitmap resourceBitmap, Drawable mask) {
        try {
            Bitmap maskBitmap = mask != null ? drawableToBitmap(mask) : null;
            return createMaskedDrawable(context, resourceBitmap, maskBitmap);
        } catch (Exception e) {
            return null;
        }
    }
    
    public static void applyStrokeLevel3(TextView textView) {
        applyStroke(textView, 3);
    }
    
    public static void applyStrokeLevel1(TextView textView) {
        applyStroke(textView, 1);
    }
    
    /**
     * Returns null for a null bitmap. JPEG at quality 100 drops any transparency, and
     * Base64.DEFAULT inserts line breaks into the output.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }
    
    public static int dpToPxRounded(float dp) {
        return (int) (dp * density + 0.5f);
    }
    
    /**
     * Scales value by targetSize / originalSize and truncates, so 30 scaled from 480 to 1080 is
     * 67.5, giving 67.
     */
    public static int scaleByRatio(float value, float originalSize, float targetSize) {
        float ratio = targetSize / originalSize;
        return (int) (value * ratio);
    }
    
    /**
     * Cubic ease-out between start and end, so progress 0.5 gives an eased value of 0.875 and 0 to
     * 100 returns 87.5. Progress is not clamped.
     */
    public static float easeOutCubic(float start, float end, float progress) {
        float eased = 1f - (1f - progress) * (1f - progress) * (1f - progress);
        return (end - start) * eased + start;
    }
    
    /**
     * Base64.decode throws IllegalArgumentException on malformed input, and decodeByteArray
     * returns null for bytes that are not an image.
     */
    public static Bitmap decodeBase64Bitmap(String base64) {
        byte[] bitmapBytes = Base64.decode(base64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
    }
}
