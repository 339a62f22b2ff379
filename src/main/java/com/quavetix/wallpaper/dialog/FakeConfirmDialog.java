/*
 * Builds a full-screen dialog with a transparent background from a layout holding a title, an
 * icon, confirm and cancel buttons and two close icons. Callers set the text, the icon and a
 * ConfirmListener after construction. Each button and close icon calls the listener when one is
 * set and then dismisses the dialog. The source string tags the analytics events sent when the
 * dialog is shown and when a close icon is clicked.
 */
package com.quavetix.wallpaper.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.syteza.server.ctseligib.a.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import org.jetbrains.annotations.NotNull;

import unnamed.EventTracker3;

public class FakeConfirmDialog extends AppCompatDialog {
    private ImageView iconView;
    private TextView cancelView;
    private TextView confirmView;
    private TextView titleView;
    private String source;

    private boolean confirmed = false;

    private ConfirmListener listener;

    /**
     * The window is set to fill the screen and centre its content, and its decor padding is
     * cleared, so the layout alone decides the visible frame.
     */
    public FakeConfirmDialog(@NonNull @NotNull Context context, String source) {
        super(context);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        window.setWindowAnimations(R.style.bottomShow);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        //去标题
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // The content view is set after the no-title feature request, because window features must
        // be requested before any content is added.
        setContentView(R.layout.fake_dialog_confirm);
        // Both close icons behave the same way: they notify the listener's onCancel, log a close
        // click under the source passed to the constructor, and dismiss.
        findViewById(R.id.iv_close1).setOnClickListener(v -> {

            if (listener != null) {
                listener.onCancel();
            }
            EventTracker3.trackDialogClick(source, "关闭");

            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });
        findViewById(R.id.iv_close2).setOnClickListener(v -> {

            if (listener != null) {
                listener.onCancel();
            }
            EventTracker3.trackDialogClick(source, "关闭");

            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

        });

        titleView = findViewById(R.id.tv_title);
        cancelView = findViewById(R.id.tv_cancel);
        confirmView = findViewById(R.id.tv_confirm);
        iconView = findViewById(R.id.iv_top_icon);
        this.source = source;
        // The cancel button dismisses even when no listener is set, and unlike the close icons it
        // logs no dialog-click event.
        cancelView.setOnClickListener((v) -> {
            if (listener != null) {
                resetButton(cancelView);
                listener.onCancel();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        confirmView.setOnClickListener(v -> {
            // The flag is set before the listener check, so it becomes true on any confirm click,
            // even with no listener attached.
            confirmed = true;
            if (listener != null) {
                resetButton(confirmView);
                listener.onConfirm();
            }
            dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }




    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Setting cancel text also makes the button visible, whatever visibility the layout gives it.
     */
    public void setCancelText(String text) {
        cancelView.setText(text);
        cancelView.setVisibility(View.VISIBLE);
    }

    private void resetButton(TextView textView) {
    }

    /**
     * Only the latest listener is kept; passing null makes every button simply dismiss.
     */
    public void setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setConfirmText(String text) {
        confirmView.setText(text);
    }

    public void setIconResource(int resourceId) {
        iconView.setImageResource(resourceId);
    }

    @Override
    public void setTitle(CharSequence text) {
        titleView.setText(text);
    }

    @Override
    public void show() {
        // The show event is logged only after the dialog is actually shown, tagged with the source
        // from the constructor.
        super.show();

        EventTracker3.trackDialogShow(source);

    }

    public interface ConfirmListener {

        void onCancel();

        void onConfirm();
    }

}
