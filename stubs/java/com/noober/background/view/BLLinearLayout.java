/*
 * Stand-in for com.noober.background (BackgroundLibrary, not served here): BLLinearLayout is the plain
 * LinearLayout; the library's bl_* XML attributes, which no layout here uses, are not read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
