/*
 * Binds the fragment_fake_static layout, whose root is a plain ConstraintLayout, to five typed
 * view references. Both inflate overloads build the tree and hand it to bind. bind finds each
 * child by id in order and either returns the finished binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLLinearLayout;

public final class FragmentFakeStaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final TextView tvSearchText;

  /**
   * Private, so only bind can create an instance, and only after all of its null checks have
   * passed.
   */
  private FragmentFakeStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull ImageView ivImg, @NonNull ImageView ivSearchIcon,
      @NonNull BLLinearLayout llSearch, @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivImg = ivImg;
    this.ivSearchIcon = ivSearchIcon;
    this.llSearch = llSearch;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself; attaching is done by
    // hand below, and a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_fake_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeStaticBinding bind(@NonNull View rootView) {
    int id;
    // The first failed lookup breaks out with id still set to that view's id, and the error path
    // turns that id into a readable name.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      // The root is cast only after all five children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new FragmentFakeStaticBinding((ConstraintLayout) rootView, flContent, ivImg,
          ivSearchIcon, llSearch, tvSearchText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
