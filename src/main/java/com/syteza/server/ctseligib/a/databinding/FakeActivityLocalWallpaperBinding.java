package com.syteza.server.ctseligib.a.databinding;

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

import com.syteza.server.ctseligib.a.R;

public final class FakeActivityLocalWallpaperBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final FrameLayout layoutRoot;

  @NonNull
  public final FrameLayout layoutVideo;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView tvSetVideoWallpaper;

  @NonNull
  public final TextView tvSetWallpaper;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final FrameLayout viewVideoItemVideoParent;

  private FakeActivityLocalWallpaperBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivCover, @NonNull ImageView ivPreview,
      @NonNull FrameLayout layoutRoot, @NonNull FrameLayout layoutVideo,
      @NonNull ProgressBar loadingView, @NonNull TextView tvSetVideoWallpaper,
      @NonNull TextView tvSetWallpaper, @NonNull TextView tvUpload,
      @NonNull FrameLayout viewVideoItemVideoParent) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivPreview = ivPreview;
    this.layoutRoot = layoutRoot;
    this.layoutVideo = layoutVideo;
    this.loadingView = loadingView;
    this.tvSetVideoWallpaper = tvSetVideoWallpaper;
    this.tvSetWallpaper = tvSetWallpaper;
    this.tvUpload = tvUpload;
    this.viewVideoItemVideoParent = viewVideoItemVideoParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeActivityLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeActivityLocalWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fake_activity_local_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeActivityLocalWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      FrameLayout layoutRoot = (FrameLayout) rootView;

      id = R.id.layout_video;
      FrameLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_set_video_wallpaper;
      TextView tvSetVideoWallpaper = rootView.findViewById(id);
      if (tvSetVideoWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_set_wallpaper;
      TextView tvSetWallpaper = rootView.findViewById(id);
      if (tvSetWallpaper == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = rootView.findViewById(id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.view_video_item_video_parent;
      FrameLayout viewVideoItemVideoParent = rootView.findViewById(id);
      if (viewVideoItemVideoParent == null) {
        break missingId;
      }

      return new FakeActivityLocalWallpaperBinding((FrameLayout) rootView, ivBack, ivCover,
          ivPreview, layoutRoot, layoutVideo, loadingView, tvSetVideoWallpaper, tvSetWallpaper,
          tvUpload, viewVideoItemVideoParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
