/*
 * Gives typed access to the views of the fragment_fake_mine layout, so callers look each view up
 * once instead of on every use. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass an already inflated tree straight to bind. bind finds
 * each required child by id in a fixed order. It builds the instance only when every child is
 * present; otherwise it throws, naming the first id that was not found. The root view serves
 * twice: it is both the private rootView returned by getRoot and the public constraintLayout
 * field, which is never looked up separately.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.xiang.yun.component.views.RoundImageView;

/**
 * Every view field is final and is set once by the private constructor, so instances come only
 * from bind and keep the same references for their whole life.
 */
public final class FragmentFakeMineBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  @NonNull
  public final CheckBox cbWallpaperVoice;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final BLLinearLayout llDownload;

  @NonNull
  public final BLLinearLayout llFunctionSwitchSetting;

  @NonNull
  public final BLLinearLayout llLike;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final BLLinearLayout llOnlineService;

  @NonNull
  public final BLLinearLayout llReset;

  @NonNull
  public final BLLinearLayout llSetting;

  @NonNull
  public final BLLinearLayout llUsed;

  @NonNull
  public final BLLinearLayout llWallpaperVoice;

  /**
   * Refers to the same object as rootView, because bind passes the cast root for both constructor
   * arguments; listeners or styling applied through either one reach the same view.
   */
  @NonNull
  public final BLConstraintLayout constraintLayout;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvMessage;

  private FragmentFakeMineBinding(@NonNull BLConstraintLayout rootView,
      @NonNull CheckBox cbWallpaperVoice, @NonNull RoundImageView ivAvatar,
      @NonNull ImageView ivSetting, @NonNull ImageView ivVip, @NonNull BLLinearLayout llDownload,
      @NonNull BLLinearLayout llFunctionSwitchSetting, @NonNull BLLinearLayout llLike,
      @NonNull LinearLayout llLogin, @NonNull BLLinearLayout llOnlineService,
      @NonNull BLLinearLayout llReset, @NonNull BLLinearLayout llSetting,
      @NonNull BLLinearLayout llUsed, @NonNull BLLinearLayout llWallpaperVoice,
      @NonNull BLConstraintLayout constraintLayout, @NonNull TextView tvLogin,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.cbWallpaperVoice = cbWallpaperVoice;
    this.ivAvatar = ivAvatar;
    this.ivSetting = ivSetting;
    this.ivVip = ivVip;
    this.llDownload = llDownload;
    this.llFunctionSwitchSetting = llFunctionSwitchSetting;
    this.llLike = llLike;
    this.llLogin = llLogin;
    this.llOnlineService = llOnlineService;
    this.llReset = llReset;
    this.llSetting = llSetting;
    this.llUsed = llUsed;
    this.llWallpaperVoice = llWallpaperVoice;
    this.constraintLayout = constraintLayout;
    this.tvLogin = tvLogin;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root stays detached, and with no parent its XML
   * layout_ attributes are not turned into layout params.
   */
  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attaching is requested, so it returns the
    // layout's own root and parent only supplies layout params; the addView below does the
    // attaching, and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.fragment_fake_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeMineBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so a break out of the labeled block leaves
    // it naming the first view that was not found.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first null. findViewById searches rootView and
      // its descendants, and its generic result is cast at each assignment, so a view of another
      // class under this id throws ClassCastException instead.
      id = R.id.cb_wallpaper_voice;
      CheckBox cbWallpaperVoice = rootView.findViewById(id);
      if (cbWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_download;
      BLLinearLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_FunctionSwitchSetting;
      BLLinearLayout llFunctionSwitchSetting = rootView.findViewById(id);
      if (llFunctionSwitchSetting == null) {
        break missingId;
      }

      id = R.id.ll_like;
      BLLinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.ll_online_service;
      BLLinearLayout llOnlineService = rootView.findViewById(id);
      if (llOnlineService == null) {
        break missingId;
      }

      id = R.id.ll_reset;
      BLLinearLayout llReset = rootView.findViewById(id);
      if (llReset == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      BLLinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.ll_used;
      BLLinearLayout llUsed = rootView.findViewById(id);
      if (llUsed == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper_voice;
      BLLinearLayout llWallpaperVoice = rootView.findViewById(id);
      if (llWallpaperVoice == null) {
        break missingId;
      }

      // The root itself becomes the constraintLayout field, so it is cast rather than looked up; a
      // root of another type throws ClassCastException here, before tv_login and tv_message are
      // checked.
      BLConstraintLayout rootView2 = (BLConstraintLayout) rootView;

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      return new FragmentFakeMineBinding((BLConstraintLayout) rootView, cbWallpaperVoice, ivAvatar,
          ivSetting, ivVip, llDownload, llFunctionSwitchSetting, llLike, llLogin, llOnlineService,
          llReset, llSetting, llUsed, llWallpaperVoice, rootView2, tvLogin, tvMessage);
    }
    // getResourceName gives the package-qualified name, so when only iv_vip is absent the message
    // ends in :id/iv_vip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
