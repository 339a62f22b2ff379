package com.wk.wallpaper.realpage.dialog;

import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import com.wk.wallpaper.R;

/**
 * The dialog that asks the user to watch an ad before a paid action; the main screen keeps the
 * one on show. Its buttons close it.
 */
public class AdAskDialog extends AppCompatDialog {

    public AdAskDialog(Context context) {
        super(context, R.style.NoBackGroundDialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_ad_ask);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }
}
