/*
 * A blank View that sizes itself to the status bar height, so content placed below it starts under
 * the system status bar. The resize is posted from the constructor and therefore runs after the
 * view has been created.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import unnamed.StatusBarHelper;

public class FakeStatusBar extends View{
    public FakeStatusBar(Context context) {
        this(context, null);
    }

    public FakeStatusBar(Context context, @Nullable
        @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FakeStatusBar(Context context, @Nullable
        @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Deferred with post because layout params are only assigned once a parent adds the view.
        // Calling getLayoutParams inside the constructor could return null.
        post(this::applyStatusBarHeight);
    }

    /**
     * 应用状态栏高度到View布局
     */
    private void applyStatusBarHeight() {
        // 获取原始布局参数
        ViewGroup.LayoutParams params = getLayoutParams();
        // 宽度占满父布局（MATCH_PARENT=-1）
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // 高度设为状态栏高度
        params.height = StatusBarHelper.getStatusBarHeight(getContext().getResources());
        // 重新设置布局参数到View
        setLayoutParams(params);
    }
}
