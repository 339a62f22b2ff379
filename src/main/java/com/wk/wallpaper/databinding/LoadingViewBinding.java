/*
 * Binds the loading_view layout, a RelativeLayout root with four children looked up by id. Both
 * inflate methods end in bind, which checks the children in order and throws with the resource
 * name of the first one missing.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecryptor;

public final class LoadingViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCircle;

  @NonNull
  public final ImageView ivDialer1;

  @NonNull
  public final ImageView ivDialer2;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the references as given; bind is the only caller and passes only views that were found.
   */
  private LoadingViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCircle,
      @NonNull ImageView ivDialer1, @NonNull ImageView ivDialer2, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivDialer1 = ivDialer1;
    this.ivDialer2 = ivDialer2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the layout root comes back; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.loading_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the labelled block, skipping construction and going straight to
    // the error path with id still set.
    missingId: {
      // The order of lookups is circle, dialer1, dialer2, title; with both dialer views missing,
      // the error names iv_dialer1.
      id = R.id.iv_circle;
      ImageView ivCircle = rootView.findViewById(id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_dialer1;
      ImageView ivDialer1 = rootView.findViewById(id);
      if (ivDialer1 == null) {
        break missingId;
      }

      id = R.id.iv_dialer2;
      ImageView ivDialer2 = rootView.findViewById(id);
      if (ivDialer2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four lookups pass, so a root that is not a RelativeLayout
      // throws ClassCastException rather than the missing-id error.
      return new LoadingViewBinding((RelativeLayout) rootView, ivCircle, ivDialer1, ivDialer2,
          tvTitle);
    }
    // Turns the failed id into its full resource name for the message; an id unknown to these
    // resources makes this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
