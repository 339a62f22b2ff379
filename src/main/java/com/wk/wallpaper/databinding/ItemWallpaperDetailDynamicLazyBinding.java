/*
 * Binds the item_wallpaper_detail_dynamic_lazy layout, which consists of a single dynamic
 * wallpaper view, so getRoot and wallpaperView return the same object. The inflate overloads build
 * the view, optionally attach it, and call bind; bind throws a NullPointerException for a null
 * view and otherwise casts it, with no id lookups.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.real.LazyDynamicWallpaperView;

import unnamed.StringDecryptor;

public final class ItemWallpaperDetailDynamicLazyBinding implements ViewBinding {
  @NonNull
  private final LazyDynamicWallpaperView rootView;

  /**
   * Identical to rootView; it exists so callers can use the field name instead of getRoot.
   */
  @NonNull
  public final LazyDynamicWallpaperView wallpaperView;

  private ItemWallpaperDetailDynamicLazyBinding(@NonNull LazyDynamicWallpaperView rootView,
      @NonNull LazyDynamicWallpaperView wallpaperView) {
    this.rootView = rootView;
    this.wallpaperView = wallpaperView;
  }

  @Override
  @NonNull
  public LazyDynamicWallpaperView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWallpaperDetailDynamicLazyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWallpaperDetailDynamicLazyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the parent's layout params while leaving the attach
    // decision to the flag; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_wallpaper_detail_dynamic_lazy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWallpaperDetailDynamicLazyBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // A view from a different layout fails this cast with ClassCastException rather than the null
    // check above.
    LazyDynamicWallpaperView wallpaperView = (LazyDynamicWallpaperView) rootView;

    return new ItemWallpaperDetailDynamicLazyBinding((LazyDynamicWallpaperView) rootView,
        wallpaperView);
  }
}
