package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * One image request of {@link ImageLoader}: a Glide request builder under the app's names.
 */
public final class ImageRequestBuilder<T> {

    private RequestBuilder<T> request;

    ImageRequestBuilder(RequestBuilder<T> request) {
        this.request = request;
    }

    public ImageRequestBuilder<T> load(String url) {
        request = request.load(url);
        return this;
    }

    /** Loads the image at this size in pixels. */
    public ImageRequestBuilder<T> resize(int width, int height) {
        request = request.override(width, height);
        return this;
    }

    public ImageRequestBuilder<T> placeholder(@DrawableRes int resId) {
        request = request.placeholder(resId);
        return this;
    }

    public ImageRequestBuilder<T> error(@DrawableRes int resId) {
        request = request.error(resId);
        return this;
    }

    /** Applies the strategy's disk caching; {@link CacheStrategy#PRELOAD} also fetches the image now. */
    public ImageRequestBuilder<T> cacheStrategy(CacheStrategy strategy) {
        request = request.diskCacheStrategy(strategy.diskCacheStrategy);
        if (strategy.fetchNow) {
            request.preload();
        }
        return this;
    }

    public ImageRequestBuilder<T> listener(ImageLoadListener<T> listener) {
        request = request.listener(new RequestListener<T>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target,
                                        boolean isFirstResource) {
                return listener.onLoadFailed(e, model, asImageTarget(target), isFirstResource);
            }

            @Override
            public boolean onResourceReady(T resource, Object model, Target<T> target,
                                           DataSource dataSource, boolean isFirstResource) {
                return listener.onResourceReady(resource, model, asImageTarget(target), dataSource,
                        isFirstResource);
            }
        });
        return this;
    }

    public ImageRequestBuilder<T> transform(Transformation<Bitmap> transformation) {
        request = request.transform(transformation);
        return this;
    }

    public void into(@NonNull ImageView view) {
        request.into(view);
    }

    public void intoTarget(@NonNull ImageTarget<T> target) {
        request.into(target);
    }

    /** Starts the request off the screen; the future yields the resource. */
    public FutureTarget<T> submit() {
        return request.submit();
    }

    /** Starts the request off the screen at this size in pixels (Target.SIZE_ORIGINAL: the image's own). */
    public FutureTarget<T> submit(int width, int height) {
        return request.submit(width, height);
    }

    /** The request's target when it is one of the app's targets, else null (e.g. for submit()). */
    @SuppressWarnings("unchecked")
    private static <T> ImageTarget<T> asImageTarget(Target<T> target) {
        return target instanceof ImageTarget ? (ImageTarget<T>) target : null;
    }
}
