/*
 * Binds the views of the layout_unity_control_item_gravity layout to typed fields, so callers
 * reach its thirteen child views without doing their own lookups. A caller either inflates the
 * layout through one of the two inflate methods or passes an already inflated root to bind. Both
 * paths end in bind, which looks up each child by id in a fixed order and stops at the first one
 * it cannot find. The binding holds only references and keeps no view state of its own.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.wk.wallpaper.R;

import unnamed.StringDecryptor;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * once a binding is returned.
 */
public final class LayoutUnityControlItemGravityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout hideLayout;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final LinearLayout llPreview;

  @NonNull
  public final BLLinearLayout llSetting;

  @NonNull
  public final LottieAnimationView loadingView;

  @NonNull
  public final FrameLayout playerParent;

  @NonNull
  public final BLTextView tvBackground;

  @NonNull
  public final BLTextView tvEmoji1;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final BLTextView tvTitlePreview;

  /**
   * Stores the arguments as given, with no checks; bind is the only caller and passes only views
   * whose lookups succeeded.
   */
  private LayoutUnityControlItemGravityBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout hideLayout, @NonNull ImageView ivGuide, @NonNull ImageView ivItemImg,
      @NonNull ImageView ivPreview, @NonNull ImageView ivVip, @NonNull LinearLayout llPreview,
      @NonNull BLLinearLayout llSetting, @NonNull LottieAnimationView loadingView,
      @NonNull FrameLayout playerParent, @NonNull BLTextView tvBackground,
      @NonNull BLTextView tvEmoji1, @NonNull TextView tvPreview,
      @NonNull BLTextView tvTitlePreview) {
    this.rootView = rootView;
    this.hideLayout = hideLayout;
    this.ivGuide = ivGuide;
    this.ivItemImg = ivItemImg;
    this.ivPreview = ivPreview;
    this.ivVip = ivVip;
    this.llPreview = llPreview;
    this.llSetting = llSetting;
    this.loadingView = loadingView;
    this.playerParent = playerParent;
    this.tvBackground = tvBackground;
    this.tvEmoji1 = tvEmoji1;
    this.tvPreview = tvPreview;
    this.tvTitlePreview = tvTitlePreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUnityControlItemGravityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to build layout params from, so the
    // root's layout_ attributes are dropped and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUnityControlItemGravityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root itself rather than
    // the parent; attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_unity_control_item_gravity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUnityControlItemGravityBinding bind(@NonNull View rootView) {
    // Holds the id of the last lookup tried, so after a break it names the view that was not
    // found.
    int id;
    // Any failed lookup breaks out of this labelled block to the error path below, skipping the
    // constructor; the block itself can only end in a return.
    missingId: {
      id = R.id.hide_layout;
      // Lookups run in field order, so with several views missing the error names the earliest
      // one; for example, if hide_layout and iv_vip are both absent, the message names
      // hide_layout.
      LinearLayout hideLayout = rootView.findViewById(id);
      if (hideLayout == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.iv_item_img;
      ImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = rootView.findViewById(id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ll_preview;
      LinearLayout llPreview = rootView.findViewById(id);
      if (llPreview == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      BLLinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.loading_view;
      LottieAnimationView loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.player_parent;
      FrameLayout playerParent = rootView.findViewById(id);
      if (playerParent == null) {
        break missingId;
      }

      id = R.id.tv_background;
      BLTextView tvBackground = rootView.findViewById(id);
      if (tvBackground == null) {
        break missingId;
      }

      id = R.id.tv_emoji_1;
      BLTextView tvEmoji1 = rootView.findViewById(id);
      if (tvEmoji1 == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_title_preview;
      BLTextView tvTitlePreview = rootView.findViewById(id);
      if (tvTitlePreview == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-id error.
      return new LayoutUnityControlItemGravityBinding((ConstraintLayout) rootView, hideLayout,
          ivGuide, ivItemImg, ivPreview, ivVip, llPreview, llSetting, loadingView, playerParent,
          tvBackground, tvEmoji1, tvPreview, tvTitlePreview);
    }
    // getResourceName turns the numeric id into its full package:type/entry name; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the decrypted prefix followed directly by the resource name, with no
    // separator added here.
    throw new NullPointerException(
        StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
