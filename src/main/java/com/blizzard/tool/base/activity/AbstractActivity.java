package com.blizzard.tool.base.activity;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Base of the app's screens: sets the screen's view binding as its content, then runs
 * initView and initData. Subclasses name the hooks differently (createBinding, inflateBinding,
 * getViewBinding; initView, initViews, setupViews; initData, readIntentExtras, observeData,
 * observeViewModel): each
 * alias falls through to the next. The screen's route extras (@Autowired) are injected first.
 */
public abstract class AbstractActivity<VB extends ViewBinding> extends AppCompatActivity {

    protected VB binding;

    public VB getBinding() {
        return binding;
    }

    /** The binding, under the names some screens read it by. */
    public VB getBaseBinding() {
        return binding;
    }

    public VB getMViewBinding() {
        return binding;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        binding = createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        onSetup();
        initView();
        initData();
        observeEmptyUi();
    }

    protected VB createBinding(LayoutInflater inflater) {
        return inflateBinding(inflater);
    }

    protected VB inflateBinding(LayoutInflater inflater) {
        return getViewBinding(inflater);
    }

    protected VB getViewBinding(LayoutInflater inflater) {
        throw new IllegalStateException(getClass().getName() + " creates no view binding");
    }

    /** Runs before initView. */
    protected void onSetup() {
    }

    /** A screen's own default action; the base has none. */
    protected void onDefaultAction() {
    }

    /** Runs when the screen is destroyed. */
    protected void onRelease() {
    }

    @Override
    protected void onDestroy() {
        onRelease();
        super.onDestroy();
    }

    protected void initView() {
        initViews();
    }

    protected void initViews() {
        setupViews();
    }

    protected void setupViews() {
    }

    protected void initData() {
        readIntentExtras();
    }

    /** Reads the screen's intent and sets up its data (after the views). */
    protected void readIntentExtras() {
        observeData();
    }

    /** Observes the screen's data (after its extras are read). */
    protected void observeData() {
        observeViewModel();
    }

    protected void observeViewModel() {
    }

    /** Observes whether the screen's lists are empty (after its data). */
    protected void observeEmptyUi() {
    }
}
