package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

public final class LayoutApplyPanelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout applyPanel;

  @NonNull
  public final TextView btnApplyOff;

  @NonNull
  public final TextView btnApplyOn;

  private LayoutApplyPanelBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout applyPanel, @NonNull TextView btnApplyOff, @NonNull TextView btnApplyOn) {
    this.rootView = rootView;
    this.applyPanel = applyPanel;
    this.btnApplyOff = btnApplyOff;
    this.btnApplyOn = btnApplyOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutApplyPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutApplyPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_apply_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutApplyPanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.apply_panel;
      LinearLayout applyPanel = rootView.findViewById(id);
      if (applyPanel == null) {
        break missingId;
      }

      id = R.id.btn_apply_off;
      TextView btnApplyOff = rootView.findViewById(id);
      if (btnApplyOff == null) {
        break missingId;
      }

      id = R.id.btn_apply_on;
      TextView btnApplyOn = rootView.findViewById(id);
      if (btnApplyOn == null) {
        break missingId;
      }

      return new LayoutApplyPanelBinding((FrameLayout) rootView, applyPanel, btnApplyOff, btnApplyOn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
