/*
 * Wraps the views of the calendar_small_type15 layout so callers can reach its background, frame,
 * date row, lunar text and three TextClock views as typed fields instead of looking them up again.
 * Both inflate overloads inflate the layout and pass the root to bind. bind looks up each child id
 * in a fixed order and either builds the binding or throws a NullPointerException naming the first
 * id it could not find. The fields are final, and every one holds a view from the same inflated
 * tree.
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

public final class CalendarSmallType15Binding implements ViewBinding {
    /**
     * getRoot returns this view, and bind sets it and contentLayout to the same RelativeLayout
     * object.
     */
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * bind does not look this view up as a child; it casts the root itself, so this is the same
     * view as getRoot().
     */
    @NonNull
    public final RelativeLayout contentLayout;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivFrame;

    @NonNull
    public final LinearLayout llDate;

    @NonNull
    public final TextView lunarCalendar;

    @NonNull
    public final TextView lunarCalendarTip;

    @NonNull
    public final TextClock month;

    @NonNull
    public final TextClock today;

    @NonNull
    public final TextClock weekDay;

    private CalendarSmallType15Binding(@NonNull RelativeLayout rootLayout,
            @NonNull RelativeLayout contentLayout, @NonNull ImageView ivBg,
            @NonNull ImageView ivFrame, @NonNull LinearLayout llDate,
            @NonNull TextView lunarCalendar, @NonNull TextView lunarCalendarTip,
            @NonNull TextClock month, @NonNull TextClock today, @NonNull TextClock weekDay) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.ivBg = ivBg;
        this.ivFrame = ivFrame;
        this.llDate = llDate;
        this.lunarCalendar = lunarCalendar;
        this.lunarCalendarTip = lunarCalendarTip;
        this.month = month;
        this.today = today;
        this.weekDay = weekDay;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CalendarSmallType15Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarSmallType15Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent but leaves attaching to the next step, so the root is added at most once.
        View root = inflater.inflate(R.layout.calendar_small_type15, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if the layout has no lunar_calendar_tip, the lookups for iv_bg through
     * lunar_calendar succeed, id is left at R.id.lunar_calendar_tip, and the exception message
     * ends with that id's resource name.
     */
    @NonNull
    public static CalendarSmallType15Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is missing.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a RelativeLayout throws
            // ClassCastException, not the missing-view exception.
            RelativeLayout contentLayout = (RelativeLayout) rootView;

            // findViewById searches rootView and all its descendants, so each id may sit at any
            // depth of the tree.
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_frame;
            ImageView ivFrame = rootView.findViewById(id);
            if (ivFrame == null) {
                break missingId;
            }

            id = R.id.ll_date;
            LinearLayout llDate = rootView.findViewById(id);
            if (llDate == null) {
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
            TextClock month = rootView.findViewById(id);
            if (month == null) {
                break missingId;
            }

            id = R.id.today;
            TextClock today = rootView.findViewById(id);
            if (today == null) {
                break missingId;
            }

            id = R.id.week_Day;
            TextClock weekDay = rootView.findViewById(id);
            if (weekDay == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned a view.
            return new CalendarSmallType15Binding((RelativeLayout) rootView, contentLayout, ivBg,
                    ivFrame, llDate, lunarCalendar, lunarCalendarTip, month, today, weekDay);
        }
        // Runs only after a break, so id still holds the lookup that failed, and getResourceName
        // turns it into a readable name.
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the decrypted prefix followed directly by that resource name.
        throw new NullPointerException(StringDecryptor.decrypt("IEyiuE6/YyCNOO4ofu5ExZH5Vf3wpOjEJTopCFkLeKo=").concat(missingId));
    }
}
