package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops an image to fill its target (center crop), with rounded corners when a radius is set; an
 * encode quality, when set, is the quality the cached image is saved at.
 */
public class CenterCropTransformation extends BitmapTransformation {

    private static final String ID = "unnamed.CenterCropTransformation";

    private int radius;
    private int quality;

    /** Center crop, then the other transformation (e.g. rounded corners). */
    public static Transformation<Bitmap> bitmapTransform(Transformation<Bitmap> then) {
        return new MultiTransformation<>(new CenterCropTransformation(), then);
    }

    public static Transformation<Bitmap> create(Transformation<Bitmap> then) {
        return bitmapTransform(then);
    }

    /** The given transformations one after another (e.g. a center crop, then rounded corners). */
    @SafeVarargs
    public final Transformation<Bitmap> transform(Transformation<Bitmap>... transformations) {
        return new MultiTransformation<>(transformations);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void encodeQuality(int quality) {
        this.quality = quality;
    }

    public void setQuality(int quality) {
        encodeQuality(quality);
    }

    public int getQuality() {
        return quality;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return radius > 0 ? TransformationUtils.roundedCorners(pool, cropped, radius) : cropped;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropTransformation && ((CenterCropTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(StandardCharsets.UTF_8));
    }
}
