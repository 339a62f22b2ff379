/*
 * Binds the calendar_small_type10 layout: a RelativeLayout root plus background and frame
 * ImageViews, two TextViews, two TextClocks and a HollowTextView. bind looks up these seven
 * children by id in order and throws with the resource name of the first one missing. Otherwise it
 * builds the binding. Both inflate overloads route through bind.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calderio.balalaper.widget.utils.HollowTextView;
import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class CalendarSmallType10Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root itself, not a child. bind passes the same cast root as both rootView and
   * container.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView lunarCalendar;

  @NonNull
  public final TextView lunarCalendarTip;

  @NonNull
  public final TextClock monthClock;

  @NonNull
  public final TextClock todayClock;

  @NonNull
  public final HollowTextView weekDayText;

  private CalendarSmallType10Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView bgImage,
      @NonNull ImageView frameImage, @NonNull TextView lunarCalendar,
      @NonNull TextView lunarCalendarTip, @NonNull TextClock monthClock,
      @NonNull TextClock todayClock, @NonNull HollowTextView weekDayText) {
    this.rootView = rootView;
    this.container = container;
    this.bgImage = bgImage;
    this.frameImage = frameImage;
    this.lunarCalendar = lunarCalendar;
    this.lunarCalendarTip = lunarCalendarTip;
    this.monthClock = monthClock;
    this.todayClock = todayClock;
    this.weekDayText = weekDayText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSmallType10Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSmallType10Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added with addView only when asked, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.calendar_small_type10, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSmallType10Binding bind(@NonNull View rootView) {
    // A root of another class throws ClassCastException here, before any lookup.
    RelativeLayout container = (RelativeLayout) rootView;

    // id is set before each lookup, so after a break the message below names the absent view. For
    // example, with iv_bg and iv_frame present but lunar_calendar missing, the name of
    // R.id.lunar_calendar is reported.
    int id;
    missingId: {
      id = R.id.iv_bg;
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView frameImage = rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.lunar_calendar;
      TextView lunarCalendar = rootView.findViewById(id);
      if (lunarCalendar == null) {
        break missingId;
      }

      id = R.id.lunar_calendar_tip;
      TextView lunarCalendarTip = rootView.findViewById(id);
      if (lunarCalendarTip == null) {
        break missingId;
      }

      id = R.id.month;
      TextClock monthClock = rootView.findViewById(id);
      if (monthClock == null) {
        break missingId;
      }

      id = R.id.today;
      TextClock todayClock = rootView.findViewById(id);
      if (todayClock == null) {
        break missingId;
      }

      id = R.id.week_Day;
      // week_Day is read as a HollowTextView in this layout. A view of another class under that id
      // throws ClassCastException on assignment instead of reaching the missing-id path.
      HollowTextView weekDayText = rootView.findViewById(id);
      if (weekDayText == null) {
        break missingId;
      }

      return new CalendarSmallType10Binding((RelativeLayout) rootView, container, bgImage,
          frameImage, lunarCalendar, lunarCalendarTip, monthClock, todayClock, weekDayText);
    }
    // Only reached after a break. The resource name of the failed id is concatenated to the string
    // StringDecryptor.decrypt returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
