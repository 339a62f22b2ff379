package com.syteza.server.ctseligib.a.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.syteza.server.ctseligib.a.R;

public final class FakeFragmentText2ImgBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final RecyclerView rvKeyword;

    @NonNull
    public final RecyclerView rvStyle;

    @NonNull
    public final RecyclerView rvSize;

    @NonNull
    public final LinearLayout btnGenerate;

    @NonNull
    public final TextView tvGenerate;

    private FakeFragmentText2ImgBinding(@NonNull ScrollView rootView, @NonNull EditText etContent,
                                        @NonNull TextView tvCount, @NonNull RecyclerView rvKeyword,
                                        @NonNull RecyclerView rvStyle, @NonNull RecyclerView rvSize,
                                        @NonNull LinearLayout btnGenerate, @NonNull TextView tvGenerate) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.tvCount = tvCount;
        this.rvKeyword = rvKeyword;
        this.rvStyle = rvStyle;
        this.rvSize = rvSize;
        this.btnGenerate = btnGenerate;
        this.tvGenerate = tvGenerate;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FakeFragmentText2ImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        View root = inflater.inflate(R.layout.fake_fragment_text2_img, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FakeFragmentText2ImgBinding bind(@NonNull View rootView) {
        EditText etContent = rootView.findViewById(R.id.et_content);
        TextView tvCount = rootView.findViewById(R.id.tv_count);
        RecyclerView rvKeyword = rootView.findViewById(R.id.rv_keyword);
        RecyclerView rvStyle = rootView.findViewById(R.id.rv_style);
        RecyclerView rvSize = rootView.findViewById(R.id.rv_size);
        LinearLayout btnGenerate = rootView.findViewById(R.id.btn_generate);
        TextView tvGenerate = rootView.findViewById(R.id.tv_generate);
        if (etContent == null || tvCount == null || rvKeyword == null || rvStyle == null || rvSize == null
                || btnGenerate == null || tvGenerate == null) {
            throw new NullPointerException("Missing required view in fake_fragment_text2_img");
        }
        return new FakeFragmentText2ImgBinding((ScrollView) rootView, etContent, tvCount, rvKeyword, rvStyle,
                rvSize, btnGenerate, tvGenerate);
    }
}
