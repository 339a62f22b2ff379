/*
 * Binds the layout_widget_daily_wallpaper layout, a RelativeLayout root with seven children looked
 * up by id plus the root itself exposed as container. The two inflate methods inflate the layout
 * and hand the root to bind, which checks the children in order and throws on the first missing
 * one. The resulting binding is a fixed set of references, set once in the private constructor.
 */
package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

import unnamed.StringDecryptor;

public final class LayoutWidgetDailyWallpaperBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView btnBackground;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llRefresh;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * This is the same object as rootView, because bind takes it from the cast root rather than from
   * a lookup.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMonth;

  private LayoutWidgetDailyWallpaperBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView background, @NonNull ImageView btnBackground, @NonNull ImageView image,
      @NonNull LinearLayout llRefresh, @NonNull LinearLayout llSetting,
      @NonNull RelativeLayout container, @NonNull TextView tvDay, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.background = background;
    this.btnBackground = btnBackground;
    this.image = image;
    this.llRefresh = llRefresh;
    this.llSetting = llSetting;
    this.container = container;
    this.tvDay = tvDay;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetDailyWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetDailyWallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root; a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_widget_daily_wallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetDailyWallpaperBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks to the error path below, leaving id set to that view's id.
    missingId: {
      // The five lookups before the container cast run first, so for a root that is not a
      // RelativeLayout the missing-id error can still come before the cast failure.
      id = R.id.background;
      ImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.btn_background;
      ImageView btnBackground = rootView.findViewById(id);
      if (btnBackground == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.ll_refresh;
      LinearLayout llRefresh = rootView.findViewById(id);
      if (llRefresh == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = rootView.findViewById(id);
      if (llSetting == null) {
        break missingId;
      }

      // The root is cast here, between ll_setting and tv_day, so a root of the wrong type throws
      // ClassCastException only after the first five lookups succeed.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.tv_day;
      TextView tvDay = rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // reference.
      return new LayoutWidgetDailyWallpaperBinding((RelativeLayout) rootView, background,
          btnBackground, image, llRefresh, llSetting, container, tvDay, tvMonth);
    }
    // Builds the error message from the full resource name of the id whose lookup failed, such as
    // the name for tv_month if only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
