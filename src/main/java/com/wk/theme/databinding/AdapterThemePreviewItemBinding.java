/*
 * Binds the adapter_theme_preview_item layout. inflate builds the view tree and passes its root to
 * bind, which finds the single RoundImageView with id iv_image and stores it with the root. If
 * that view is absent, bind throws instead of returning a binding.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;
import com.xiang.yun.component.views.RoundImageView;

import unnamed.StringDecryptor;

public final class AdapterThemePreviewItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView image;

  private AdapterThemePreviewItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterThemePreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterThemePreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. It is added to below only when attachToParent
    // is true, and then it must be non-null.
    View root = inflater.inflate(R.layout.adapter_theme_preview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterThemePreviewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_image;
      RoundImageView image = (RoundImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new AdapterThemePreviewItemBinding((ConstraintLayout) rootView, image);
    }
    // Reached only when iv_image is missing; the exception message is the decrypted prefix
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
