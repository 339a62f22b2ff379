/*
 * Binds the calendar_middle_type14 layout to final fields: a RelativeLayout root, a background and
 * a frame ImageView, seven selectImage views, seven HollowTextView day labels and three
 * TextClocks. inflate builds the layout and passes its root to bind. bind looks up each child by
 * id in a fixed order and either constructs the binding or throws, naming the first id it could
 * not find. A binding therefore holds every view or is never created.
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

import com.calderio.balalaper.widget.utils.HollowTextView;
import com.wk.theme.R;

import unnamed.StringDecryptor;

public final class CalendarMiddleType14Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind gives the root, cast to RelativeLayout, for both rootView and
   * container.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final ImageView selectImage1;

  @NonNull
  public final ImageView selectImage2;

  @NonNull
  public final ImageView selectImage3;

  @NonNull
  public final ImageView selectImage4;

  @NonNull
  public final ImageView selectImage5;

  @NonNull
  public final ImageView selectImage6;

  @NonNull
  public final ImageView selectImage7;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final TextClock dateClock;

  @NonNull
  public final HollowTextView dayLabel1;

  @NonNull
  public final HollowTextView dayLabel2;

  @NonNull
  public final HollowTextView dayLabel3;

  @NonNull
  public final HollowTextView dayLabel4;

  @NonNull
  public final HollowTextView dayLabel5;

  @NonNull
  public final HollowTextView dayLabel6;

  @NonNull
  public final HollowTextView dayLabel7;

  @NonNull
  public final TextClock timeClock;

  @NonNull
  public final TextClock yearClock;

  /**
   * Private, so instances come only from bind after all lookups succeed. Arguments are stored
   * without further checks.
   */
  private CalendarMiddleType14Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout container, @NonNull ImageView bgImage,
      @NonNull ImageView selectImage1, @NonNull ImageView selectImage2,
      @NonNull ImageView selectImage3, @NonNull ImageView selectImage4,
      @NonNull ImageView selectImage5, @NonNull ImageView selectImage6,
      @NonNull ImageView selectImage7, @NonNull ImageView frameImage,
      @NonNull TextClock dateClock, @NonNull HollowTextView dayLabel1,
      @NonNull HollowTextView dayLabel2, @NonNull HollowTextView dayLabel3,
      @NonNull HollowTextView dayLabel4, @NonNull HollowTextView dayLabel5,
      @NonNull HollowTextView dayLabel6, @NonNull HollowTextView dayLabel7,
      @NonNull TextClock timeClock, @NonNull TextClock yearClock) {
    this.rootView = rootView;
    this.container = container;
    this.bgImage = bgImage;
    this.selectImage1 = selectImage1;
    this.selectImage2 = selectImage2;
    this.selectImage3 = selectImage3;
    this.selectImage4 = selectImage4;
    this.selectImage5 = selectImage5;
    this.selectImage6 = selectImage6;
    this.selectImage7 = selectImage7;
    this.frameImage = frameImage;
    this.dateClock = dateClock;
    this.dayLabel1 = dayLabel1;
    this.dayLabel2 = dayLabel2;
    this.dayLabel3 = dayLabel3;
    this.dayLabel4 = dayLabel4;
    this.dayLabel5 = dayLabel5;
    this.dayLabel6 = dayLabel6;
    this.dayLabel7 = dayLabel7;
    this.timeClock = timeClock;
    this.yearClock = yearClock;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMiddleType14Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to build params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMiddleType14Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. The root is added with addView
    // afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_middle_type14, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMiddleType14Binding bind(@NonNull View rootView) {
    // rootView must be non-null and a RelativeLayout. Another class throws ClassCastException
    // here, before any child lookup.
    RelativeLayout container = (RelativeLayout) rootView;

    // Holds the id of the latest lookup, so after a break it still names the missing view.
    int id;
    // Each lookup leaves this block at the first null result. Reaching the return means all
    // nineteen child lookups found a view.
    missingId: {
      id = R.id.iv_bg;
      // findViewById searches the root and its descendants. Its result is cast to the declared
      // type, so a view of another class under this id throws ClassCastException rather than
      // breaking out.
      ImageView bgImage = rootView.findViewById(id);
      if (bgImage == null) {
        break missingId;
      }

      // The select images are looked up in index order 1 to 7, so when several of them are absent
      // only the lowest-numbered one is reported.
      id = R.id.iv_calendar_select1;
      ImageView selectImage1 = rootView.findViewById(id);
      if (selectImage1 == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select2;
      ImageView selectImage2 = rootView.findViewById(id);
      if (selectImage2 == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select3;
      ImageView selectImage3 = rootView.findViewById(id);
      if (selectImage3 == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select4;
      ImageView selectImage4 = rootView.findViewById(id);
      if (selectImage4 == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select5;
      ImageView selectImage5 = rootView.findViewById(id);
      if (selectImage5 == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select6;
      ImageView selectImage6 = rootView.findViewById(id);
      if (selectImage6 == null) {
        break missingId;
      }

      id = R.id.iv_calendar_select7;
      ImageView selectImage7 = rootView.findViewById(id);
      if (selectImage7 == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      ImageView frameImage = rootView.findViewById(id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.tv_calendar_date;
      TextClock dateClock = rootView.findViewById(id);
      if (dateClock == null) {
        break missingId;
      }

      // Day labels follow the same order. For example, if tv_calendar_day3 and tv_calendar_day5
      // are both absent, bind stops at day3 and the exception names only that id.
      id = R.id.tv_calendar_day1;
      HollowTextView dayLabel1 = rootView.findViewById(id);
      if (dayLabel1 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day2;
      HollowTextView dayLabel2 = rootView.findViewById(id);
      if (dayLabel2 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day3;
      HollowTextView dayLabel3 = rootView.findViewById(id);
      if (dayLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day4;
      HollowTextView dayLabel4 = rootView.findViewById(id);
      if (dayLabel4 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day5;
      HollowTextView dayLabel5 = rootView.findViewById(id);
      if (dayLabel5 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day6;
      HollowTextView dayLabel6 = rootView.findViewById(id);
      if (dayLabel6 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_day7;
      HollowTextView dayLabel7 = rootView.findViewById(id);
      if (dayLabel7 == null) {
        break missingId;
      }

      id = R.id.tv_calendar_time;
      TextClock timeClock = rootView.findViewById(id);
      if (timeClock == null) {
        break missingId;
      }

      id = R.id.tv_calendar_year;
      TextClock yearClock = rootView.findViewById(id);
      if (yearClock == null) {
        break missingId;
      }

      // Argument order must match the constructor exactly. Many parameters share a type, so a
      // swapped pair would still compile but bind views to the wrong fields.
      return new CalendarMiddleType14Binding((RelativeLayout) rootView, container, bgImage,
          selectImage1, selectImage2, selectImage3, selectImage4, selectImage5, selectImage6,
          selectImage7, frameImage, dateClock, dayLabel1, dayLabel2, dayLabel3, dayLabel4, dayLabel5,
          dayLabel6, dayLabel7, timeClock, yearClock);
    }
    // getResourceName gives the full package:type/entry name of the id left from the failed
    // lookup. That name is appended to the string StringDecryptor returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(
        StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
  }
}
