/*
 * A title-less, cancelable confirmation dialog with a close icon, a confirm label and a container
 * into which an ad view can be placed. Each button calls its DialogCallback method if a callback
 * is set, then dismisses the dialog.
 */
package com.wk.wallpaper.view.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

import unnamed.DialogCallback;

public class AdConfirmDialog extends AppCompatDialog {
    private DialogCallback listener;
    /**
     * Looked up once in the constructor from dialog_confirm, which therefore must contain
     * iv_close, tv_confirm and dialog_ad_container.
     */
    private final ImageView closeButton;
    private TextView confirmButton;

    public AdConfirmDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_confirm);
        setCancelable(true);

        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this::onCloseClick);

        confirmButton = findViewById(R.id.tv_confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);
    }

    private FrameLayout getAdContainer() {
        return findViewById(R.id.dialog_ad_container);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        if (listener != null) {
            listener.onClose();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        if (listener != null) {
            listener.onConfirm();
        }
        dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Detaches the ad view only when its current parent is a FrameLayout. Any other kind of parent
     * is left in place, and addView then throws IllegalStateException, so callers must pass a view
     * that is either detached or inside a FrameLayout. The container is made visible only after
     * the view is added.
     */
    public void showAdView(ViewGroup view) {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof FrameLayout) {
            FrameLayout parentLayout = (FrameLayout) viewParent;
            parentLayout.removeView(view);
        }

        FrameLayout container = getAdContainer();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }
}
