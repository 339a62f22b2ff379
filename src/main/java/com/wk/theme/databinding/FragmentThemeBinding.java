package com.wk.theme.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.wk.theme.R;

public final class FragmentThemeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView labelRecyclerView;

    @NonNull
    public final TextView tutorialButton;

    @NonNull
    public final ViewPager2 viewPager;

    private FragmentThemeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView labelRecyclerView, @NonNull TextView tutorialButton, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.labelRecyclerView = labelRecyclerView;
        this.tutorialButton = tutorialButton;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThemeBinding bind(@NonNull View rootView) {
        RecyclerView labelRecyclerView = rootView.findViewById(R.id.label_recycler_view);
        TextView tutorialButton = rootView.findViewById(R.id.tutorial_button);
        ViewPager2 viewPager = rootView.findViewById(R.id.view_pager);
        if (labelRecyclerView == null || tutorialButton == null || viewPager == null) {
            throw new NullPointerException("Missing required view in fragment_theme");
        }
        return new FragmentThemeBinding((LinearLayout) rootView, labelRecyclerView, tutorialButton, viewPager);
    }
}
