/*
 * Stand-in for com.noober.background (BackgroundLibrary, not served here): BLFrameLayout is the plain
 * FrameLayout; the library's bl_* XML attributes, which no layout here uses, are not read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.FrameLayout;

public class BLFrameLayout extends FrameLayout {
    public BLFrameLayout(Context context) {
        super(context);
    }

    public BLFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
