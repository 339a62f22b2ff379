/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e, not served here): the container a native ad's
 * views are bound in; a plain frame here.
 */
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {

    public NativeAdContainer(Context context) {
        super(context);
    }
}
