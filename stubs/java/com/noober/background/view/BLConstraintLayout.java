/*
 * Stand-in for com.noober.background (BackgroundLibrary, not served here): BLConstraintLayout is the plain
 * ConstraintLayout; the library's bl_* XML attributes, which no layout here uses, are not read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
