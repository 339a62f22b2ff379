package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;

public final class ActivityAlbumFakeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnPreview;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivPreviewLarge;

  @NonNull
  public final FrameLayout ivPreviewSmall;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlToolbar;

  @NonNull
  public final TextView tvAlbumName;

  @NonNull
  public final TextView tvCategory;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpload;

  @NonNull
  public final FrameLayout viewVideoItemVideoParent;

  private ActivityAlbumFakeBinding(@NonNull FrameLayout rootView, @NonNull TextView btnPreview,
      @NonNull ConstraintLayout clPreview, @NonNull ConstraintLayout clSelect,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivLoading,
      @NonNull ImageView ivPreview, @NonNull ImageView ivPreviewLarge,
      @NonNull FrameLayout ivPreviewSmall, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout rlToolbar,
      @NonNull TextView tvAlbumName, @NonNull TextView tvCategory, @NonNull TextView tvNext,
      @NonNull TextView tvTitle, @NonNull TextView tvUpload,
      @NonNull FrameLayout viewVideoItemVideoParent) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.clPreview = clPreview;
    this.clSelect = clSelect;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivLoading = ivLoading;
    this.ivPreview = ivPreview;
    this.ivPreviewLarge = ivPreviewLarge;
    this.ivPreviewSmall = ivPreviewSmall;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.rlToolbar = rlToolbar;
    this.tvAlbumName = tvAlbumName;
    this.tvCategory = tvCategory;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvUpload = tvUpload;
    this.viewVideoItemVideoParent = viewVideoItemVideoParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumFakeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumFakeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_album_fake, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumFakeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_preview;
      TextView btnPreview = rootView.findViewById(id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = rootView.findViewById(id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.cl_select;
      ConstraintLayout clSelect = rootView.findViewById(id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = rootView.findViewById(id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_preview_large;
      ImageView ivPreviewLarge = rootView.findViewById(id);
      if (ivPreviewLarge == null) {
        break missingId;
      }

      id = R.id.iv_preview_small;
      FrameLayout ivPreviewSmall = rootView.findViewById(id);
      if (ivPreviewSmall == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      RelativeLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.tv_album_name;
      TextView tvAlbumName = rootView.findViewById(id);
      if (tvAlbumName == null) {
        break missingId;
      }

      id = R.id.tv_category;
      TextView tvCategory = rootView.findViewById(id);
      if (tvCategory == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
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

      return new ActivityAlbumFakeBinding((FrameLayout) rootView, btnPreview, clPreview, clSelect,
          ivBack, ivClose, ivLoading, ivPreview, ivPreviewLarge, ivPreviewSmall, progressBar,
          recyclerView, rlToolbar, tvAlbumName, tvCategory, tvNext, tvTitle, tvUpload,
          viewVideoItemVideoParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
