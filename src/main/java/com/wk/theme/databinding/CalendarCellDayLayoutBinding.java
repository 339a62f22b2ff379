/*
 * Binds the calendar_cell_day_layout layout. inflate builds the tree, and bind finds the
 * HollowTextView with id cell_today and keeps it next to the root FrameLayout. A missing
 * cell_today makes bind throw rather than return a binding.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderio.balalaper.widget.utils.HollowTextView;
import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class CalendarCellDayLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HollowTextView cellToday;

  private CalendarCellDayLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull HollowTextView cellToday) {
    this.rootView = rootView;
    this.cellToday = cellToday;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarCellDayLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarCellDayLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for layout params. Adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_cell_day_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarCellDayLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cell_today;
      HollowTextView cellToday = (HollowTextView) rootView.findViewById(id);
      if (cellToday == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new CalendarCellDayLayoutBinding((FrameLayout) rootView, cellToday);
    }
    // Only reached when cell_today is missing; the exception message is the decrypted prefix
    // followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
