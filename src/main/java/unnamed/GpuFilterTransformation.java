package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;

public class GpuFilterTransformation extends BaseBitmapTransform {

    private static final int VERSION = 1;
    private static final String ID = "jp.wasabeef.glide.transformations.gpu.GPUFilterTransformation." + VERSION;
    private static final byte[] ID_BYTES = ID.getBytes(Key.CHARSET);

    private final GPUImageFilter filter;

    /**
     * @param filter GPUImageFilter
     */
    public GpuFilterTransformation(GPUImageFilter filter) {
        super();
        this.filter = filter;
    }

    public <T> T getFilter() {
        return (T) this.filter;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GpuFilterTransformation;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }

    @Override
    public Bitmap transform(@NonNull Context context, @NonNull BitmapPool pool,
                            @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(toTransform);
        gpuImage.setFilter(filter);

        return gpuImage.getBitmapWithFilterApplied();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }

    @Override
    public int hashCode() {
        return 1751294359;
    }
}
