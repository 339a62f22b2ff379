package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

public final class ActivityFunctionSwitchSettingRealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView headerBackground;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout clearWallpaperButton;

  @NonNull
  public final LinearLayout extraSettingLayout;

  private ActivityFunctionSwitchSettingRealBinding(@NonNull LinearLayout rootView, @NonNull ImageView headerBackground, @NonNull ImageView ivBack, @NonNull LinearLayout clearWallpaperButton, @NonNull LinearLayout extraSettingLayout) {
    this.rootView = rootView;
    this.headerBackground = headerBackground;
    this.ivBack = ivBack;
    this.clearWallpaperButton = clearWallpaperButton;
    this.extraSettingLayout = extraSettingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFunctionSwitchSettingRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFunctionSwitchSettingRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_function_switch_setting_real, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFunctionSwitchSettingRealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView headerBackground = rootView.findViewById(id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      LinearLayout clearWallpaperButton = rootView.findViewById(id);
      if (clearWallpaperButton == null) {
        break missingId;
      }

      id = R.id.ll_feature;
      LinearLayout extraSettingLayout = rootView.findViewById(id);
      if (extraSettingLayout == null) {
        break missingId;
      }

      return new ActivityFunctionSwitchSettingRealBinding((LinearLayout) rootView, headerBackground, ivBack, clearWallpaperButton, extraSettingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
