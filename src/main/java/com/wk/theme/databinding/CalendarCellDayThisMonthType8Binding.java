/*
 * Binds the calendar_cell_day_this_month_type8 layout; only the root FrameLayout is held, with no
 * child views looked up.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class CalendarCellDayThisMonthType8Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CalendarCellDayThisMonthType8Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellDayThisMonthType8Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellDayThisMonthType8Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent for layout params but without attaching. attachToParent true then adds
    // the view below and requires a non-null parent.
    View root = inflater.inflate(R.layout.calendar_cell_day_this_month_type8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellDayThisMonthType8Binding bind(@NonNull View rootView) {
    // The single check in bind: a null root throws a NullPointerException with the decrypted
    // message, since there are no ids to look up.
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new CalendarCellDayThisMonthType8Binding((FrameLayout) rootView);
  }
}
