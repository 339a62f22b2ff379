package com.wk.wallpaper.realpage.dialog;

import android.app.Activity;

import com.wk.wallpaper.R;

/**
 * Explains that setting a live wallpaper needs the system's pop-up permission (on the phones that
 * ask for it); confirm runs the action that opens the app's settings.
 */
public class GuideLivePermissionOpenDialog extends GuidePermissionOpenDialog {

    public GuideLivePermissionOpenDialog(Activity activity) {
        super(activity, R.string.wallpaper_guide_live_title, R.string.wallpaper_guide_live_message);
    }

    @Override
    public GuideLivePermissionOpenDialog setOnConfirm(Runnable onConfirm) {
        super.setOnConfirm(onConfirm);
        return this;
    }

    public GuideLivePermissionOpenDialog setCallback(Runnable onConfirm) {
        return setOnConfirm(onConfirm);
    }
}
