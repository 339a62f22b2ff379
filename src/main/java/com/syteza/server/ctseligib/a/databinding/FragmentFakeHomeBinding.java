/*
 * Binds the sixteen child views of fragment_fake_home to final fields, under a BLConstraintLayout
 * root. The field types set what each ID must resolve to: ivLogo accepts any View, while tvDaily
 * and tvVip are ImageViews and viewPager is a NoScrollViewPager. inflate produces the root and
 * passes it to bind. bind looks the IDs up one after another and throws, naming the resource, at
 * the first that is absent, so callers either get every reference or no binding at all.
 */
package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.wk.wallpaper.view.NoScrollViewPager;

public final class FragmentFakeHomeBinding implements ViewBinding {
  @NonNull
  private final BLConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget at iv_logo satisfies bind, but callers have only View
   * methods unless they cast.
   */
  @NonNull
  public final View ivLogo;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llFeature;

  @NonNull
  public final BLLinearLayout llSearch;

  @NonNull
  public final BLLinearLayout llTabDynamic;

  @NonNull
  public final BLLinearLayout llTabStatic;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final LinearLayout llTop;

  /**
   * Despite the tv prefix this is an ImageView, so the element with ID tv_daily must be an
   * ImageView or subclass, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ImageView tvDaily;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvSearchText;

  @NonNull
  public final TextView tvStatic;

  /**
   * Also an ImageView, under the same rule as tvDaily.
   */
  @NonNull
  public final ImageView tvVip;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * Private, so instances only come from bind, which checks all sixteen views before calling it.
   */
  private FragmentFakeHomeBinding(@NonNull BLConstraintLayout rootView, @NonNull View ivLogo,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivSetting,
      @NonNull LinearLayout llFeature, @NonNull BLLinearLayout llSearch,
      @NonNull BLLinearLayout llTabDynamic, @NonNull BLLinearLayout llTabStatic,
      @NonNull LinearLayout llTabs, @NonNull LinearLayout llTop, @NonNull ImageView tvDaily,
      @NonNull TextView tvDynamic, @NonNull TextView tvSearchText, @NonNull TextView tvStatic,
      @NonNull ImageView tvVip, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivSearchIcon = ivSearchIcon;
    this.ivSetting = ivSetting;
    this.llFeature = llFeature;
    this.llSearch = llSearch;
    this.llTabDynamic = llTabDynamic;
    this.llTabStatic = llTabStatic;
    this.llTabs = llTabs;
    this.llTop = llTop;
    this.tvDaily = tvDaily;
    this.tvDynamic = tvDynamic;
    this.tvSearchText = tvSearchText;
    this.tvStatic = tvStatic;
    this.tvVip = tvVip;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public BLConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFakeHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies LayoutParams, but adding to it happens only in the next step;
    // with attachToParent true, a null parent would fail at addView.
    View root = inflater.inflate(R.layout.fragment_fake_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFakeHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if iv_logo,
    // iv_search_icon and iv_setting resolve but ll_feature does not, the break leaves id set to
    // R.id.ll_feature and later IDs are never searched.
    missingId: {
      id = R.id.iv_logo;
      View ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = rootView.findViewById(id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_feature;
      LinearLayout llFeature = rootView.findViewById(id);
      if (llFeature == null) {
        break missingId;
      }

      id = R.id.ll_search;
      BLLinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_tab_dynamic;
      BLLinearLayout llTabDynamic = rootView.findViewById(id);
      if (llTabDynamic == null) {
        break missingId;
      }

      id = R.id.ll_tab_static;
      BLLinearLayout llTabStatic = rootView.findViewById(id);
      if (llTabStatic == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_daily;
      // The generic findViewById result is cast to ImageView at this assignment, so a different
      // widget type here throws before the null check.
      ImageView tvDaily = rootView.findViewById(id);
      if (tvDaily == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      TextView tvSearchText = rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      id = R.id.tv_static;
      TextView tvStatic = rootView.findViewById(id);
      if (tvStatic == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      ImageView tvVip = rootView.findViewById(id);
      if (tvVip == null) {
        break missingId;
      }

      // The resource ID is viewpager in lower case, unlike the field name viewPager.
      id = R.id.viewpager;
      NoScrollViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to BLConstraintLayout, so the layout's top element must be that class or
      // a subclass.
      return new FragmentFakeHomeBinding((BLConstraintLayout) rootView, ivLogo, ivSearchIcon,
          ivSetting, llFeature, llSearch, llTabDynamic, llTabStatic, llTabs, llTop, tvDaily,
          tvDynamic, tvSearchText, tvStatic, tvVip, viewPager);
    }
    // Turns the numeric ID into its "package:id/name" string so the exception names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
