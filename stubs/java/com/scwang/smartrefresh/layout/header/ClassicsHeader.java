/*
 * Stand-in for SmartRefreshLayout 1.x's header.ClassicsHeader (not served): the successor's
 * com.scwang.smart.refresh.header.ClassicsHeader (io.github.scwang90:refresh-header-classics).
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;

public class ClassicsHeader extends com.scwang.smart.refresh.header.ClassicsHeader {

    public ClassicsHeader(Context context) {
        super(context);
    }
}
