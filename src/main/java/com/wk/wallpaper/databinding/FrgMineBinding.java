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

public final class FrgMineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutContent;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvVipInfo;

  @NonNull
  public final TextView btnLogin;

  @NonNull
  public final ImageView btnSetting;

  @NonNull
  public final LinearLayout btnWatch;

  @NonNull
  public final LinearLayout btnDownload;

  @NonNull
  public final LinearLayout btnFunctionSwitch;

  @NonNull
  public final LinearLayout btnSwitchMode;

  @NonNull
  public final LinearLayout btnWebPage;

  @NonNull
  public final LinearLayout btnRoutePage;

  @NonNull
  public final LinearLayout btnRouteEntry;

  @NonNull
  public final LinearLayout btnLaunch;

  @NonNull
  public final TextView btnListTitle;

  @NonNull
  public final TextView btnListMore;

  @NonNull
  public final ImageView btnListArrow;

  @NonNull
  public final TextView tvTabFirst;

  @NonNull
  public final TextView tvTabSecond;

  @NonNull
  public final TextView tvTabThird;

  @NonNull
  public final ViewPager2 viewPager;

  private FrgMineBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutContent, @NonNull ImageView ivAvatar, @NonNull TextView tvUserName, @NonNull TextView tvVipInfo, @NonNull TextView btnLogin, @NonNull ImageView btnSetting, @NonNull LinearLayout btnWatch, @NonNull LinearLayout btnDownload, @NonNull LinearLayout btnFunctionSwitch, @NonNull LinearLayout btnSwitchMode, @NonNull LinearLayout btnWebPage, @NonNull LinearLayout btnRoutePage, @NonNull LinearLayout btnRouteEntry, @NonNull LinearLayout btnLaunch, @NonNull TextView btnListTitle, @NonNull TextView btnListMore, @NonNull ImageView btnListArrow, @NonNull TextView tvTabFirst, @NonNull TextView tvTabSecond, @NonNull TextView tvTabThird, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.ivAvatar = ivAvatar;
    this.tvUserName = tvUserName;
    this.tvVipInfo = tvVipInfo;
    this.btnLogin = btnLogin;
    this.btnSetting = btnSetting;
    this.btnWatch = btnWatch;
    this.btnDownload = btnDownload;
    this.btnFunctionSwitch = btnFunctionSwitch;
    this.btnSwitchMode = btnSwitchMode;
    this.btnWebPage = btnWebPage;
    this.btnRoutePage = btnRoutePage;
    this.btnRouteEntry = btnRouteEntry;
    this.btnLaunch = btnLaunch;
    this.btnListTitle = btnListTitle;
    this.btnListMore = btnListMore;
    this.btnListArrow = btnListArrow;
    this.tvTabFirst = tvTabFirst;
    this.tvTabSecond = tvTabSecond;
    this.tvTabThird = tvTabThird;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrgMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrgMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frg_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrgMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVipInfo = rootView.findViewById(id);
      if (tvVipInfo == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView btnSetting = rootView.findViewById(id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.ll_used;
      LinearLayout btnWatch = rootView.findViewById(id);
      if (btnWatch == null) {
        break missingId;
      }

      id = R.id.ll_download;
      LinearLayout btnDownload = rootView.findViewById(id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.ll_FunctionSwitchSetting;
      LinearLayout btnFunctionSwitch = rootView.findViewById(id);
      if (btnFunctionSwitch == null) {
        break missingId;
      }

      id = R.id.ll_switch_mode;
      LinearLayout btnSwitchMode = rootView.findViewById(id);
      if (btnSwitchMode == null) {
        break missingId;
      }

      id = R.id.ll_web_page;
      LinearLayout btnWebPage = rootView.findViewById(id);
      if (btnWebPage == null) {
        break missingId;
      }

      id = R.id.ll_route_page;
      LinearLayout btnRoutePage = rootView.findViewById(id);
      if (btnRoutePage == null) {
        break missingId;
      }

      id = R.id.ll_route_entry;
      LinearLayout btnRouteEntry = rootView.findViewById(id);
      if (btnRouteEntry == null) {
        break missingId;
      }

      id = R.id.ll_launch;
      LinearLayout btnLaunch = rootView.findViewById(id);
      if (btnLaunch == null) {
        break missingId;
      }

      id = R.id.tv_list_title;
      TextView btnListTitle = rootView.findViewById(id);
      if (btnListTitle == null) {
        break missingId;
      }

      id = R.id.tv_list_more;
      TextView btnListMore = rootView.findViewById(id);
      if (btnListMore == null) {
        break missingId;
      }

      id = R.id.iv_list_arrow;
      ImageView btnListArrow = rootView.findViewById(id);
      if (btnListArrow == null) {
        break missingId;
      }

      id = R.id.tv_tab_first;
      TextView tvTabFirst = rootView.findViewById(id);
      if (tvTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_tab_second;
      TextView tvTabSecond = rootView.findViewById(id);
      if (tvTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_tab_third;
      TextView tvTabThird = rootView.findViewById(id);
      if (tvTabThird == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new FrgMineBinding((LinearLayout) rootView, layoutContent, ivAvatar, tvUserName, tvVipInfo, btnLogin, btnSetting, btnWatch, btnDownload, btnFunctionSwitch, btnSwitchMode, btnWebPage, btnRoutePage, btnRouteEntry, btnLaunch, btnListTitle, btnListMore, btnListArrow, tvTabFirst, tvTabSecond, tvTabThird, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
