package com.xiang.yun.common.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.xiang.yun.R;

/**
 * Dialog that shows the layout of {@link #getLayoutId()}; by default in the SDK's dialog style,
 * whose window fades and scales in and out. Subclasses set up their views in {@link #initViews()}
 * or {@link #onCreate()}.
 */
public abstract class AnimationDialog extends Dialog {

    public AnimationDialog(Context context) {
        this(context, R.style.SceneSdkCustomDialog);
    }

    public AnimationDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public abstract int getLayoutId();

    /** Called once the layout is in place; sets up the views unless a subclass does it itself. */
    public void onCreate() {
        initViews();
    }

    /** Sets up the views of the layout. */
    public void initViews() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        onCreate();
    }

    /** Closes the dialog; its window's exit animation plays. */
    public void closeDialog() {
        dismiss();
    }

    public void dismissDialog() {
        closeDialog();
    }
}
