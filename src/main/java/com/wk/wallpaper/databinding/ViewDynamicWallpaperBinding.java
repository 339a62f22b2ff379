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

public final class ViewDynamicWallpaperBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutApplyPanelBinding applyLayout;

  @NonNull
  public final LazyControlView contentView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout videoContainer;

  private ViewDynamicWallpaperBinding(@NonNull View rootView, @NonNull LayoutApplyPanelBinding applyLayout, @NonNull LazyControlView contentView, @NonNull ImageView ivCover, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.applyLayout = applyLayout;
    this.contentView = contentView;
    this.ivCover = ivCover;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDynamicWallpaperBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_dynamic_wallpaper, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDynamicWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_layout;
      View applyLayoutView = rootView.findViewById(id);
      if (applyLayoutView == null) {
        break missingId;
      }
      LayoutApplyPanelBinding applyLayout = LayoutApplyPanelBinding.bind(applyLayoutView);

      id = R.id.content_view;
      LazyControlView contentView = rootView.findViewById(id);
      if (contentView == null) {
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

      return new ViewDynamicWallpaperBinding(rootView, applyLayout, contentView, ivCover, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
