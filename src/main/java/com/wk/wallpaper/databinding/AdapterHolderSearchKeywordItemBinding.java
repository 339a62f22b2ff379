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

import com.wk.wallpaper.R;

public final class AdapterHolderSearchKeywordItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llKeyword;

  @NonNull
  public final ImageView topMark;

  @NonNull
  public final TextView tvKeyword;

  private AdapterHolderSearchKeywordItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llKeyword, @NonNull ImageView topMark, @NonNull TextView tvKeyword) {
    this.rootView = rootView;
    this.llKeyword = llKeyword;
    this.topMark = topMark;
    this.tvKeyword = tvKeyword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolderSearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolderSearchKeywordItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_holder_search_keyword_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolderSearchKeywordItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_top_mark;
      ImageView topMark = rootView.findViewById(id);
      if (topMark == null) {
        break missingId;
      }

      id = R.id.tv_keyword;
      TextView tvKeyword = rootView.findViewById(id);
      if (tvKeyword == null) {
        break missingId;
      }

      LinearLayout llKeyword = (LinearLayout) rootView;

      return new AdapterHolderSearchKeywordItemBinding((LinearLayout) rootView, llKeyword, topMark, tvKeyword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
