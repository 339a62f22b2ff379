package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.real.LazyControlView;

public final class ViewDynamicWallpaperLazyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LazyControlView controlView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout videoContainer;

  private ViewDynamicWallpaperLazyBinding(@NonNull View rootView, @NonNull LazyControlView controlView, @NonNull ImageView ivCover, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.ivCover = ivCover;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicWallpaperLazyBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dynamic_wallpaper_lazy, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDynamicWallpaperLazyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.control_view;
      LazyControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      return new ViewDynamicWallpaperLazyBinding(rootView, controlView, ivCover, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
