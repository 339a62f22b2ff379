/*
 * Stand-in for com.noober.background (BackgroundLibrary, not served here): BLRelativeLayout is the plain
 * RelativeLayout; the library's bl_* XML attributes, which no layout here uses, are not read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

public class BLRelativeLayout extends RelativeLayout {
    public BLRelativeLayout(Context context) {
        super(context);
    }

    public BLRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
