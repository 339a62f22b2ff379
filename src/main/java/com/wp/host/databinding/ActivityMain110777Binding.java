/*
 * Binds the activity_main_110777 layout. Its ConstraintLayout root holds a view pager, a tab bar
 * and its wrapper, floating and guide images, an error view and an included loading layout.
 * inflate and inflateWithParent inflate the layout and hand the root to bind. bind looks up each
 * child by id in a fixed order and wraps them in one instance with final fields. The first id that
 * finds no view stops the lookup and is reported by resource name in a NullPointerException, so a
 * partly filled binding is never returned.
 */
package com.wp.host.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.carve.demise.R;
import com.noober.background.view.BLLinearLayout;
import com.wk.wallpaper.databinding.LayoutHomeLoadingBinding;
import com.wp.host.module.main.view.MainTabView;
import com.wp.host.module.main.view.NoSlideViewPager;

import unnamed.StringDecryptor;

public final class ActivityMain110777Binding implements ViewBinding {
  /**
   * The same object as contentLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View errorView;

  @NonNull
  public final FrameLayout floatContainer;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView chosenGuideView;

  @NonNull
  public final ImageView floatCloseView;

  @NonNull
  public final ImageView floatView;

  @NonNull
  public final ImageView packetGuideView;

  @NonNull
  public final ImageView packetGuideCloseView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RelativeLayout packetGuideLayout;

  @NonNull
  public final BLLinearLayout tabWrapper;

  /**
   * Wraps the included loading layout, built in bind from the view with id loading_view.
   */
  @NonNull
  public final LayoutHomeLoadingBinding loadingBinding;

  @NonNull
  public final MainTabView tabView;

  @NonNull
  public final NoSlideViewPager viewPager;

  private ActivityMain110777Binding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull View errorView,
      @NonNull FrameLayout floatContainer, @NonNull Guideline guideline,
      @NonNull ImageView chosenGuideView, @NonNull ImageView floatCloseView,
      @NonNull ImageView floatView, @NonNull ImageView packetGuideView,
      @NonNull ImageView packetGuideCloseView, @NonNull View lineView,
      @NonNull RelativeLayout packetGuideLayout, @NonNull BLLinearLayout tabWrapper,
      @NonNull LayoutHomeLoadingBinding loadingBinding, @NonNull MainTabView tabView,
      @NonNull NoSlideViewPager viewPager) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.errorView = errorView;
    this.floatContainer = floatContainer;
    this.guideline = guideline;
    this.chosenGuideView = chosenGuideView;
    this.floatCloseView = floatCloseView;
    this.floatView = floatView;
    this.packetGuideView = packetGuideView;
    this.packetGuideCloseView = packetGuideCloseView;
    this.lineView = lineView;
    this.packetGuideLayout = packetGuideLayout;
    this.tabWrapper = tabWrapper;
    this.loadingBinding = loadingBinding;
    this.tabView = tabView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMain110777Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root's layout_ attributes are not turned into layout
    // params.
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static ActivityMain110777Binding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the root by hand, so parent must be non-null whenever
    // attachToParent is true, or addView fails.
    View root = inflater.inflate(com.wp.host.R.layout.activity_main_110777, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMain110777Binding bind(@NonNull View rootView) {
    // Looks up each child view; a missing one ends in the exception below.
    int id;
    // Each failed check breaks out of this block, skipping the return. id then holds the last id
    // tried, which is the missing one.
    missingId: {
      // The root itself serves as contentLayout, with no lookup. A root of another type fails this
      // cast before any id is checked.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // Ids come from three R classes, com.carve.demise.R, com.wp.host.R and com.wk.ai.R. Each
      // lookup succeeds only if the inflated tree holds a view with that exact id.
      id = R.id.error_view;
      // findViewById searches the root and its whole subtree, so views inside nested layouts are
      // found too.
      View errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.float_container;
      // The generic findViewById casts on assignment, so a view of the wrong class throws
      // ClassCastException here rather than returning null.
      FrameLayout floatContainer = rootView.findViewById(id);
      if (floatContainer == null) {
        break missingId;
      }

      id = com.wp.host.R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.iv_chosen_guide;
      ImageView chosenGuideView = rootView.findViewById(id);
      if (chosenGuideView == null) {
        break missingId;
      }

      id = R.id.iv_float_close;
      ImageView floatCloseView = rootView.findViewById(id);
      if (floatCloseView == null) {
        break missingId;
      }

      id = R.id.iv_float_view;
      ImageView floatView = rootView.findViewById(id);
      if (floatView == null) {
        break missingId;
      }

      id = com.wp.host.R.id.iv_packet_guide;
      ImageView packetGuideView = rootView.findViewById(id);
      if (packetGuideView == null) {
        break missingId;
      }

      id = R.id.iv_packet_guide_close;
      ImageView packetGuideCloseView = rootView.findViewById(id);
      if (packetGuideCloseView == null) {
        break missingId;
      }

      id = com.wk.ai.R.id.line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.ll_packet_guide;
      RelativeLayout packetGuideLayout = rootView.findViewById(id);
      if (packetGuideLayout == null) {
        break missingId;
      }

      // The wrapper is looked up by ll_tab_wrapper, before the loading view, and the constructor
      // takes it in that same position.
      id = com.wp.host.R.id.ll_tab_wrapper;
      BLLinearLayout tabWrapper = rootView.findViewById(id);
      if (tabWrapper == null) {
        break missingId;
      }

      // Only checked for presence as a plain View, since its children are bound next as a separate
      // binding.
      id = com.wk.ai.R.id.loading_view;
      View loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }
      // Delegates the lookups inside the included layout to LayoutHomeLoadingBinding.bind.
      LayoutHomeLoadingBinding loadingBinding = LayoutHomeLoadingBinding.bind(loadingView);

      id = R.id.tab_view;
      MainTabView tabView = rootView.findViewById(id);
      if (tabView == null) {
        break missingId;
      }

      id = com.wk.ai.R.id.view_pager;
      NoSlideViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // rootView is passed as both root and contentLayout, so both fields refer to one view.
      return new ActivityMain110777Binding((ConstraintLayout) rootView, contentLayout, errorView,
          floatContainer, guideline, chosenGuideView, floatCloseView, floatView,
          packetGuideView, packetGuideCloseView, lineView, packetGuideLayout, tabWrapper,
          loadingBinding, tabView, viewPager);
    }
    // getResourceName turns the failing id into a package:type/name string. For example, a missing
    // view pager yields its full resource name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringDecryptor result followed by that resource name.
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
