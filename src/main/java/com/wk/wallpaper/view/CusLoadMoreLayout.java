package com.wk.wallpaper.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

/**
 * The wallpaper lists' load-more footer: a spinner while the next page loads, and a line when
 * there is no more.
 */
public class CusLoadMoreLayout extends CusStateLayout implements RefreshFooter {

    private boolean noMoreData;

    public CusLoadMoreLayout(Context context) {
        super(context, 12f, 18f, "上拉加载更多");
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        progressBar.setVisibility(noMoreData ? View.GONE : View.VISIBLE);
        stateText.setText(noMoreData ? "没有更多了" : "上拉加载更多");
        return true;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState,
                               @NonNull RefreshState newState) {
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case PullUpToLoad:
                stateText.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                stateText.setText("释放立即加载");
                break;
            case Loading:
                stateText.setText("正在加载…");
                break;
            default:
                break;
        }
    }
}
