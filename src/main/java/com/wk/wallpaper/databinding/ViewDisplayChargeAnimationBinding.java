package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

public final class ViewDisplayChargeAnimationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivWallpaper;

  @NonNull
  public final FrameLayout videoLayout;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final FrameLayout videoLayer;

  @NonNull
  public final FrameLayout videoHolder;

  @NonNull
  public final ImageView videoThumbnail;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView batteryText;

  @NonNull
  public final ImageView liveBadge;

  @NonNull
  public final TextView btnOpen;

  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnMore;

  @NonNull
  public final LinearLayout llMoreMenu;

  @NonNull
  public final LinearLayout videoOptions;

  @NonNull
  public final CheckBox cbSound;

  @NonNull
  public final CheckBox cbChargeAnimation;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final ImageView settingsButton;

  @NonNull
  public final ImageView infoToggleButton;

  @NonNull
  public final LinearLayout chargeInfoLayout;

  @NonNull
  public final CheckBox toggleSwitch;

  @NonNull
  public final CheckBox autoPlayButton;

  private ViewDisplayChargeAnimationBinding(@NonNull View rootView, @NonNull ImageView ivWallpaper, @NonNull FrameLayout videoLayout, @NonNull FrameLayout videoContainer, @NonNull ImageView ivCover, @NonNull FrameLayout videoLayer, @NonNull FrameLayout videoHolder, @NonNull ImageView videoThumbnail, @NonNull ImageView imageView, @NonNull ProgressBar loadingView, @NonNull TextView tvTime, @NonNull TextView tvDate, @NonNull TextView tvBattery, @NonNull TextView timeText, @NonNull TextView dateText, @NonNull TextView batteryText, @NonNull ImageView liveBadge, @NonNull TextView btnOpen, @NonNull ImageView btnClose, @NonNull ImageView btnMore, @NonNull LinearLayout llMoreMenu, @NonNull LinearLayout videoOptions, @NonNull CheckBox cbSound, @NonNull CheckBox cbChargeAnimation, @NonNull TextView detailButton, @NonNull ImageView settingsButton, @NonNull ImageView infoToggleButton, @NonNull LinearLayout chargeInfoLayout, @NonNull CheckBox toggleSwitch, @NonNull CheckBox autoPlayButton) {
    this.rootView = rootView;
    this.ivWallpaper = ivWallpaper;
    this.videoLayout = videoLayout;
    this.videoContainer = videoContainer;
    this.ivCover = ivCover;
    this.videoLayer = videoLayer;
    this.videoHolder = videoHolder;
    this.videoThumbnail = videoThumbnail;
    this.imageView = imageView;
    this.loadingView = loadingView;
    this.tvTime = tvTime;
    this.tvDate = tvDate;
    this.tvBattery = tvBattery;
    this.timeText = timeText;
    this.dateText = dateText;
    this.batteryText = batteryText;
    this.liveBadge = liveBadge;
    this.btnOpen = btnOpen;
    this.btnClose = btnClose;
    this.btnMore = btnMore;
    this.llMoreMenu = llMoreMenu;
    this.videoOptions = videoOptions;
    this.cbSound = cbSound;
    this.cbChargeAnimation = cbChargeAnimation;
    this.detailButton = detailButton;
    this.settingsButton = settingsButton;
    this.infoToggleButton = infoToggleButton;
    this.chargeInfoLayout = chargeInfoLayout;
    this.toggleSwitch = toggleSwitch;
    this.autoPlayButton = autoPlayButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDisplayChargeAnimationBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_display_charge_animation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDisplayChargeAnimationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_wallpaper;
      ImageView ivWallpaper = rootView.findViewById(id);
      if (ivWallpaper == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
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

      id = R.id.video_layer;
      FrameLayout videoLayer = rootView.findViewById(id);
      if (videoLayer == null) {
        break missingId;
      }

      id = R.id.video_holder;
      FrameLayout videoHolder = rootView.findViewById(id);
      if (videoHolder == null) {
        break missingId;
      }

      id = R.id.iv_video_thumbnail;
      ImageView videoThumbnail = rootView.findViewById(id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      ProgressBar loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.tv_date_text;
      TextView dateText = rootView.findViewById(id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_battery_text;
      TextView batteryText = rootView.findViewById(id);
      if (batteryText == null) {
        break missingId;
      }

      id = R.id.iv_live_badge;
      ImageView liveBadge = rootView.findViewById(id);
      if (liveBadge == null) {
        break missingId;
      }

      id = R.id.btn_open;
      TextView btnOpen = rootView.findViewById(id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_close;
      ImageView btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_more;
      ImageView btnMore = rootView.findViewById(id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.ll_more_menu;
      LinearLayout llMoreMenu = rootView.findViewById(id);
      if (llMoreMenu == null) {
        break missingId;
      }

      id = R.id.ll_video_options;
      LinearLayout videoOptions = rootView.findViewById(id);
      if (videoOptions == null) {
        break missingId;
      }

      id = R.id.cb_sound;
      CheckBox cbSound = rootView.findViewById(id);
      if (cbSound == null) {
        break missingId;
      }

      id = R.id.cb_charge_animation;
      CheckBox cbChargeAnimation = rootView.findViewById(id);
      if (cbChargeAnimation == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      TextView detailButton = rootView.findViewById(id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      ImageView settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.btn_info_toggle;
      ImageView infoToggleButton = rootView.findViewById(id);
      if (infoToggleButton == null) {
        break missingId;
      }

      id = R.id.ll_charge_info;
      LinearLayout chargeInfoLayout = rootView.findViewById(id);
      if (chargeInfoLayout == null) {
        break missingId;
      }

      id = R.id.cb_toggle;
      CheckBox toggleSwitch = rootView.findViewById(id);
      if (toggleSwitch == null) {
        break missingId;
      }

      id = R.id.cb_auto_play;
      CheckBox autoPlayButton = rootView.findViewById(id);
      if (autoPlayButton == null) {
        break missingId;
      }

      return new ViewDisplayChargeAnimationBinding(rootView, ivWallpaper, videoLayout, videoContainer, ivCover, videoLayer, videoHolder, videoThumbnail, imageView, loadingView, tvTime, tvDate, tvBattery, timeText, dateText, batteryText, liveBadge, btnOpen, btnClose, btnMore, llMoreMenu, videoOptions, cbSound, cbChargeAnimation, detailButton, settingsButton, infoToggleButton, chargeInfoLayout, toggleSwitch, autoPlayButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
