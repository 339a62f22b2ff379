package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FrameLayout homeContainer;

    private FragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
                              @NonNull FrameLayout homeContainer) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.homeContainer = homeContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        FrameLayout homeContainer = rootView.findViewById(R.id.home_container);
        if (tvTitle == null || homeContainer == null) {
            throw new NullPointerException("Missing required view in fragment_home");
        }
        return new FragmentHomeBinding((LinearLayout) rootView, tvTitle, homeContainer);
    }
}
