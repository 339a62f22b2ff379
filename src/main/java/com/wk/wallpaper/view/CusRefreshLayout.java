package com.wk.wallpaper.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The wallpaper lists' pull-to-refresh header: a spinner and the refresh state in words.
 */
public class CusRefreshLayout extends SimpleComponent implements RefreshHeader {

    private final ProgressBar progressBar;
    private final TextView stateText;

    public CusRefreshLayout(Context context) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int padding = SizeUtils.dp2px(16f);
        row.setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(20f), SizeUtils.dp2px(20f)));
        stateText = new TextView(context);
        stateText.setPadding(SizeUtils.dp2px(8f), 0, 0, 0);
        stateText.setText("下拉刷新");
        row.addView(progressBar);
        row.addView(stateText);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addView(row, params);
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
