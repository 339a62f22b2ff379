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

public final class ActivityAboutusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final LinearLayout layoutWebsite;

  @NonNull
  public final TextView tvWebsite;

  @NonNull
  public final LinearLayout layoutHelp;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final LinearLayout layoutTerms;

  @NonNull
  public final TextView tvTerms;

  @NonNull
  public final LinearLayout layoutPolicy;

  @NonNull
  public final TextView tvPolicy;

  private ActivityAboutusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutRoot, @NonNull ImageView ivBack, @NonNull TextView tvAppName, @NonNull LinearLayout layoutWebsite, @NonNull TextView tvWebsite, @NonNull LinearLayout layoutHelp, @NonNull TextView tvHelp, @NonNull LinearLayout layoutTerms, @NonNull TextView tvTerms, @NonNull LinearLayout layoutPolicy, @NonNull TextView tvPolicy) {
    this.rootView = rootView;
    this.layoutRoot = layoutRoot;
    this.ivBack = ivBack;
    this.tvAppName = tvAppName;
    this.layoutWebsite = layoutWebsite;
    this.tvWebsite = tvWebsite;
    this.layoutHelp = layoutHelp;
    this.tvHelp = tvHelp;
    this.layoutTerms = layoutTerms;
    this.tvTerms = tvTerms;
    this.layoutPolicy = layoutPolicy;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aboutus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_app_name;
      TextView tvAppName = rootView.findViewById(id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.layout_website;
      LinearLayout layoutWebsite = rootView.findViewById(id);
      if (layoutWebsite == null) {
        break missingId;
      }

      id = R.id.tv_website;
      TextView tvWebsite = rootView.findViewById(id);
      if (tvWebsite == null) {
        break missingId;
      }

      id = R.id.layout_help;
      LinearLayout layoutHelp = rootView.findViewById(id);
      if (layoutHelp == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.layout_terms;
      LinearLayout layoutTerms = rootView.findViewById(id);
      if (layoutTerms == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = rootView.findViewById(id);
      if (tvTerms == null) {
        break missingId;
      }

      id = R.id.layout_policy;
      LinearLayout layoutPolicy = rootView.findViewById(id);
      if (layoutPolicy == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = rootView.findViewById(id);
      if (tvPolicy == null) {
        break missingId;
      }

      LinearLayout layoutRoot = (LinearLayout) rootView;

      return new ActivityAboutusBinding((LinearLayout) rootView, layoutRoot, ivBack, tvAppName, layoutWebsite, tvWebsite, layoutHelp, tvHelp, layoutTerms, tvTerms, layoutPolicy, tvPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
