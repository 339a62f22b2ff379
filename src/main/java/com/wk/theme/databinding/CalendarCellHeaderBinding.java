/*
 * Binds the calendar_cell_header layout; the binding wraps only the root FrameLayout, obtained
 * from inflate or handed to bind.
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

public final class CalendarCellHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CalendarCellHeaderBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. The addView below runs
    // only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_cell_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellHeaderBinding bind(@NonNull View rootView) {
    // A null root throws with the decrypted message. Otherwise bind does no id lookups, because no
    // child view is bound.
    if (rootView == null) {
      throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
    }

    // The root must be a FrameLayout, or ClassCastException is thrown here.
    return new CalendarCellHeaderBinding((FrameLayout) rootView);
  }
}
