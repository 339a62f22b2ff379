package com.wk.wallpaper.realpage.dialog;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.wk.wallpaper.R;
import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import unnamed.AdConfig2;
import unnamed.AdListener2;
import unnamed.DialogCallback;

/**
 * The dialog that asks the user to watch an ad before a paid action, or tells the result of a job
 * (a wallpaper set or downloaded) over an ad of its ad position; the main screen keeps the one on
 * show. Its buttons close it, then tell the callback.
 */
public class AdAskDialog extends AppCompatDialog {

    private final Context host;
    private String adPosition;
    private DialogCallback callback;
    private XYAdHandler adHandler;

    public AdAskDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        host = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ad_ask);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onConfirm();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            dismiss();
            if (callback != null) {
                callback.onCancel();
            }
        });
    }

    /** A dialog over the ad of the ad position (extra: the caller's tag). */
    public AdAskDialog(Context context, String adPosition, String extra) {
        this(context);
        this.adPosition = adPosition;
    }

    /**
     * The dialog's kind (1 video set, 2 static set, 3 and 4 lock-screen set, 5 downloaded) and its
     * texts; an empty text keeps the dialog's own.
     */
    public void setContent(int type, String title, String message, String confirmText, String cancelText) {
        setText(R.id.tv_title, title);
        setText(R.id.tv_message, message);
        setText(R.id.tv_confirm, confirmText);
        setText(R.id.tv_cancel, cancelText);
    }

    public void setAdInfo(int type, String title, String message, String confirmText, String cancelText) {
        setContent(type, title, message, confirmText, cancelText);
    }

    public void setup(int type, String title, String message, String confirmText, String cancelText) {
        setContent(type, title, message, confirmText, cancelText);
    }

    private void setText(int id, String text) {
        if (!TextUtils.isEmpty(text)) {
            ((TextView) findViewById(id)).setText(text);
        }
    }

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (adPosition == null || adHandler != null) {
            return;
        }
        ViewGroup container = findViewById(R.id.fl_ad_container);
        AdConfig2 config = new AdConfig2();
        config.setContainer(container);
        adHandler = new XYAdHandler(getContext(), new XYAdRequest(adPosition), config);
        adHandler.setAdListener(new AdListener2() {
            @Override
            public void onAdLoaded() {
                if (isShowing() && host instanceof Activity) {
                    container.setVisibility(View.VISIBLE);
                    adHandler.show((Activity) host);
                }
            }
        });
        adHandler.load();
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (adHandler != null) {
            adHandler.destroy();
        }
    }

    public void configure(int type, String title, String message, String confirmText, String cancelText) {
        setContent(type, title, message, confirmText, cancelText);
    }
}
