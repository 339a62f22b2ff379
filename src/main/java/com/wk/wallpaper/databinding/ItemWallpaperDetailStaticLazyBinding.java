/*
 * Binds the item_wallpaper_detail_static_lazy layout, whose only view is the static wallpaper view
 * at its root, and returns it both from getRoot and in wallpaperView. inflate passes through bind
 * after optional attachment; bind guards against a null view with a NullPointerException and then
 * casts, so a mismatched view type ends in ClassCastException.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.real.LazyStaticWallpaperView;

import unnamed.StringDecryptor;

public final class ItemWallpaperDetailStaticLazyBinding implements ViewBinding {
  @NonNull
  private final LazyStaticWallpaperView rootView;

  /**
   * Points at the same view as rootView; nothing is looked up by id.
   */
  @NonNull
  public final LazyStaticWallpaperView wallpaperView;

  private ItemWallpaperDetailStaticLazyBinding(@NonNull LazyStaticWallpaperView rootView,
      @NonNull LazyStaticWallpaperView wallpaperView) {
    this.rootView = rootView;
    this.wallpaperView = wallpaperView;
  }

  @Override
  @NonNull
  public LazyStaticWallpaperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperDetailStaticLazyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperDetailStaticLazyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params here; attaching is done by addView and
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallpaper_detail_static_lazy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperDetailStaticLazyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // Fails with ClassCastException if bind receives a view whose root is not the static wallpaper
    // view type.
    LazyStaticWallpaperView wallpaperView = (LazyStaticWallpaperView) rootView;

    return new ItemWallpaperDetailStaticLazyBinding((LazyStaticWallpaperView) rootView,
        wallpaperView);
  }
}
