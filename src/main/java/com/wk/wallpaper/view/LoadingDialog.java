/*
 * Dialog that shows a loading layout with an optional message, using the no-background style with
 * the behind-window dim cleared.
 */
package com.wk.wallpaper.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.wk.wallpaper.R;

import org.jetbrains.annotations.NotNull;

public class LoadingDialog extends AppCompatDialog {

    private final TextView contentText;

    public LoadingDialog(@NonNull @NotNull Context context) {
        super(context, R.style.NoBackGroundDialog);
        // Clearing FLAG_DIM_BEHIND keeps the screen behind the dialog from being darkened while it
        // shows.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //无标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        contentText = findViewById(R.id.content);
    }

    public void showMessage(String message) {
        // A null or empty message changes nothing, so the text and visibility from an earlier call
        // remain.
        if (!TextUtils.isEmpty(message)) {
            contentText.setText(message);
            contentText.setVisibility(View.VISIBLE);
        }
    }
}
