package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wk.theme.R;

public final class FragmentLogoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout layoutContent;

    @NonNull
    public final RecyclerView rvLogo;

    @NonNull
    public final ImageView ivSel;

    @NonNull
    public final TextView layoutEmpty;

    private FragmentLogoBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout layoutContent, @NonNull RecyclerView rvLogo, @NonNull ImageView ivSel, @NonNull TextView layoutEmpty) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.rvLogo = rvLogo;
        this.ivSel = ivSel;
        this.layoutEmpty = layoutEmpty;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLogoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_logo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLogoBinding bind(@NonNull View rootView) {
        LinearLayout layoutContent = rootView.findViewById(R.id.layout_content);
        RecyclerView rvLogo = rootView.findViewById(R.id.rv_logo);
        ImageView ivSel = rootView.findViewById(R.id.iv_sel);
        TextView layoutEmpty = rootView.findViewById(R.id.layout_empty);
        if (layoutContent == null || rvLogo == null || ivSel == null || layoutEmpty == null) {
            throw new NullPointerException("Missing required view in fragment_logo");
        }
        return new FragmentLogoBinding((FrameLayout) rootView, layoutContent, rvLogo, ivSel, layoutEmpty);
    }
}
