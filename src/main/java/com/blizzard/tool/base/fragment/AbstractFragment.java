package com.blizzard.tool.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Base of the app's pages: inflates the page's view binding, then runs the set-up hooks. The data
 * hooks run when the view is created, or, for a lazy page (the default), the first time the page
 * is resumed, i.e. shown. Subclasses name the same hook differently (createBinding, inflateBinding,
 * onCreateViewBinding; isLazyLoad, shouldLazyLoad, ...; initView, initViews):
 * each name here is one that a subclass overrides, and each alias falls through to the next.
 */
public abstract class AbstractFragment<VB extends ViewBinding> extends Fragment {

    protected VB binding;
    private boolean dataLoaded;

    public VB getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        dataLoaded = false;
        initArguments();
        initView();
        initListeners();
        if (!isLazyLoad()) {
            runDataHooks();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!dataLoaded) {
            runDataHooks();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        onInvisible();
    }

    private void runDataHooks() {
        dataLoaded = true;
        initData();
        observeData();
        onLazyInit();
    }

    /** The back key: true when the page handled it. */
    public boolean handleBackPressed() {
        return onBackPressed();
    }

    public boolean onBackPressed() {
        return false;
    }

    protected VB createBinding(LayoutInflater inflater, ViewGroup container) {
        return inflateBinding(inflater, container);
    }

    protected VB inflateBinding(LayoutInflater inflater, ViewGroup container) {
        return onCreateViewBinding(inflater, container);
    }

    protected VB onCreateViewBinding(LayoutInflater inflater, ViewGroup container) {
        throw new IllegalStateException(getClass().getName() + " creates no view binding");
    }

    protected boolean isLazyLoad() {
        return shouldLazyLoad();
    }

    protected boolean shouldLazyLoad() {
        return shouldLoadLazily();
    }

    protected boolean shouldLoadLazily() {
        return needLazyLoad();
    }

    protected boolean needLazyLoad() {
        return true;
    }

    /** Reads the arguments; runs first, once the binding exists. */
    protected void initArguments() {
    }

    protected void initView() {
        initViews();
    }

    protected void initViews() {
    }

    protected void initListeners() {
    }

    protected void initData() {
    }

    protected void observeData() {
    }

    /** Runs after the data hooks. */
    protected void onLazyInit() {
    }

    /** The page stops being shown (it is paused). */
    protected void onInvisible() {
    }
}
