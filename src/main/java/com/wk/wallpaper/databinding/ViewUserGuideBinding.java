package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

public final class ViewUserGuideBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView firstGuideHint;

  @NonNull
  public final LinearLayout hintPanel;

  @NonNull
  public final TextView overlayHint;

  @NonNull
  public final TextView secondHint;

  @NonNull
  public final TextView thirdHint;

  private ViewUserGuideBinding(@NonNull View rootView, @NonNull TextView firstGuideHint, @NonNull LinearLayout hintPanel, @NonNull TextView overlayHint, @NonNull TextView secondHint, @NonNull TextView thirdHint) {
    this.rootView = rootView;
    this.firstGuideHint = firstGuideHint;
    this.hintPanel = hintPanel;
    this.overlayHint = overlayHint;
    this.secondHint = secondHint;
    this.thirdHint = thirdHint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserGuideBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_guide, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_guide_hint;
      TextView firstGuideHint = rootView.findViewById(id);
      if (firstGuideHint == null) {
        break missingId;
      }

      id = R.id.hint_panel;
      LinearLayout hintPanel = rootView.findViewById(id);
      if (hintPanel == null) {
        break missingId;
      }

      id = R.id.overlay_hint;
      TextView overlayHint = rootView.findViewById(id);
      if (overlayHint == null) {
        break missingId;
      }

      id = R.id.second_hint;
      TextView secondHint = rootView.findViewById(id);
      if (secondHint == null) {
        break missingId;
      }

      id = R.id.third_hint;
      TextView thirdHint = rootView.findViewById(id);
      if (thirdHint == null) {
        break missingId;
      }

      return new ViewUserGuideBinding(rootView, firstGuideHint, hintPanel, overlayHint, secondHint, thirdHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
