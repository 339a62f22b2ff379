/*
 * Binds the fragment_inner_unity layout, rooted at a BLFrameLayout, to seven typed view
 * references: six ImageViews and one TextView. Both inflate overloads end in bind. bind resolves
 * each child by id in a fixed order and stops at the first id that is absent, reporting it by
 * resource name. Only when every child is found does it build the immutable binding.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLFrameLayout;

public final class FragmentInnerUnityBinding implements ViewBinding {
  @NonNull
  private final BLFrameLayout rootView;

  @NonNull
  public final ImageView ivItemImg;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivSmallIcon4d;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView loadingImg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as ImageView because bind assigns the view_mask_top lookup to that type; if the layout
   * declares another view class under that id, bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView viewMaskTop;

  private FragmentInnerUnityBinding(@NonNull BLFrameLayout rootView, @NonNull ImageView ivItemImg,
      @NonNull ImageView ivSmallIcon, @NonNull ImageView ivSmallIcon4d, @NonNull ImageView ivVip,
      @NonNull ImageView loadingImg, @NonNull TextView tvTitle, @NonNull ImageView viewMaskTop) {
    this.rootView = rootView;
    this.ivItemImg = ivItemImg;
    this.ivSmallIcon = ivSmallIcon;
    this.ivSmallIcon4d = ivSmallIcon4d;
    this.ivVip = ivVip;
    this.loadingImg = loadingImg;
    this.tvTitle = tvTitle;
    this.viewMaskTop = viewMaskTop;
  }

  @Override
  @NonNull
  public BLFrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the result is detached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static FragmentInnerUnityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerUnityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params during inflation; the addView below does
    // the attaching and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inner_unity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerUnityBinding bind(@NonNull View rootView) {
    // Records the id being looked up, so the code after the labeled block knows which view was
    // missing.
    int id;
    missingId: {
      id = R.id.iv_item_img;
      ImageView ivItemImg = rootView.findViewById(id);
      if (ivItemImg == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = rootView.findViewById(id);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.iv_small_icon_4d;
      ImageView ivSmallIcon4d = rootView.findViewById(id);
      if (ivSmallIcon4d == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.loadingImg;
      ImageView loadingImg = rootView.findViewById(id);
      if (loadingImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_mask_top;
      ImageView viewMaskTop = rootView.findViewById(id);
      if (viewMaskTop == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast to BLFrameLayout is the one check
      // left on the root.
      return new FragmentInnerUnityBinding((BLFrameLayout) rootView, ivItemImg, ivSmallIcon,
          ivSmallIcon4d, ivVip, loadingImg, tvTitle, viewMaskTop);
    }
    // Turns the numeric id into a package-qualified name, for example one ending in
    // :id/loadingImg, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
