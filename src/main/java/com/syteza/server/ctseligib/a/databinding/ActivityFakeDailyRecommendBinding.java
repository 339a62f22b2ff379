package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.syteza.server.ctseligib.a.R;

public final class ActivityFakeDailyRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvWallpaper;

    private ActivityFakeDailyRecommendBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                                              @NonNull TextView tvDate, @NonNull SmartRefreshLayout refreshLayout,
                                              @NonNull RecyclerView rvWallpaper) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvDate = tvDate;
        this.refreshLayout = refreshLayout;
        this.rvWallpaper = rvWallpaper;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFakeDailyRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_fake_daily_recommend, null, false));
    }

    @NonNull
    public static ActivityFakeDailyRecommendBinding bind(@NonNull View rootView) {
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        TextView tvDate = rootView.findViewById(R.id.tv_date);
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
        RecyclerView rvWallpaper = rootView.findViewById(R.id.rv_wallpaper);
        if (ivBack == null || tvDate == null || refreshLayout == null || rvWallpaper == null) {
            throw new NullPointerException("Missing required view in activity_fake_daily_recommend");
        }
        return new ActivityFakeDailyRecommendBinding((LinearLayout) rootView, ivBack, tvDate, refreshLayout,
                rvWallpaper);
    }
}
