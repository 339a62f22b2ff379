package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wk.wallpaper.R;

public final class FragmentInteractiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView firstTab;

  @NonNull
  public final TextView fourthTab;

  @NonNull
  public final ImageView openLinkButton;

  @NonNull
  public final TextView secondTab;

  @NonNull
  public final TextView thirdTab;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentInteractiveBinding(@NonNull LinearLayout rootView, @NonNull TextView firstTab, @NonNull TextView fourthTab, @NonNull ImageView openLinkButton, @NonNull TextView secondTab, @NonNull TextView thirdTab, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.firstTab = firstTab;
    this.fourthTab = fourthTab;
    this.openLinkButton = openLinkButton;
    this.secondTab = secondTab;
    this.thirdTab = thirdTab;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInteractiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_tab;
      TextView firstTab = rootView.findViewById(id);
      if (firstTab == null) {
        break missingId;
      }

      id = R.id.fourth_tab;
      TextView fourthTab = rootView.findViewById(id);
      if (fourthTab == null) {
        break missingId;
      }

      id = R.id.open_link_button;
      ImageView openLinkButton = rootView.findViewById(id);
      if (openLinkButton == null) {
        break missingId;
      }

      id = R.id.second_tab;
      TextView secondTab = rootView.findViewById(id);
      if (secondTab == null) {
        break missingId;
      }

      id = R.id.third_tab;
      TextView thirdTab = rootView.findViewById(id);
      if (thirdTab == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentInteractiveBinding((LinearLayout) rootView, firstTab, fourthTab, openLinkButton, secondTab, thirdTab, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
