package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

public final class ActivityTouchPreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnSetWallpaper;

  @NonNull
  public final ImageView gestureGuide;

  @NonNull
  public final TextView gestureTip;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPreview;

  private ActivityTouchPreviewBinding(@NonNull FrameLayout rootView, @NonNull TextView btnSetWallpaper, @NonNull ImageView gestureGuide, @NonNull TextView gestureTip, @NonNull ImageView ivBack, @NonNull ImageView ivPreview) {
    this.rootView = rootView;
    this.btnSetWallpaper = btnSetWallpaper;
    this.gestureGuide = gestureGuide;
    this.gestureTip = gestureTip;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTouchPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTouchPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_touch_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTouchPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_set_wallpaper;
      TextView btnSetWallpaper = rootView.findViewById(id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.gesture_guide;
      ImageView gestureGuide = rootView.findViewById(id);
      if (gestureGuide == null) {
        break missingId;
      }

      id = R.id.gesture_tip;
      TextView gestureTip = rootView.findViewById(id);
      if (gestureTip == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      return new ActivityTouchPreviewBinding((FrameLayout) rootView, btnSetWallpaper, gestureGuide, gestureTip, ivBack, ivPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
