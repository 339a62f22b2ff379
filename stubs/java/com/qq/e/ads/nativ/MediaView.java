/*
 * Stand-in for the Tencent GDT ad SDK (com.qq.e, not served here): the view a native video ad
 * plays in; an empty frame here.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context) {
        super(context);
    }
}
