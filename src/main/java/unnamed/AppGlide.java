package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.GlideBuilder;

import java.io.File;

/**
 * Static entry points that forward to {@link ImageLoader}.
 */
public final class AppGlide {


  private AppGlide() { }

  /**
   * @see ImageLoader#getCacheFile(Context, String)
   */
  @Nullable
  public static File getCacheFile(@NonNull Context context, @NonNull String cacheName) {
    return ImageLoader.getCacheFile(context, cacheName);
  }

  /**
   * @see ImageLoader#getCacheDir(Context)
   */
  @Nullable
  public static File getCacheDir(@NonNull Context context) {
    return ImageLoader.getCacheDir(context);
  }

  /**
   * @see ImageLoader#with(Context)
   */
  @NonNull
  public static ImageLoader getManager(@NonNull Context context) {
    return (ImageLoader) ImageLoader.with(context);
  }

  /**
   * @see ImageLoader#with(Activity)
   */
  @NonNull
  public static ImageLoader getManager(@NonNull Activity activity) {
    return (ImageLoader) ImageLoader.with(activity);
  }

  /**
   * @see ImageLoader#with(android.app.Fragment)
   */
  @Deprecated
  @NonNull
  public static ImageLoader getManager(@NonNull android.app.Fragment fragment) {
    return (ImageLoader) ImageLoader.with(fragment);
  }

  /**
   * @see ImageLoader#with(FragmentActivity)
   */
  @NonNull
  public static ImageLoader getManager(@NonNull FragmentActivity activity) {
    return (ImageLoader) ImageLoader.with(activity);
  }

  /**
   * @see ImageLoader#with(View)
   */
  @NonNull
  public static ImageLoader getManager(@NonNull View view) {
    return (ImageLoader) ImageLoader.with(view);
  }

  /**
   * @see ImageLoader#with(Fragment)
   */
  @NonNull
  public static ImageLoader getManager(@NonNull Fragment fragment) {
    return (ImageLoader) ImageLoader.with(fragment);
  }

  /** Tears down the existing instance. */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void tearDown() {
    ImageLoader.tearDown();
  }

  /** See {@link ImageLoader#getInstance(Context)} */
  @NonNull
  public static ImageLoader getRootComponent(@NonNull Context context) {
    return ImageLoader.getInstance(context);
  }

  /**
   * Initializes the loader with the given context and {@link GlideBuilder}.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initialize(@NonNull Context context,
                                @NonNull GlideBuilder managerOptions) {
    ImageLoader.init(context, managerOptions);
  }

  /**
   * Sets the given instance as the loader.
   *
   * @see #tearDown()
   */
  @Deprecated
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void setComponent(ImageLoader imageLoader) {
    ImageLoader.init(imageLoader);
  }
}
