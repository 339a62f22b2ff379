package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wk.wallpaper.R;

public final class FragmentLazyHomeInnerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final View bannerSpacer;

  @NonNull
  public final View featureEntry;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final RecyclerView labelList;

  @NonNull
  public final View popupAnchor;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentLazyHomeInnerBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bannerContainer, @NonNull View bannerSpacer, @NonNull View featureEntry, @NonNull ImageView filterButton, @NonNull RecyclerView labelList, @NonNull View popupAnchor, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bannerSpacer = bannerSpacer;
    this.featureEntry = featureEntry;
    this.filterButton = filterButton;
    this.labelList = labelList;
    this.popupAnchor = popupAnchor;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_lazy_home_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLazyHomeInnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.banner_spacer;
      View bannerSpacer = rootView.findViewById(id);
      if (bannerSpacer == null) {
        break missingId;
      }

      id = R.id.feature_entry;
      View featureEntry = rootView.findViewById(id);
      if (featureEntry == null) {
        break missingId;
      }

      id = R.id.filter_button;
      ImageView filterButton = rootView.findViewById(id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.label_list;
      RecyclerView labelList = rootView.findViewById(id);
      if (labelList == null) {
        break missingId;
      }

      id = R.id.popup_anchor;
      View popupAnchor = rootView.findViewById(id);
      if (popupAnchor == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentLazyHomeInnerBinding((LinearLayout) rootView, bannerContainer, bannerSpacer, featureEntry, filterButton, labelList, popupAnchor, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
