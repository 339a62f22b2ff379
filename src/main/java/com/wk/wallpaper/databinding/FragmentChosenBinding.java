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

public final class FragmentChosenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final FrameLayout chosenContainer;

    private FragmentChosenBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle,
                              @NonNull FrameLayout chosenContainer) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.chosenContainer = chosenContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentChosenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chosen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentChosenBinding bind(@NonNull View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        FrameLayout chosenContainer = rootView.findViewById(R.id.chosen_container);
        if (tvTitle == null || chosenContainer == null) {
            throw new NullPointerException("Missing required view in fragment_chosen");
        }
        return new FragmentChosenBinding((LinearLayout) rootView, tvTitle, chosenContainer);
    }
}
