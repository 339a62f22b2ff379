package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;

/**
 * The app's image loading, a thin wrapper over Glide: {@code ImageLoader.with(context)} starts
 * requests tied to that context's lifecycle.
 */
public final class ImageLoader {

    private final RequestManager requests;

    private ImageLoader(RequestManager requests) {
        this.requests = requests;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    public ImageRequestBuilder<Drawable> load(String url) {
        return new ImageRequestBuilder<>(requests.load(url));
    }

    public ImageRequestBuilder<Drawable> loadRes(@DrawableRes int resId) {
        return new ImageRequestBuilder<>(requests.load(resId));
    }

    public ImageRequestBuilder<Bitmap> asBitmap() {
        return new ImageRequestBuilder<>(requests.asBitmap());
    }

    /** The image as an animated GIF. */
    public ImageRequestBuilder<GifDrawable> asAlternateFormat() {
        return new ImageRequestBuilder<>(requests.asGif());
    }

    /** The image's file in the disk cache. */
    public ImageRequestBuilder<File> asCacheRequest() {
        return new ImageRequestBuilder<>(requests.asFile());
    }

    /** Downloads the image's source into the disk cache; yields its file. */
    public ImageRequestBuilder<File> downloadOnly() {
        return new ImageRequestBuilder<>(requests.downloadOnly());
    }
}
