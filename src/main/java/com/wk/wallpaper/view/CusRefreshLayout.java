package com.wk.wallpaper.view;

import android.content.Context;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * The wallpaper lists' pull-to-refresh header: a spinner and the refresh state in words.
 */
public class CusRefreshLayout extends CusStateLayout implements RefreshHeader {

    public CusRefreshLayout(Context context) {
        super(context, 16f, 20f, "下拉刷新");
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        switch (newState) {
            case PullDownToRefresh:
                stateText.setText("下拉刷新");
                break;
            case ReleaseToRefresh:
                stateText.setText("释放立即刷新");
                break;
            case Refreshing:
                stateText.setText("正在刷新…");
                break;
            case RefreshFinish:
                stateText.setText("刷新完成");
                break;
            default:
                break;
        }
    }
}
