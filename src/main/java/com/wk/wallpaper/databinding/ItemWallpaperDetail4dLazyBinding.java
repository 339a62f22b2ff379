/*
 * Binds the item_wallpaper_detail_4d_lazy layout, whose root is the wallpaper view itself, and
 * exposes it both through getRoot and as wallpaperView. inflate creates the view with the parent
 * used only for layout params, adds it to the parent if asked, then hands it to bind, which checks
 * for null and casts.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.wallpaper4d.view.Lazy4dWallpaperView;

import unnamed.StringDecryptor;

public final class ItemWallpaperDetail4dLazyBinding implements ViewBinding {
  @NonNull
  private final Lazy4dWallpaperView rootView;

  /**
   * Refers to the same instance as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final Lazy4dWallpaperView wallpaperView;

  private ItemWallpaperDetail4dLazyBinding(@NonNull Lazy4dWallpaperView rootView,
      @NonNull Lazy4dWallpaperView wallpaperView) {
    this.rootView = rootView;
    this.wallpaperView = wallpaperView;
  }

  @Override
  @NonNull
  public Lazy4dWallpaperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperDetail4dLazyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperDetail4dLazyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true reaches parent.addView and throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_wallpaper_detail_4d_lazy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperDetail4dLazyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // The cast throws ClassCastException when the view is not the 4d wallpaper view, for instance
    // if bind is handed an item from another layout.
    Lazy4dWallpaperView wallpaperView = (Lazy4dWallpaperView) rootView;

    return new ItemWallpaperDetail4dLazyBinding((Lazy4dWallpaperView) rootView, wallpaperView);
  }
}
