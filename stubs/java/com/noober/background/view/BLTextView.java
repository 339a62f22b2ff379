/*
 * Stand-in for com.noober.background (BackgroundLibrary, not served here): BLTextView is the plain
 * AppCompatTextView; the library's bl_* XML attributes, which no layout here uses, are not read.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BLTextView extends AppCompatTextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
