package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLRelativeLayout;
import com.noober.background.view.BLTextView;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityFakeSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final ConstraintLayout historyView;

  @NonNull
  public final LinearLayout searchResult;

  @NonNull
  public final BLConstraintLayout background;

  @NonNull
  public final EditText edSearch;

  @NonNull
  public final FrameLayout flAdLayout;

  @NonNull
  public final TagFlowLayout historyTagFlowLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView inputClear;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final ImageView ivTabFirst;

  @NonNull
  public final ImageView ivTabSecond;

  @NonNull
  public final BLConstraintLayout llTabDynamic;

  @NonNull
  public final BLConstraintLayout llTabStatic;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final BLRelativeLayout rlBg;

  @NonNull
  public final LinearLayout rlToolbar;

  @NonNull
  public final NestedScrollView scrollViewHistory;

  @NonNull
  public final BLConstraintLayout searchBar;

  @NonNull
  public final BLLinearLayout tabs;

  @NonNull
  public final TextView tvBottom;

  @NonNull
  public final BLTextView tvBottomTabFirst;

  @NonNull
  public final BLTextView tvBottomTabSecond;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDynamic;

  @NonNull
  public final TextView tvHistoryDesc;

  @NonNull
  public final TextView tvStatic;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityFakeSearchBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlRoot,
      @NonNull ConstraintLayout historyView, @NonNull LinearLayout searchResult,
      @NonNull BLConstraintLayout background, @NonNull EditText edSearch,
      @NonNull FrameLayout flAdLayout, @NonNull TagFlowLayout historyTagFlowLayout,
      @NonNull ImageView ivBack, @NonNull ImageView ivDelete, @NonNull ImageView inputClear,
      @NonNull ImageView ivSearchIcon, @NonNull ImageView ivTabFirst,
      @NonNull ImageView ivTabSecond, @NonNull BLConstraintLayout llTabDynamic,
      @NonNull BLConstraintLayout llTabStatic, @NonNull RecyclerView recyclerView,
      @NonNull BLRelativeLayout rlBg, @NonNull LinearLayout rlToolbar,
      @NonNull NestedScrollView scrollViewHistory, @NonNull BLConstraintLayout searchBar,
      @NonNull BLLinearLayout tabs, @NonNull TextView tvBottom,
      @NonNull BLTextView tvBottomTabFirst, @NonNull BLTextView tvBottomTabSecond,
      @NonNull TextView tvCancel, @NonNull TextView tvDynamic, @NonNull TextView tvHistoryDesc,
      @NonNull TextView tvStatic, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.historyView = historyView;
    this.searchResult = searchResult;
    this.background = background;
    this.edSearch = edSearch;
    this.flAdLayout = flAdLayout;
    this.historyTagFlowLayout = historyTagFlowLayout;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.inputClear = inputClear;
    this.ivSearchIcon = ivSearchIcon;
    this.ivTabFirst = ivTabFirst;
    this.ivTabSecond = ivTabSecond;
    this.llTabDynamic = llTabDynamic;
    this.llTabStatic = llTabStatic;
    this.recyclerView = recyclerView;
    this.rlBg = rlBg;
    this.rlToolbar = rlToolbar;
    this.scrollViewHistory = scrollViewHistory;
    this.searchBar = searchBar;
    this.tabs = tabs;
    this.tvBottom = tvBottom;
    this.tvBottomTabFirst = tvBottomTabFirst;
    this.tvBottomTabSecond = tvBottomTabSecond;
    this.tvCancel = tvCancel;
    this.tvDynamic = tvDynamic;
    this.tvHistoryDesc = tvHistoryDesc;
    this.tvStatic = tvStatic;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /** The views under the names FakeSearchActivity reads them by. */
  public NestedScrollView getHistoryScrollView() { return scrollViewHistory; }
  public EditText getSearchInput() { return edSearch; }
  public ImageView getBackButton() { return ivBack; }
  public ImageView getSearchClear() { return inputClear; }
  public ImageView getDeleteIcon() { return ivDelete; }
  public BLConstraintLayout getTabDynamic() { return llTabDynamic; }
  public BLConstraintLayout getTabStatic() { return llTabStatic; }
  public TextView getDynamicText() { return tvDynamic; }
  public TextView getStaticText() { return tvStatic; }
  public TextView getCancelText() { return tvCancel; }

  @NonNull
  public static ActivityFakeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFakeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fake_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFakeSearchBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    RelativeLayout rlRoot = (RelativeLayout) rootView;
    int id;
    missingId: {
      id = R.id.cl_history_view;
      ConstraintLayout historyView = rootView.findViewById(id);
      if (historyView == null) {
        break missingId;
      }

      id = R.id.cl_search_result;
      LinearLayout searchResult = rootView.findViewById(id);
      if (searchResult == null) {
        break missingId;
      }

      id = R.id.content;
      BLConstraintLayout background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.ed_search;
      EditText edSearch = rootView.findViewById(id);
      if (edSearch == null) {
        break missingId;
      }

      id = R.id.fl_ad_layout;
      FrameLayout flAdLayout = rootView.findViewById(id);
      if (flAdLayout == null) {
        break missingId;
      }

      id = R.id.history_tag_flow_layout;
      TagFlowLayout historyTagFlowLayout = rootView.findViewById(id);
      if (historyTagFlowLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView inputClear = rootView.findViewById(id);
      if (inputClear == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.iv_tab_first;
      ImageView ivTabFirst = rootView.findViewById(id);
      if (ivTabFirst == null) {
        break missingId;
      }

      id = R.id.iv_tab_second;
      ImageView ivTabSecond = rootView.findViewById(id);
      if (ivTabSecond == null) {
        break missingId;
      }

      id = R.id.ll_tab_dynamic;
      BLConstraintLayout llTabDynamic = rootView.findViewById(id);
      if (llTabDynamic == null) {
        break missingId;
      }

      id = R.id.ll_tab_static;
      BLConstraintLayout llTabStatic = rootView.findViewById(id);
      if (llTabStatic == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_bg;
      BLRelativeLayout rlBg = rootView.findViewById(id);
      if (rlBg == null) {
        break missingId;
      }

      id = R.id.rl_toolbar;
      LinearLayout rlToolbar = rootView.findViewById(id);
      if (rlToolbar == null) {
        break missingId;
      }

      id = R.id.scroll_view_history;
      NestedScrollView scrollViewHistory = rootView.findViewById(id);
      if (scrollViewHistory == null) {
        break missingId;
      }

      id = R.id.search_bar;
      BLConstraintLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tabs;
      BLLinearLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_first;
      BLTextView tvBottomTabFirst = rootView.findViewById(id);
      if (tvBottomTabFirst == null) {
        break missingId;
      }

      id = R.id.tv_bottom_tab_second;
      BLTextView tvBottomTabSecond = rootView.findViewById(id);
      if (tvBottomTabSecond == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_dynamic;
      TextView tvDynamic = rootView.findViewById(id);
      if (tvDynamic == null) {
        break missingId;
      }

      id = R.id.tv_history_desc;
      TextView tvHistoryDesc = rootView.findViewById(id);
      if (tvHistoryDesc == null) {
        break missingId;
      }

      id = R.id.tv_static;
      TextView tvStatic = rootView.findViewById(id);
      if (tvStatic == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFakeSearchBinding(rlRoot, rlRoot, historyView, searchResult,
          background, edSearch, flAdLayout, historyTagFlowLayout, ivBack, ivDelete, inputClear,
          ivSearchIcon, ivTabFirst, ivTabSecond, llTabDynamic, llTabStatic, recyclerView, rlBg,
          rlToolbar, scrollViewHistory, searchBar, tabs, tvBottom, tvBottomTabFirst,
          tvBottomTabSecond, tvCancel, tvDynamic, tvHistoryDesc, tvStatic, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
