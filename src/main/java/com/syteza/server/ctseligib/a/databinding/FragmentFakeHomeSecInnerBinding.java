/*
 * Binds fragment_fake_home_sec_inner, a RelativeLayout root with an empty-state LinearLayout and
 * TextView, a RecyclerView inside a SmartRefreshLayout, and another TextView. The inflate
 * overloads inflate and then delegate to bind. bind resolves all five IDs in order, and any
 * missing one aborts it with an exception, so a returned binding is always complete.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentFakeHomeSecInnerBinding implements ViewBinding {
  /**
   * Kept as the exact RelativeLayout type so getRoot can return it without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RecyclerView rvGridPaperList;

  @NonNull
  public final SmartRefreshLayout smartFresh;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvFloatBtn;

  private FragmentFakeHomeSecInnerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llEmpty, @NonNull RecyclerView rvGridPaperList,
      @NonNull SmartRefreshLayout smartFresh, @NonNull TextView tvEmpty,
      @NonNull TextView tvFloatBtn) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.rvGridPaperList = rvGridPaperList;
    this.smartFresh = smartFresh;
    this.tvEmpty = tvEmpty;
    this.tvFloatBtn = tvFloatBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeSecInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeSecInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Builds LayoutParams from the parent without attaching to it; attaching is the next step and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_fake_home_sec_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeSecInnerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each miss leaves id on the ID just tried. For example, with ll_empty and rv_grid_paper_list
    // present and smart_fresh absent, the message names smart_fresh, and tv_empty and tv_float_btn
    // are never searched.
    missingId: {
      id = R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.rv_grid_paper_list;
      RecyclerView rvGridPaperList = rootView.findViewById(id);
      if (rvGridPaperList == null) {
        break missingId;
      }

      id = R.id.smart_fresh;
      SmartRefreshLayout smartFresh = rootView.findViewById(id);
      if (smartFresh == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_float_btn;
      TextView tvFloatBtn = rootView.findViewById(id);
      if (tvFloatBtn == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout, otherwise
      // ClassCastException.
      return new FragmentFakeHomeSecInnerBinding((RelativeLayout) rootView, llEmpty, rvGridPaperList,
          smartFresh, tvEmpty, tvFloatBtn);
    }
    // Reached only through a break; the resource name turns the numeric ID into a readable entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
