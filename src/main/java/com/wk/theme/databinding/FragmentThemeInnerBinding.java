package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wk.theme.R;

public final class FragmentThemeInnerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ImageView backToTop;

    private FragmentThemeInnerBinding(@NonNull FrameLayout rootView, @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView, @NonNull ImageView backToTop) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.backToTop = backToTop;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemeInnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_theme_inner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThemeInnerBinding bind(@NonNull View rootView) {
        SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        ImageView backToTop = rootView.findViewById(R.id.back_to_top);
        if (refreshLayout == null || recyclerView == null || backToTop == null) {
            throw new NullPointerException("Missing required view in fragment_theme_inner");
        }
        return new FragmentThemeInnerBinding((FrameLayout) rootView, refreshLayout, recyclerView, backToTop);
    }
}
