/*
 * Glide bitmap transformation that center-crops an image to a square whose side is the larger of
 * the requested width and height. Equality, hash code, disk cache key and toString all read the
 * size field, which is 0 until transform runs and is overwritten on every call.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

public class CropSquareTransform extends BaseBitmapTransform {
    private static final int VERSION = 1;

    private static final String TRANSFORM_ID = "jp.wasabeef.glide.transformations.CropSquareTransformation." +
            VERSION;

    private int size;

    @Override
    public boolean equals(Object o) {
        return o instanceof CropSquareTransform
                && ((CropSquareTransform) o).size == size;
    }

    @Override
    public int hashCode() {
        // Instances with equal size give equal hashes, which matches equals comparing size alone.
        return -789843280 + 10 * size;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Appending size makes crops of different sizes cache under different keys.
        messageDigest.update((TRANSFORM_ID + size).getBytes(Key.CHARSET));
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool, @NonNull Bitmap toTransform,
                            int outWidth, int outHeight) {
        // Example: outWidth 200 and outHeight 300 give size 300, so the result is a 300x300 crop
        // taken from the center.
        size = Math.max(outWidth, outHeight);
        return TransformationUtils.centerCrop(pool, toTransform, size, size);
    }

    @Override
    public String toString() {
        return "CropSquareTransformation(size=" + size + ")";
    }
}
