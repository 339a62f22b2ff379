/*
 * Binds the calendar_small_type11 layout to a RelativeLayout root and nine child views: background
 * and frame images, a LinearLayout, three TextClocks and three TextViews. inflate creates the view
 * tree and bind resolves each child by id in a fixed order. bind throws on the first child it
 * cannot find and otherwise passes all of them to the private constructor. week_Day is typed as a
 * TextClock in this layout.
 */
package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextClock;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class CalendarSmallType11Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child view: bind assigns the same cast root to rootView and container.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final TextView dayOfYear;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextView lunarCalendar;

  @NonNull
  public final TextClock monthClock;

  /**
   * findViewById returns it from any depth under the root, like the other children.
   */
  @NonNull
  public final LinearLayout smallLayout;

  @NonNull
  public final TextClock todayClock;

  @NonNull
  public final TextClock weekDayClock;

  @NonNull
  public final TextView weekOfYear;

  /**
   * Reachable only from bind, once every lookup has returned a view. Fields are then fixed for the
   * binding's life.
   */
  private CalendarSmallType11Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull TextView dayOfYear, @NonNull ImageView bgImage,
      @NonNull ImageView frameImage, @NonNull TextView lunarCalendar,
      @NonNull TextClock monthClock, @NonNull LinearLayout smallLayout,
      @NonNull TextClock todayClock, @NonNull TextClock weekDayClock,
      @NonNull TextView weekOfYear) {
    this.rootView = rootView;
    this.container = container;
    this.dayOfYear = dayOfYear;
    this.bgImage = bgImage;
    this.frameImage = frameImage;
    this.lunarCalendar = lunarCalendar;
    this.monthClock = monthClock;
    this.smallLayout = smallLayout;
    this.todayClock = todayClock;
    this.weekDayClock = weekDayClock;
    this.weekOfYear = weekOfYear;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarSmallType11Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarSmallType11Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. addView below does it only when asked, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.calendar_small_type11, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarSmallType11Binding bind(@NonNull View rootView) {
    // A root that is not a RelativeLayout throws ClassCastException before any child is looked up.
    RelativeLayout container = (RelativeLayout) rootView;

    // Keeps the id of the latest lookup so the exception after the block can name it.
    int id;
    missingId: {
      // The order starts with day_of_year and decides which id is reported when several are
      // missing. For example, with day_of_year and week_of_year both absent, only day_of_year
      // appears.
      id = R.id.day_of_year;
      TextView dayOfYear = rootView.findViewById(id);
      if (dayOfYear == null) {
        break missingId;
      }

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

      id = R.id.month;
      TextClock monthClock = rootView.findViewById(id);
      if (monthClock == null) {
        break missingId;
      }

      id = R.id.smallLayout;
      LinearLayout smallLayout = rootView.findViewById(id);
      if (smallLayout == null) {
        break missingId;
      }

      id = R.id.today;
      TextClock todayClock = rootView.findViewById(id);
      if (todayClock == null) {
        break missingId;
      }

      // Read as a TextClock here. A view of another class under week_Day throws ClassCastException
      // on assignment rather than breaking out.
      id = R.id.week_Day;
      TextClock weekDayClock = rootView.findViewById(id);
      if (weekDayClock == null) {
        break missingId;
      }

      id = R.id.week_of_year;
      TextView weekOfYear = rootView.findViewById(id);
      if (weekOfYear == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. dayOfYear, lunarCalendar and weekOfYear
      // share a type, so swapping them would compile but misassign fields.
      return new CalendarSmallType11Binding((RelativeLayout) rootView, container, dayOfYear,
          bgImage, frameImage, lunarCalendar, monthClock, smallLayout, todayClock, weekDayClock,
          weekOfYear);
    }
    // Only reached through a break. getResourceName turns the failed id into its
    // package:type/entry name, which is appended to the decrypted prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
