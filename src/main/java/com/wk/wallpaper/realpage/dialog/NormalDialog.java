package com.wk.wallpaper.realpage.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.wk.wallpaper.R;

import unnamed.DialogCallback;

/**
 * The app's plain question dialog: a title, a message and two buttons. The callback hears which
 * button was pressed, or onDismiss when the dialog was closed without one.
 */
public class NormalDialog extends AppCompatDialog {

    private final TextView titleView;
    private final TextView messageView;
    private final TextView positiveButton;
    private final TextView negativeButton;
    private final View closeButton;
    private DialogCallback callback;
    private boolean answered;
    private boolean autoDismiss = true;

    public NormalDialog(Context context, String message) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_normal);
        titleView = findViewById(R.id.tv_title);
        messageView = findViewById(R.id.tv_message);
        messageView.setText(message);
        positiveButton = findViewById(R.id.tv_confirm);
        negativeButton = findViewById(R.id.tv_cancel);
        closeButton = findViewById(R.id.iv_close);
        positiveButton.setOnClickListener(v -> {
            answered = true;
            if (autoDismiss) {
                dismiss();
            }
            callback.onConfirm();
        });
        negativeButton.setOnClickListener(v -> {
            answered = true;
            dismiss();
            callback.onCancel();
        });
        closeButton.setOnClickListener(v -> dismiss());
        setOnDismissListener(d -> {
            if (!answered) {
                callback.onDismiss();
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        titleView.setText(title);
    }

    public void setMessage(CharSequence message) {
        messageView.setText(message);
    }

    /** An icon over the title. */
    public void setIconRes(int resId) {
        ImageView icon = findViewById(R.id.iv_icon);
        icon.setImageResource(resId);
        icon.setVisibility(View.VISIBLE);
    }

    /** Whether confirming closes the dialog (it does unless told otherwise). */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    public void setButtonText(String text) {
        setPositiveText(text);
    }

    public void setCloseVisible(boolean visible) {
        closeButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setPositiveText(String text) {
        positiveButton.setText(text);
    }

    public void setNegativeText(String text) {
        negativeButton.setText(text);
    }

    /** The cancel (left) button's text; the confirm (right) button's text. */
    public void setCancelText(String text) {
        setNegativeText(text);
    }

    public void setConfirmText(String text) {
        setPositiveText(text);
    }

    public void setLeftText(String text) {
        setNegativeText(text);
    }

    public void setRightText(String text) {
        setPositiveText(text);
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    public void setSecondaryButtonText(String text) {
        setNegativeText(text);
    }

    /** Whether the back key and a touch outside close the dialog. */
    public void setDismissible(boolean dismissible) {
        setCancelable(dismissible);
        setCanceledOnTouchOutside(dismissible);
    }

    /** A picture above the title (the icon's place). */
    public void setTopImage(int resId) {
        setIconRes(resId);
    }
}
