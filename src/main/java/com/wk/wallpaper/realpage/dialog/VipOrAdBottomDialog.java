package com.wk.wallpaper.realpage.dialog;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.wk.wallpaper.R;

import unnamed.DialogCallback;

/**
 * The bottom sheet that a paid action shows to a user who is not VIP: watch an ad for it (confirm),
 * become VIP (extra), or not now (cancel). Each button closes the sheet, then tells the callback.
 */
public class VipOrAdBottomDialog extends AppCompatDialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView subMessageView;
    private DialogCallback callback;

    public VipOrAdBottomDialog(Activity activity, String title) {
        super(activity, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_vip_or_ad);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        subMessageView = findViewById(R.id.tv_sub_message);
        setTitle(title);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> answer(() -> callback.onCancel()));
        findViewById(R.id.tv_watch_ad).setOnClickListener(v -> answer(() -> callback.onConfirm()));
        findViewById(R.id.tv_vip).setOnClickListener(v -> answer(() -> callback.onExtraClick()));
    }

    private void answer(Runnable notify) {
        dismiss();
        if (callback != null) {
            notify.run();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setSubMessage(String message) {
        subMessageView.setText(message);
        subMessageView.setVisibility(View.VISIBLE);
    }

    public void setDescription(String message) {
        setMessage(message);
    }

    public void setSubtitle(String message) {
        setMessage(message);
    }

    public void setExtraHint(String message) {
        setSubMessage(message);
    }

    public void setBonus(String message) {
        setSubMessage(message);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }
}
