package com.wk.wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wk.wallpaper.R;

public final class FragmentTabPageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final RecyclerView rvCollections;

    @NonNull
    public final FrameLayout pageContainer;

    private FragmentTabPageBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTitle, @NonNull TextView tvSearch,
                                   @NonNull RecyclerView rvCollections, @NonNull FrameLayout pageContainer) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvSearch = tvSearch;
        this.rvCollections = rvCollections;
        this.pageContainer = pageContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_tab_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabPageBinding bind(@NonNull View rootView) {
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        TextView tvSearch = rootView.findViewById(R.id.tv_search);
        RecyclerView rvCollections = rootView.findViewById(R.id.rv_collections);
        FrameLayout pageContainer = rootView.findViewById(R.id.page_container);
        if (tvTitle == null || tvSearch == null || rvCollections == null || pageContainer == null) {
            throw new NullPointerException("Missing required view in fragment_tab_page");
        }
        return new FragmentTabPageBinding((LinearLayout) rootView, tvTitle, tvSearch, rvCollections, pageContainer);
    }
}
