package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Transformation;

/**
 * An image request being put together (see {@link ImageRequestBuilder}).
 */
public interface ImageRequest<T> {

    ImageRequest<T> resize(int width, int height);

    ImageRequest<T> applyOptions(Transformation<Bitmap> transformation);

    ImageRequest<T> transform(Transformation<Bitmap> transformation);

    ImageRequest<T> skipMemoryCache(boolean skip);

    void into(@NonNull ImageView view);

    void into(@NonNull Target<?> target);
}
