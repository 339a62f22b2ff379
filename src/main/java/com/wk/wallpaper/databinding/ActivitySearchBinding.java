package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wk.wallpaper.R;
import com.wk.wallpaper.view.SearchBar;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout topBar;

  @NonNull
  public final LinearLayout searchBox;

  @NonNull
  public final SearchBar searchBar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final LinearLayout suggestLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final LinearLayout historyTitle;

  @NonNull
  public final ImageView clearHistoryButton;

  @NonNull
  public final TagFlowLayout tagFlow;

  @NonNull
  public final RecyclerView flexList;

  @NonNull
  public final LinearLayout chosenContainer;

  @NonNull
  public final RecyclerView chosenList;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final View leftDecor;

  @NonNull
  public final LinearLayout chosenTab;

  @NonNull
  public final TextView chosenText;

  @NonNull
  public final View chosenIndicator;

  @NonNull
  public final LinearLayout rankTab;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final View rankIndicator;

  @NonNull
  public final View rightDecor;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final FrameLayout adContainer;

  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topBar, @NonNull LinearLayout searchBox, @NonNull SearchBar searchBar, @NonNull FrameLayout contentLayout, @NonNull LinearLayout suggestLayout, @NonNull LinearLayout historyLayout, @NonNull LinearLayout historyTitle, @NonNull ImageView clearHistoryButton, @NonNull TagFlowLayout tagFlow, @NonNull RecyclerView flexList, @NonNull LinearLayout chosenContainer, @NonNull RecyclerView chosenList, @NonNull LinearLayout resultLayout, @NonNull View leftDecor, @NonNull LinearLayout chosenTab, @NonNull TextView chosenText, @NonNull View chosenIndicator, @NonNull LinearLayout rankTab, @NonNull TextView rankText, @NonNull View rankIndicator, @NonNull View rightDecor, @NonNull ViewPager2 pager, @NonNull FrameLayout adContainer) {
    this.rootView = rootView;
    this.topBar = topBar;
    this.searchBox = searchBox;
    this.searchBar = searchBar;
    this.contentLayout = contentLayout;
    this.suggestLayout = suggestLayout;
    this.historyLayout = historyLayout;
    this.historyTitle = historyTitle;
    this.clearHistoryButton = clearHistoryButton;
    this.tagFlow = tagFlow;
    this.flexList = flexList;
    this.chosenContainer = chosenContainer;
    this.chosenList = chosenList;
    this.resultLayout = resultLayout;
    this.leftDecor = leftDecor;
    this.chosenTab = chosenTab;
    this.chosenText = chosenText;
    this.chosenIndicator = chosenIndicator;
    this.rankTab = rankTab;
    this.rankText = rankText;
    this.rankIndicator = rankIndicator;
    this.rightDecor = rightDecor;
    this.pager = pager;
    this.adContainer = adContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.top_bar;
      LinearLayout topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.search_box;
      LinearLayout searchBox = rootView.findViewById(id);
      if (searchBox == null) {
        break missingId;
      }

      id = R.id.search_bar;
      SearchBar searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.suggest_layout;
      LinearLayout suggestLayout = rootView.findViewById(id);
      if (suggestLayout == null) {
        break missingId;
      }

      id = R.id.history_layout;
      LinearLayout historyLayout = rootView.findViewById(id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.history_title;
      LinearLayout historyTitle = rootView.findViewById(id);
      if (historyTitle == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView clearHistoryButton = rootView.findViewById(id);
      if (clearHistoryButton == null) {
        break missingId;
      }

      id = R.id.tag_flow;
      TagFlowLayout tagFlow = rootView.findViewById(id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.flex_list;
      RecyclerView flexList = rootView.findViewById(id);
      if (flexList == null) {
        break missingId;
      }

      id = R.id.chosen_container;
      LinearLayout chosenContainer = rootView.findViewById(id);
      if (chosenContainer == null) {
        break missingId;
      }

      id = R.id.chosen_list;
      RecyclerView chosenList = rootView.findViewById(id);
      if (chosenList == null) {
        break missingId;
      }

      id = R.id.result_layout;
      LinearLayout resultLayout = rootView.findViewById(id);
      if (resultLayout == null) {
        break missingId;
      }

      id = R.id.left_decor;
      View leftDecor = rootView.findViewById(id);
      if (leftDecor == null) {
        break missingId;
      }

      id = R.id.chosen_tab;
      LinearLayout chosenTab = rootView.findViewById(id);
      if (chosenTab == null) {
        break missingId;
      }

      id = R.id.chosen_text;
      TextView chosenText = rootView.findViewById(id);
      if (chosenText == null) {
        break missingId;
      }

      id = R.id.chosen_indicator;
      View chosenIndicator = rootView.findViewById(id);
      if (chosenIndicator == null) {
        break missingId;
      }

      id = R.id.rank_tab;
      LinearLayout rankTab = rootView.findViewById(id);
      if (rankTab == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = rootView.findViewById(id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.rank_indicator;
      View rankIndicator = rootView.findViewById(id);
      if (rankIndicator == null) {
        break missingId;
      }

      id = R.id.right_decor;
      View rightDecor = rootView.findViewById(id);
      if (rightDecor == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.ad_container;
      FrameLayout adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      return new ActivitySearchBinding((LinearLayout) rootView, topBar, searchBox, searchBar, contentLayout, suggestLayout, historyLayout, historyTitle, clearHistoryButton, tagFlow, flexList, chosenContainer, chosenList, resultLayout, leftDecor, chosenTab, chosenText, chosenIndicator, rankTab, rankText, rankIndicator, rightDecor, pager, adContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
