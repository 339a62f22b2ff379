/*
 * Stand-in for SmartRefreshLayout 1.x's api.DefaultRefreshInitializer (not served): sets up each
 * refresh layout as it is created.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

import androidx.annotation.NonNull;

public interface DefaultRefreshInitializer {
    void initialize(@NonNull Context context, @NonNull RefreshLayout layout);
}
