/*
 * Wraps an inflated clock-widget layout whose root is a RelativeLayout, keeping typed references
 * to two ImageViews and three TextClock children. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order and builds the instance through the private constructor.
 * Every field is final and points into that one view tree, so the binding is only as valid as the
 * tree it was built from. A missing child ends in a NullPointerException carrying the missing id's
 * resource name.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class CfWallpaperLittleTextClockType2WidgetLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextClock dateClock;

  @NonNull
  public final TextClock timeClock;

  @NonNull
  public final TextClock weekClock;

  private CfWallpaperLittleTextClockType2WidgetLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backgroundImage, @NonNull ImageView frameImage,
      @NonNull RelativeLayout contentLayout, @NonNull TextClock dateClock,
      @NonNull TextClock timeClock, @NonNull TextClock weekClock) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.frameImage = frameImage;
    this.contentLayout = contentLayout;
    this.dateClock = dateClock;
    this.timeClock = timeClock;
    this.weekClock = weekClock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CfWallpaperLittleTextClockType2WidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CfWallpaperLittleTextClockType2WidgetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root rather than the parent, which
    // bind needs; the parent only supplies layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.cf_wallpaper_little_text_clock_type2_widget_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CfWallpaperLittleTextClockType2WidgetLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block and reports the id that was not found.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView backgroundImage = (ImageView) rootView.findViewById(id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView frameImage = (ImageView) rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      // The root itself serves as contentLayout, so this field and getRoot() are the same object;
      // the cast throws ClassCastException if the root is another type.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_date;
      TextClock dateClock = (TextClock) rootView.findViewById(id);
      if (dateClock == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextClock timeClock = (TextClock) rootView.findViewById(id);
      if (timeClock == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextClock weekClock = (TextClock) rootView.findViewById(id);
      if (weekClock == null) {
        break missingId;
      }

      return new CfWallpaperLittleTextClockType2WidgetLayoutBinding((RelativeLayout) rootView,
          backgroundImage, frameImage, contentLayout, dateClock, timeClock, weekClock);
    }
    // id still holds the last id tried, so if iv_bg and iv_frame resolve but tv_date does not, the
    // message names tv_date's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
