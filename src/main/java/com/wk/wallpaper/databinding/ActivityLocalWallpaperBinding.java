package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

public final class ActivityLocalWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View viewBackground;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvSet;

  @NonNull
  public final TextView tvSetLocal;

  private ActivityLocalWallpaperBinding(@NonNull FrameLayout rootView, @NonNull View viewBackground, @NonNull ImageView ivWallpaper, @NonNull FrameLayout layoutVideo, @NonNull FrameLayout videoContainer, @NonNull ImageView ivCover, @NonNull ProgressBar loadingView, @NonNull ImageView ivBack, @NonNull TextView tvPreview, @NonNull TextView tvSet, @NonNull TextView tvSetLocal) {
    this.rootView = rootView;
    this.viewBackground = viewBackground;
    this.ivWallpaper = ivWallpaper;
    this.layoutVideo = layoutVideo;
    this.videoContainer = videoContainer;
    this.ivCover = ivCover;
    this.loadingView = loadingView;
    this.ivBack = ivBack;
    this.tvPreview = tvPreview;
    this.tvSet = tvSet;
    this.tvSetLocal = tvSetLocal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_local_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocalWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_background;
      View viewBackground = rootView.findViewById(id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.iv_wallpaper;
      ImageView ivWallpaper = rootView.findViewById(id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.layout_video;
      FrameLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = rootView.findViewById(id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_set;
      TextView tvSet = rootView.findViewById(id);
      if (tvSet == null) {
        break missingId;
      }

      id = R.id.tv_set_local;
      TextView tvSetLocal = rootView.findViewById(id);
      if (tvSetLocal == null) {
        break missingId;
      }

      return new ActivityLocalWallpaperBinding((FrameLayout) rootView, viewBackground, ivWallpaper, layoutVideo, videoContainer, ivCover, loadingView, ivBack, tvPreview, tvSet, tvSetLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
