package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.wk.wallpaper.R;

public final class ViewUserGuideRealBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View layoutExtra;

  @NonNull
  public final LinearLayout layoutStep1;

  @NonNull
  public final LinearLayout layoutStep2;

  @NonNull
  public final LinearLayout layoutStep3;

  @NonNull
  public final LinearLayout layoutStep4;

  @NonNull
  public final LottieAnimationView lottieGuide;

  @NonNull
  public final TextView tvGuide;

  @NonNull
  public final View viewMask;

  private ViewUserGuideRealBinding(@NonNull View rootView, @NonNull View layoutExtra, @NonNull LinearLayout layoutStep1, @NonNull LinearLayout layoutStep2, @NonNull LinearLayout layoutStep3, @NonNull LinearLayout layoutStep4, @NonNull LottieAnimationView lottieGuide, @NonNull TextView tvGuide, @NonNull View viewMask) {
    this.rootView = rootView;
    this.layoutExtra = layoutExtra;
    this.layoutStep1 = layoutStep1;
    this.layoutStep2 = layoutStep2;
    this.layoutStep3 = layoutStep3;
    this.layoutStep4 = layoutStep4;
    this.lottieGuide = lottieGuide;
    this.tvGuide = tvGuide;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserGuideRealBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_guide_real, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserGuideRealBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_extra;
      View layoutExtra = rootView.findViewById(id);
      if (layoutExtra == null) {
        break missingId;
      }

      id = R.id.layout_step1;
      LinearLayout layoutStep1 = rootView.findViewById(id);
      if (layoutStep1 == null) {
        break missingId;
      }

      id = R.id.layout_step2;
      LinearLayout layoutStep2 = rootView.findViewById(id);
      if (layoutStep2 == null) {
        break missingId;
      }

      id = R.id.layout_step3;
      LinearLayout layoutStep3 = rootView.findViewById(id);
      if (layoutStep3 == null) {
        break missingId;
      }

      id = R.id.layout_step4;
      LinearLayout layoutStep4 = rootView.findViewById(id);
      if (layoutStep4 == null) {
        break missingId;
      }

      id = R.id.lottie_guide;
      LottieAnimationView lottieGuide = rootView.findViewById(id);
      if (lottieGuide == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = rootView.findViewById(id);
      if (tvGuide == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = rootView.findViewById(id);
      if (viewMask == null) {
        break missingId;
      }

      return new ViewUserGuideRealBinding(rootView, layoutExtra, layoutStep1, layoutStep2, layoutStep3, layoutStep4, lottieGuide, tvGuide, viewMask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
