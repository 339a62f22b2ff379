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
  public static ImageManager getManager(@NonNull Context context) {
    return (ImageManager) ImageLoader.with(context);
  }

  /**
   * @see ImageLoader#with(Activity)
   */
  @NonNull
  public static ImageManager getManager(@NonNull Activity activity) {
    return (ImageManager) ImageLoader.with(activity);
  }

  /**
   * @see ImageLoader#with(android.app.Fragment)
   */
  @Deprecated
  @NonNull
  public static ImageManager getManager(@NonNull android.app.Fragment fragment) {
    return (ImageManager) ImageLoader.with(fragment);
  }

  /**
   * @see ImageLoader#with(FragmentActivity)
   */
  @NonNull
  public static ImageManager getManager(@NonNull FragmentActivity activity) {
    return (ImageManager) ImageLoader.with(activity);
  }

  /**
   * @see ImageLoader#with(View)
   */
  @NonNull
  public static ImageManager getManager(@NonNull View view) {
    return (ImageManager) ImageLoader.with(view);
  }

  /**
   * @see ImageLoader#with(Fragment)
   */
  @NonNull
  public static ImageManager getManager(@NonNull Fragment fragment) {
    return (ImageManager) ImageLoader.with(fragment);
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
   * Initializes the loader with the given context and {@link ManagerOptions}.
   */
  @SuppressLint("VisibleForTests")
  @VisibleForTesting
  public static void initialize(@NonNull Context context,
                                @NonNull ManagerOptions managerOptions) {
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
