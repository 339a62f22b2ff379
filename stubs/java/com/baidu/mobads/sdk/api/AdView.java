/*
 * Stand-in for the Baidu ad SDK (com.baidu.mobads.sdk.api, not served here): the banner ad view; an empty
 * frame here.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout {

    public AdView(Context context) {
        super(context);
    }
}
