package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

public final class AdapterHolder4dMiddleChosenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout chosenContainer;

  private AdapterHolder4dMiddleChosenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout chosenContainer) {
    this.rootView = rootView;
    this.chosenContainer = chosenContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterHolder4dMiddleChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterHolder4dMiddleChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.adapter_holder_4d_middle_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterHolder4dMiddleChosenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chosen_container;
      LinearLayout chosenContainer = rootView.findViewById(id);
      if (chosenContainer == null) {
        break missingId;
      }

      return new AdapterHolder4dMiddleChosenBinding((LinearLayout) rootView, chosenContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
