package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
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

    /** Requests tied to the view's lifecycle (its fragment's or activity's). */
    public static ImageLoader with(View view) {
        return new ImageLoader(Glide.with(view));
    }

    public static ImageLoader fromContext(Context context) {
        return with(context);
    }

    public static ImageLoader fromView(View view) {
        return with(view);
    }

    public static ImageLoader fromFragment(Fragment fragment) {
        return with(fragment);
    }

    /** Holds the requests back (e.g. while a list flings)... */
    public void pauseRequests() {
        requests.pauseRequests();
    }

    /** ...and lets them run again. */
    public void resumeRequests() {
        requests.resumeRequests();
    }

    public void pause() {
        pauseRequests();
    }

    public void resume() {
        resumeRequests();
    }

    /** Loads any model Glide takes (a url, a file, a drawable resource id...). */
    public ImageRequestBuilder<Drawable> loadModel(Object model) {
        return new ImageRequestBuilder<>(requests.load(model));
    }

    public ImageRequestBuilder<Drawable> loadImage(Object model) {
        return loadModel(model);
    }

    public ImageRequestBuilder<Drawable> load(String url) {
        return new ImageRequestBuilder<>(requests.load(url));
    }

    public ImageRequestBuilder<Drawable> loadRes(@DrawableRes int resId) {
        return new ImageRequestBuilder<>(requests.load(resId));
    }

    public ImageRequestBuilder<Drawable> load(@DrawableRes int resId) {
        return loadRes(resId);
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

    /** The application's loader, set by {@link #init(ImageLoader)} or made on first use. */
    private static ImageLoader root;

    public static ImageLoader with(Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    @SuppressWarnings("deprecation")
    public static ImageLoader with(android.app.Fragment fragment) {
        return new ImageLoader(Glide.with(fragment));
    }

    public static synchronized ImageLoader getInstance(Context context) {
        if (root == null) {
            root = with(context.getApplicationContext());
        }
        return root;
    }

    public static synchronized void init(ImageLoader imageLoader) {
        root = imageLoader;
    }

    /** Sets up Glide with the given options. */
    public static synchronized void init(Context context, GlideBuilder builder) {
        Glide.init(context, builder);
    }

    public static synchronized void tearDown() {
        root = null;
        Glide.tearDown();
    }

    /** The disk cache's folder, or null when there is no cache storage. */
    public static File getCacheDir(Context context) {
        return Glide.getPhotoCacheDir(context);
    }

    /** The named folder of the disk cache, or null when there is no cache storage. */
    public static File getCacheFile(Context context, String cacheName) {
        return Glide.getPhotoCacheDir(context, cacheName);
    }
}
