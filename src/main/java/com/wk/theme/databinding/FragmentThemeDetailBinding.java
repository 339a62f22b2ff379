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

public final class FragmentThemeDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final RecyclerView rvPreview;

    @NonNull
    public final TextView tvAppCount;

    @NonNull
    public final RecyclerView rvAppList;

    @NonNull
    public final LinearLayout llVideoTutorial;

    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final TextView btnSetUp;

    private FragmentThemeDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull TextView tvTitle, @NonNull RecyclerView rvPreview, @NonNull TextView tvAppCount, @NonNull RecyclerView rvAppList, @NonNull LinearLayout llVideoTutorial, @NonNull FrameLayout adContainer, @NonNull TextView btnSetUp) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.rvPreview = rvPreview;
        this.tvAppCount = tvAppCount;
        this.rvAppList = rvAppList;
        this.llVideoTutorial = llVideoTutorial;
        this.adContainer = adContainer;
        this.btnSetUp = btnSetUp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_theme_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentThemeDetailBinding bind(@NonNull View rootView) {
        ImageView ivBack = rootView.findViewById(R.id.iv_back);
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        RecyclerView rvPreview = rootView.findViewById(R.id.rv_preview);
        TextView tvAppCount = rootView.findViewById(R.id.tv_app_count);
        RecyclerView rvAppList = rootView.findViewById(R.id.rv_app_list);
        LinearLayout llVideoTutorial = rootView.findViewById(R.id.ll_video_tutorial);
        FrameLayout adContainer = rootView.findViewById(R.id.ad_container);
        TextView btnSetUp = rootView.findViewById(R.id.btn_set_up);
        if (ivBack == null || tvTitle == null || rvPreview == null || tvAppCount == null || rvAppList == null || llVideoTutorial == null || adContainer == null || btnSetUp == null) {
            throw new NullPointerException("Missing required view in fragment_theme_detail");
        }
        return new FragmentThemeDetailBinding((LinearLayout) rootView, ivBack, tvTitle, rvPreview, tvAppCount, rvAppList, llVideoTutorial, adContainer, btnSetUp);
    }
}
