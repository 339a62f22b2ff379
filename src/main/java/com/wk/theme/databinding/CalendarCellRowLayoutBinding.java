/*
 * Binds the calendar_cell_row_layout layout, whose root LinearLayout is exposed both through
 * getRoot and through the public layout field.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class CalendarCellRowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, because bind passes the root for both.
   */
  @NonNull
  public final LinearLayout layout;

  private CalendarCellRowLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout) {
    this.rootView = rootView;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. The view is added below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_cell_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellRowLayoutBinding bind(@NonNull View rootView) {
    // A null root throws with the decrypted message before any cast.
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // No lookup by id: the root itself is the bound view, so a root that is not a LinearLayout
    // throws ClassCastException here.
    LinearLayout layout = (LinearLayout) rootView;

    return new CalendarCellRowLayoutBinding((LinearLayout) rootView, layout);
  }
}
