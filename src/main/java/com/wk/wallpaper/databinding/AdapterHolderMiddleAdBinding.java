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

public final class AdapterHolderMiddleAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final FrameLayout adContentLayout;

  @NonNull
  public final FrameLayout cardLayout;

  @NonNull
  public final ImageView ivGifTag;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPayTag;

  @NonNull
  public final ImageView ivThumbnail;

  @NonNull
  public final ImageView ivVideoTag;

  @NonNull
  public final TextView tvPosition;

  @NonNull
  public final TextView tvTitle;

  private AdapterHolderMiddleAdBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adContainer, @NonNull FrameLayout adContentLayout, @NonNull FrameLayout cardLayout, @NonNull ImageView ivGifTag, @NonNull ImageView ivLoading, @NonNull ImageView ivPayTag, @NonNull ImageView ivThumbnail, @NonNull ImageView ivVideoTag, @NonNull TextView tvPosition, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.adContentLayout = adContentLayout;
    this.cardLayout = cardLayout;
    this.ivGifTag = ivGifTag;
    this.ivLoading = ivLoading;
    this.ivPayTag = ivPayTag;
    this.ivThumbnail = ivThumbnail;
    this.ivVideoTag = ivVideoTag;
    this.tvPosition = tvPosition;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderMiddleAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolderMiddleAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_holder_middle_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolderMiddleAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ad_content_layout;
      FrameLayout adContentLayout = rootView.findViewById(id);
      if (adContentLayout == null) {
        break missingId;
      }

      id = R.id.card_layout;
      FrameLayout cardLayout = rootView.findViewById(id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.iv_gif_tag;
      ImageView ivGifTag = rootView.findViewById(id);
      if (ivGifTag == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_pay_tag;
      ImageView ivPayTag = rootView.findViewById(id);
      if (ivPayTag == null) {
        break missingId;
      }

      id = R.id.iv_thumbnail;
      ImageView ivThumbnail = rootView.findViewById(id);
      if (ivThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_video_tag;
      ImageView ivVideoTag = rootView.findViewById(id);
      if (ivVideoTag == null) {
        break missingId;
      }

      id = R.id.tv_position;
      TextView tvPosition = rootView.findViewById(id);
      if (tvPosition == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new AdapterHolderMiddleAdBinding((FrameLayout) rootView, adContainer, adContentLayout, cardLayout, ivGifTag, ivLoading, ivPayTag, ivThumbnail, ivVideoTag, tvPosition, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
