package com.wk.wallpaper.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * The row that the lists' refresh header and load-more footer show: a spinner and the state in words.
 */
abstract class CusStateLayout extends SimpleComponent {

    protected final ProgressBar progressBar;
    protected final TextView stateText;

    CusStateLayout(Context context, float paddingDp, float spinnerDp, String text) {
        super(context, null, 0);
        mSpinnerStyle = SpinnerStyle.Translate;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        int padding = SizeUtils.dp2px(paddingDp);
        row.setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(SizeUtils.dp2px(spinnerDp), SizeUtils.dp2px(spinnerDp)));
        stateText = new TextView(context);
        stateText.setPadding(SizeUtils.dp2px(8f), 0, 0, 0);
        stateText.setText(text);
        row.addView(progressBar);
        row.addView(stateText);
        addView(row, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
