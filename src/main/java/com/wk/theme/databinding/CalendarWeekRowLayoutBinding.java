/*
 * Wraps the root of the calendar_week_row_layout layout, a LinearLayout, and exposes it both
 * through getRoot and as contentLayout. No child views are looked up, so bind can fail only on a
 * null root or a root of the wrong type.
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

public final class CalendarWeekRowLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * This is the same object as the root, not a separate child view.
     */
    @NonNull
    public final LinearLayout contentLayout;

    private CalendarWeekRowLayoutBinding(@NonNull LinearLayout rootLayout,
            @NonNull LinearLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CalendarWeekRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalendarWeekRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true, and parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.calendar_week_row_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalendarWeekRowLayoutBinding bind(@NonNull View rootView) {
        // A null root is rejected here with a NullPointerException before any cast.
        if (rootView == null) {
            throw new NullPointerException(StringDecryptor.decrypt("o8FWLXJG/L1vX1GFbSREVw=="));
        }

        // The root itself becomes contentLayout; a root that is not a LinearLayout throws
        // ClassCastException here.
        LinearLayout contentLayout = (LinearLayout) rootView;

        return new CalendarWeekRowLayoutBinding((LinearLayout) rootView, contentLayout);
    }
}
