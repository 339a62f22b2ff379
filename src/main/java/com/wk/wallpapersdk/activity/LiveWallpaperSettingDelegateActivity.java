package com.wk.wallpapersdk.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Opens the system live-wallpaper preview for one of the app's wallpaper services (class name in the
 * intent) and hands the system's result back to the activity that started it.
 */
public class LiveWallpaperSettingDelegateActivity extends Activity {

    /** The key the callers put the service's class name under (a hidden string in their code, so ""). */
    private static final String EXTRA_SERVICE_NAME = "";

    private static final int REQUEST_SET_LIVE_WALLPAPER = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Recreated while the system page is open: its result still comes to onActivityResult.
            return;
        }
        String serviceName = getIntent().getStringExtra(EXTRA_SERVICE_NAME);
        Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(getPackageName(), serviceName));
        try {
            startActivityForResult(intent, REQUEST_SET_LIVE_WALLPAPER);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SET_LIVE_WALLPAPER) {
            setResult(resultCode);
            finish();
        }
    }
}
