package com.wk.wallpaper.realpage.dialog;

import android.app.Activity;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.wk.wallpaper.R;

/**
 * Explains that the lock-screen setting needs the permission to draw over other apps; confirm runs
 * the action that asks for it.
 */
public class GuidePermissionOpenDialog extends AppCompatDialog {

    private Runnable onConfirm;

    public GuidePermissionOpenDialog(Activity activity) {
        this(activity, R.string.wallpaper_guide_overlay_title, R.string.wallpaper_guide_overlay_message);
    }

    protected GuidePermissionOpenDialog(Activity activity, int title, int message) {
        super(activity, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_normal);
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        ((TextView) findViewById(R.id.tv_message)).setText(message);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            dismiss();
            if (onConfirm != null) {
                onConfirm.run();
            }
        });
    }

    public GuidePermissionOpenDialog setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
        return this;
    }

    public GuidePermissionOpenDialog setOnOpenListener(Runnable onOpen) {
        return setOnConfirm(onOpen);
    }
}
