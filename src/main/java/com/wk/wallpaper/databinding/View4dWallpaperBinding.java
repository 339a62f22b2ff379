/*
 * Binds the view_4d_wallpaper layout, a ConstraintLayout root holding a LazyControlView, a content
 * FrameLayout and a cover ImageView. Both inflate methods end in bind, which looks up the three
 * children in order and throws with the resource name of the first one missing.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;
import com.wk.wallpaper.realpage.details.view.real.LazyControlView;

import unnamed.StringDecryptor;

public final class View4dWallpaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own LazyControlView, so the layout entry with this id must be that class or
   * a subclass for bind to succeed.
   */
  @NonNull
  public final LazyControlView controlView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivCoverImage;

  private View4dWallpaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull LazyControlView controlView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivCoverImage) {
    this.rootView = rootView;
    this.controlView = controlView;
    this.flContent = flContent;
    this.ivCoverImage = ivCoverImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static View4dWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static View4dWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root is returned; with attachToParent true, the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.view_4d_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static View4dWallpaperBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.controlView;
      // findViewById's generic result is cast on assignment, so a view with this id of another
      // class throws ClassCastException here instead of reaching the missing-id error.
      LazyControlView controlView = rootView.findViewById(id);
      if (controlView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_cover_image;
      ImageView ivCoverImage = rootView.findViewById(id);
      if (ivCoverImage == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed.
      return new View4dWallpaperBinding((ConstraintLayout) rootView, controlView, flContent,
          ivCoverImage);
    }
    // After a break, id is the failed lookup's id, turned here into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
