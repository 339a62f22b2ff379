package unnamed;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

/**
 * Hears how an image request ends (Glide's RequestListener); return true to keep Glide from
 * updating the target itself.
 */
public interface ImageLoadListener<T> {

    boolean onResourceReady(T resource, Object model, ImageTarget<T> target, DataSource dataSource,
                            boolean isFirstResource);

    boolean onLoadFailed(@Nullable GlideException e, Object model, ImageTarget<T> target,
                         boolean isFirstResource);
}
