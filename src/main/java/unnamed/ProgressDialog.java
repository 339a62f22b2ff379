package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.xiang.yun.R;

public class ProgressDialog extends Dialog {
    private static final String logTag = StringDecryptor.decrypt("");
    private boolean isStopped;
    public Activity activity;
    public Dialog dialog;

    public View contentView;

    private int layoutResId;

    public ProgressDialog(Context context) {
        this(context, R.style.SceneSdkCustomDialog, 0);
    }

    public ProgressDialog(Context context, int layoutResId) {
        this(context, R.style.SceneSdkCustomDialog, layoutResId);
    }

    public ProgressDialog(Context context, int theme, int layoutResId) {
        super(context, theme);
        this.activity = (Activity) context;
        this.layoutResId = layoutResId;
    }

    public void dismissDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public Dialog createDialog() {
        return DialogFactory.createProgressDialog(this.activity);
    }

    public void showDialog() {
        if (this.isStopped) {
            return;
        }
        if (this.dialog == null) {
            this.dialog = createDialog();
        }
        if (!isDialogShowing()) {
            this.dialog.show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (layoutResId > 0) {
            contentView = LayoutInflater.from(getContext()).inflate(layoutResId, null);
            this.setContentView(contentView);
        }
    }

    @Override
    public void onStart() {
        this.isStopped = false;
        super.onStart();
    }

    @Override
    public void onStop() {
        this.isStopped = true;
        super.onStop();
    }

    public boolean isDialogShowing() {
        Dialog dialog = this.dialog;
        return dialog != null && dialog.isShowing();
    }

    public View getContentView() {
        return contentView;
    }

    public boolean getStopped() {
        return isStopped;
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);
        contentView = view;
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
