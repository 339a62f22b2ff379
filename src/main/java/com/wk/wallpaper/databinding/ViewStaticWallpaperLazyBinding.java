package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.real.LazyControlView;

public final class ViewStaticWallpaperLazyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LazyControlView controlView;

  @NonNull
  public final ImageView ivWallpaper;

  private ViewStaticWallpaperLazyBinding(@NonNull View rootView, @NonNull LazyControlView controlView, @NonNull ImageView ivWallpaper) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.ivWallpaper = ivWallpaper;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStaticWallpaperLazyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_static_wallpaper_lazy, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewStaticWallpaperLazyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.control_view;
      LazyControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.iv_wallpaper;
      ImageView ivWallpaper = rootView.findViewById(id);
      if (ivWallpaper == null) {
        break missingId;
      }

      return new ViewStaticWallpaperLazyBinding(rootView, controlView, ivWallpaper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
