package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.AdContainer;

public final class ActivityWallpaperDetailsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AdContainer adContainer;

  @NonNull
  public final ImageView ivWallpaperInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvWallpaperInfo;

  private ActivityWallpaperDetailsBinding(@NonNull FrameLayout rootView, @NonNull AdContainer adContainer, @NonNull ImageView ivWallpaperInfo, @NonNull RecyclerView recyclerView, @NonNull TextView tvWallpaperInfo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivWallpaperInfo = ivWallpaperInfo;
    this.recyclerView = recyclerView;
    this.tvWallpaperInfo = tvWallpaperInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallpaper_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallpaperDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      AdContainer adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.iv_wallpaper_info;
      ImageView ivWallpaperInfo = rootView.findViewById(id);
      if (ivWallpaperInfo == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_wallpaper_info;
      TextView tvWallpaperInfo = rootView.findViewById(id);
      if (tvWallpaperInfo == null) {
        break missingId;
      }

      return new ActivityWallpaperDetailsBinding((FrameLayout) rootView, adContainer, ivWallpaperInfo, recyclerView, tvWallpaperInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
