package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.syteza.server.ctseligib.a.R;

public final class FakeActivityCommonWallpaperWatchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout tabDynamic;

    @NonNull
    public final TextView tvDynamic;

    @NonNull
    public final View indicatorDynamic;

    @NonNull
    public final LinearLayout tabStatic;

    @NonNull
    public final TextView tvStatic;

    @NonNull
    public final View indicatorStatic;

    @NonNull
    public final LinearLayout tab4d;

    @NonNull
    public final TextView tv4d;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final ViewPager2 viewPager;

    private FakeActivityCommonWallpaperWatchBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull TextView tvTitle, @NonNull LinearLayout tabDynamic, @NonNull TextView tvDynamic,
            @NonNull View indicatorDynamic, @NonNull LinearLayout tabStatic, @NonNull TextView tvStatic,
            @NonNull View indicatorStatic, @NonNull LinearLayout tab4d, @NonNull TextView tv4d,
            @NonNull LinearLayout llEmpty, @NonNull ImageView ivEmpty, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.tabDynamic = tabDynamic;
        this.tvDynamic = tvDynamic;
        this.indicatorDynamic = indicatorDynamic;
        this.tabStatic = tabStatic;
        this.tvStatic = tvStatic;
        this.indicatorStatic = indicatorStatic;
        this.tab4d = tab4d;
        this.tv4d = tv4d;
        this.llEmpty = llEmpty;
        this.ivEmpty = ivEmpty;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FakeActivityCommonWallpaperWatchBinding inflate(@NonNull LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.fake_activity_common_wallpaper_watch, null, false));
    }

    @NonNull
    public static FakeActivityCommonWallpaperWatchBinding bind(@NonNull View rootView) {
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        LinearLayout tabDynamic = rootView.findViewById(R.id.tab_dynamic);
        TextView tvDynamic = rootView.findViewById(R.id.tv_dynamic);
        View indicatorDynamic = rootView.findViewById(R.id.indicator_dynamic);
        LinearLayout tabStatic = rootView.findViewById(R.id.tab_static);
        TextView tvStatic = rootView.findViewById(R.id.tv_static);
        View indicatorStatic = rootView.findViewById(R.id.indicator_static);
        LinearLayout tab4d = rootView.findViewById(R.id.tab_4d);
        TextView tv4d = rootView.findViewById(R.id.tv_4d);
        LinearLayout llEmpty = rootView.findViewById(R.id.ll_empty);
        ImageView ivEmpty = rootView.findViewById(R.id.iv_empty);
        ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
        if (ivBack == null || tvTitle == null || tabDynamic == null || tvDynamic == null || indicatorDynamic == null
                || tabStatic == null || tvStatic == null || indicatorStatic == null || tab4d == null || tv4d == null
                || llEmpty == null || ivEmpty == null || viewPager == null) {
            throw new NullPointerException("Missing required view in fake_activity_common_wallpaper_watch");
        }
        return new FakeActivityCommonWallpaperWatchBinding((LinearLayout) rootView, ivBack, tvTitle, tabDynamic,
                tvDynamic, indicatorDynamic, tabStatic, tvStatic, indicatorStatic, tab4d, tv4d, llEmpty, ivEmpty,
                viewPager);
    }
}
