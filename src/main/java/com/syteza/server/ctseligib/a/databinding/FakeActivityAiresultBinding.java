package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;
import com.xiang.yun.component.views.RatioFrameLayout;

public final class FakeActivityAiresultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final RatioFrameLayout ratioLayout;

    @NonNull
    public final ImageView ivResult;

    @NonNull
    public final ProgressBar loadingView;

    @NonNull
    public final TextView tvDownload;

    @NonNull
    public final TextView tvAgain;

    private FakeActivityAiresultBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                        @NonNull RatioFrameLayout ratioLayout, @NonNull ImageView ivResult,
                                        @NonNull ProgressBar loadingView, @NonNull TextView tvDownload,
                                        @NonNull TextView tvAgain) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ratioLayout = ratioLayout;
        this.ivResult = ivResult;
        this.loadingView = loadingView;
        this.tvDownload = tvDownload;
        this.tvAgain = tvAgain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FakeActivityAiresultBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fake_activity_airesult, null, false));
    }

    @NonNull
    public static FakeActivityAiresultBinding bind(@NonNull View rootView) {
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        RatioFrameLayout ratioLayout = rootView.findViewById(R.id.ratio_layout);
        ImageView ivResult = rootView.findViewById(R.id.iv_result);
        ProgressBar loadingView = rootView.findViewById(R.id.loading_view);
        TextView tvDownload = rootView.findViewById(R.id.tv_download);
        TextView tvAgain = rootView.findViewById(R.id.tv_again);
        if (ivBack == null || ratioLayout == null || ivResult == null || loadingView == null || tvDownload == null
                || tvAgain == null) {
            throw new NullPointerException("Missing required view in fake_activity_airesult");
        }
        return new FakeActivityAiresultBinding((LinearLayout) rootView, ivBack, ratioLayout, ivResult, loadingView,
                tvDownload, tvAgain);
    }
}
