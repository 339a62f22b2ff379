/*
 * Binds the view_ad_container layout by inflating it straight into a required parent and treating
 * that parent as the binding's root. Only one child, ad_fragment_1, is looked up, and bind throws
 * with its resource name if it is absent.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecryptor;

public final class ViewAdContainerBinding implements ViewBinding {
  /**
   * Typed as a plain View because the root is whatever parent was passed in, not a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout adFragment1;

  private ViewAdContainerBinding(@NonNull View rootView, @NonNull FrameLayout adFragment1) {
    this.rootView = rootView;
    this.adFragment1 = adFragment1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with a decrypted message before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException(StringDecryptor.decrypt("7pSb21vSWssT8ZM+SdktzA=="));
    }
    // The two-argument inflate attaches the layout's views to parent. bind then searches parent,
    // so if the layout is inflated twice into the same parent, findViewById returns the first
    // match it finds.
    inflater.inflate(R.layout.view_ad_container, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAdContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_fragment_1;
      FrameLayout adFragment1 = rootView.findViewById(id);
      if (adFragment1 == null) {
        break missingId;
      }

      // rootView is stored uncast, so getRoot returns the parent passed to inflate, or whatever
      // view was passed to bind.
      return new ViewAdContainerBinding(rootView, adFragment1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
