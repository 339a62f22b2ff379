/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh:SmartRefreshLayout, not served):
 * the 1.x class name over its served AndroidX successor io.github.scwang90 3.0
 * (com.scwang.smart.refresh.layout.SmartRefreshLayout), which does all the work.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout
        implements RefreshLayout {

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Set-up that every refresh layout created from now on gets (the 1.x-named layouts). */
    public static void setDefaultRefreshInitializer(DefaultRefreshInitializer initializer) {
        com.scwang.smart.refresh.layout.SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            if (layout instanceof RefreshLayout) {
                initializer.initialize(context, (RefreshLayout) layout);
            }
        });
    }
}
