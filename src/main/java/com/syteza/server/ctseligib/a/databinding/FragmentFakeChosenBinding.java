/*
 * Binds the fragment_fake_chosen layout, a ConstraintLayout root holding an ImageView, a
 * RecyclerView and a SmartRefreshLayout, to final fields. The inflate overloads inflate and then
 * delegate to bind. bind checks all three IDs in turn and either returns a complete binding or
 * throws for the first ID it cannot find.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFakeChosenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SmartRefreshLayout smartFresh;

  private FragmentFakeChosenBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull RecyclerView list, @NonNull SmartRefreshLayout smartFresh) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.list = list;
    this.smartFresh = smartFresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so LayoutParams still come from the parent. Attaching, when asked
    // for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fake_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeChosenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups run in field order, so if both list and smart_fresh are missing, only list is
    // named in the exception.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.smart_fresh;
      SmartRefreshLayout smartFresh = rootView.findViewById(id);
      if (smartFresh == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose top element is not a ConstraintLayout fails
      // here with ClassCastException.
      return new FragmentFakeChosenBinding((ConstraintLayout) rootView, ivTop, list, smartFresh);
    }
    // Reached only by a break, so id names the one view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
