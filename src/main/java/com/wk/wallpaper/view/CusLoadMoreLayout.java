package com.wk.wallpaper.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The wallpaper lists' load-more footer: a spinner while the next page loads, and a line when
 * there is no more.
 */
public class CusLoadMoreLayout extends SimpleComponent implements RefreshFooter {

    private final ProgressBar progressBar;
    private final TextView stateText;
    private boolean noMoreData;

    public CusLoadMoreLayout(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int padding = SizeUtils.dp2px(12f);
        row.setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(18f), SizeUtils.dp2px(18f)));
        stateText = new TextView(context);
        stateText.setPadding(SizeUtils.dp2px(8f), 0, 0, 0);
        stateText.setText("上拉加载更多");
        row.addView(progressBar);
        row.addView(stateText);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(row, params);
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
