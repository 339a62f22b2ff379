/*
 * Links the adapter_theme_item layout to typed fields for five child views and its root. inflate
 * builds the view tree and passes its root to bind, which looks up each child by id and only then
 * calls the private constructor. A failed lookup makes bind throw at the first missing id, so no
 * instance ever holds a null view.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;
import com.xiang.yun.component.views.RatioFrameLayout;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecryptor;

public final class AdapterThemeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  @NonNull
  public final RatioFrameLayout frame;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView debugMsg;

  @NonNull
  public final TextView title;

  private AdapterThemeItemBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView image,
      @NonNull RatioFrameLayout frame, @NonNull ImageView logo, @NonNull TextView debugMsg,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.frame = frame;
    this.logo = logo;
    this.debugMsg = debugMsg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater take layout params from it. Attaching
    // happens below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.adapter_theme_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThemeItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view. For
    // example, if iv_image is found but iv_image_fl is not, the later lookups are skipped and the
    // message names iv_image_fl.
    missingId: {
      id = R.id.iv_image;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_image_fl;
      RatioFrameLayout frame = (RatioFrameLayout) rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView logo = (ImageView) rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.tv_debug_msg;
      TextView debugMsg = (TextView) rootView.findViewById(id);
      if (debugMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterThemeItemBinding((ConstraintLayout) rootView, image, frame, logo, debugMsg,
          title);
    }
    // The full package:type/entry name of the missing id is appended to the string returned by
    // StringDecryptor.decrypt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
