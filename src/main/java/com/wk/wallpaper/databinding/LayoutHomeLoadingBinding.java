package com.wk.wallpaper.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutHomeLoadingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private LayoutHomeLoadingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeLoadingBinding bind(@NonNull View rootView) {
        return new LayoutHomeLoadingBinding((FrameLayout) rootView);
    }
}
