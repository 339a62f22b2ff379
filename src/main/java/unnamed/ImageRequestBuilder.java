package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.GenericTransitionOptions;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

/**
 * One image request of {@link ImageLoader}: a Glide request builder under the app's names.
 */
public final class ImageRequestBuilder<T> implements ImageRequest<T> {

    private RequestBuilder<T> request;

    ImageRequestBuilder(RequestBuilder<T> request) {
        this.request = request;
    }

    public ImageRequestBuilder<T> load(String url) {
        request = request.load(url);
        return this;
    }

    /** Loads the image at this size in pixels. */
    @Override
    public ImageRequestBuilder<T> resize(int width, int height) {
        request = request.override(width, height);
        return this;
    }

    /** The request, for setting its options. */
    public ImageRequestBuilder<T> toBuilder() {
        return this;
    }

    public ImageRequestBuilder<T> size(int width, int height) {
        return resize(width, height);
    }

    /** Crops the image to the view's shape and encodes it at the transformation's quality. */
    public ImageRequestBuilder<T> options(CenterCropTransformation transformation) {
        return applyOptions(transformation);
    }

    public ImageRequestBuilder<T> override(int width, int height) {
        return resize(width, height);
    }

    public ImageRequestBuilder<T> centerCrop() {
        request = request.centerCrop();
        return this;
    }

    /** Shows a quarter-size version while the image loads. */
    public ImageRequestBuilder<T> thumbnail() {
        request = request.thumbnail(0.25f);
        return this;
    }

    public ImageRequestBuilder<T> transition(TransitionOptions<?, ? super T> options) {
        request = request.transition(options);
        return this;
    }

    /** Fades the image in. */
    public ImageRequestBuilder<T> crossFade() {
        request = request.transition(GenericTransitionOptions.with(android.R.anim.fade_in));
        return this;
    }

    /** Shows the image at once, without a transition. */
    public ImageRequestBuilder<T> disableAnimation() {
        request = request.dontAnimate();
        return this;
    }

    public ImageRequestBuilder<T> options(RequestOptions options) {
        request = request.apply(options);
        return this;
    }

    public ImageRequestBuilder<T> placeholder(RequestOptions options) {
        return options(options);
    }

    /** Applies the transformation; a CenterCropTransformation's encode quality too. */
    @Override
    public ImageRequestBuilder<T> applyOptions(Transformation<Bitmap> transformation) {
        request = request.transform(transformation);
        if (transformation instanceof CenterCropTransformation
                && ((CenterCropTransformation) transformation).getQuality() > 0) {
            request = request.encodeQuality(((CenterCropTransformation) transformation).getQuality());
        }
        return this;
    }

    @Override
    public ImageRequestBuilder<T> transform(Transformation<Bitmap> transformation) {
        return applyOptions(transformation);
    }

    public ImageRequestBuilder<T> transformWith(Transformation<Bitmap> transformation) {
        return applyOptions(transformation);
    }

    @Override
    public ImageRequestBuilder<T> skipMemoryCache(boolean skip) {
        request = request.skipMemoryCache(skip);
        return this;
    }

    /** Keeps the image in the memory cache (true) or not. */
    public ImageRequestBuilder<T> setCache(boolean cache) {
        return skipMemoryCache(!cache);
    }

    public ImageRequestBuilder<T> placeholder(@DrawableRes int resId) {
        request = request.placeholder(resId);
        return this;
    }

    /** Shows the drawable (e.g. the picture shown before) while the image loads. */
    public ImageRequestBuilder<T> placeholder(@Nullable android.graphics.drawable.Drawable drawable) {
        request = request.placeholder(drawable);
        return this;
    }

    public ImageRequestBuilder<T> withDefault(@DrawableRes int resId) {
        return placeholder(resId);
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

    @Override
    public void into(@NonNull ImageView view) {
        request.into(view);
    }

    /** Fetches the image into the caches at the size that the app's own target (e.g. a preload target) asks. */
    @Override
    public void into(@NonNull unnamed.Target<?> target) {
        target.getSize((width, height) -> request.preload(width, height));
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
