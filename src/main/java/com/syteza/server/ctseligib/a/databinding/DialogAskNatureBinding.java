package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

public final class DialogAskNatureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BLTextView btn;

  @NonNull
  public final CheckBox cbChargeVoice;

  @NonNull
  public final CheckBox cbHousehold;

  @NonNull
  public final CheckBox cbWallpaperVoice;

  @NonNull
  public final BLConstraintLayout clContent;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ipIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose1;

  @NonNull
  public final BLLinearLayout llChargeVoice;

  @NonNull
  public final BLLinearLayout llHousehold;

  @NonNull
  public final BLLinearLayout llWallpaperVoice;

  @NonNull
  public final TextView tvTitle;

  private DialogAskNatureBinding(@NonNull ConstraintLayout rootView, @NonNull BLTextView btn,
      @NonNull CheckBox cbChargeVoice, @NonNull CheckBox cbHousehold,
      @NonNull CheckBox cbWallpaperVoice, @NonNull BLConstraintLayout clContent,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ipIcon, @NonNull ImageView ivClose,
      @NonNull ImageView ivClose1, @NonNull BLLinearLayout llChargeVoice,
      @NonNull BLLinearLayout llHousehold, @NonNull BLLinearLayout llWallpaperVoice,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btn = btn;
    this.cbChargeVoice = cbChargeVoice;
    this.cbHousehold = cbHousehold;
    this.cbWallpaperVoice = cbWallpaperVoice;
    this.clContent = clContent;
    this.flAdContainer = flAdContainer;
    this.ipIcon = ipIcon;
    this.ivClose = ivClose;
    this.ivClose1 = ivClose1;
    this.llChargeVoice = llChargeVoice;
    this.llHousehold = llHousehold;
    this.llWallpaperVoice = llWallpaperVoice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAskNatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAskNatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_ask_nature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAskNatureBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn;
      BLTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.cb_charge_voice;
      CheckBox cbChargeVoice = rootView.findViewById(id);
      if (cbChargeVoice == null) {
        break missingId;
      }

      id = R.id.cb_household;
      CheckBox cbHousehold = rootView.findViewById(id);
      if (cbHousehold == null) {
        break missingId;
      }

      id = R.id.cb_wallpaper_voice;
      CheckBox cbWallpaperVoice = rootView.findViewById(id);
      if (cbWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.cl_content;
      BLConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(id);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.ip_icon;
      ImageView ipIcon = rootView.findViewById(id);
      if (ipIcon == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_close1;
      ImageView ivClose1 = rootView.findViewById(id);
      if (ivClose1 == null) {
        break missingId;
      }

      id = R.id.ll_charge_voice;
      BLLinearLayout llChargeVoice = rootView.findViewById(id);
      if (llChargeVoice == null) {
        break missingId;
      }

      id = R.id.ll_household;
      BLLinearLayout llHousehold = rootView.findViewById(id);
      if (llHousehold == null) {
        break missingId;
      }

      id = R.id.ll_wallpaper_voice;
      BLLinearLayout llWallpaperVoice = rootView.findViewById(id);
      if (llWallpaperVoice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogAskNatureBinding((ConstraintLayout) rootView, btn, cbChargeVoice, cbHousehold,
          cbWallpaperVoice, clContent, flAdContainer, ipIcon, ivClose, ivClose1, llChargeVoice,
          llHousehold, llWallpaperVoice, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
