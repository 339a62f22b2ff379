package com.wk.wallpapersdk.activity;

import android.app.Activity;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Sets a downloaded image (path in the intent) as the system wallpaper through WallpaperManager,
 * for the screens of the mode in the intent (WallpaperManager's flags: 1 home, 2 lock, 3 both), and
 * hands the result back to the activity that started it: RESULT_OK, or RESULT_CANCELED when the
 * image can't be read or set.
 */
public class StaticWallpaperSettingDelegateActivity extends Activity {

    /** The keys the callers put the mode and the path under (hidden strings in their code, so ""). */
    private static final String EXTRA_MODE = "";
    private static final String EXTRA_PATH = "";

    /**
     * Both screens: the mode's key is the path's too, so a caller's mode reads back as this default
     * (what WallpaperManager.setBitmap does without flags).
     */
    private static final int MODE_BOTH = WallpaperManager.FLAG_SYSTEM | WallpaperManager.FLAG_LOCK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int mode = getIntent().getIntExtra(EXTRA_MODE, MODE_BOTH);
        String path = getIntent().getStringExtra(EXTRA_PATH);
        int result = RESULT_CANCELED;
        try (InputStream in = new BufferedInputStream(new FileInputStream(String.valueOf(path)))) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap != null) {
                WallpaperManager.getInstance(this).setBitmap(bitmap, null, true, mode);
                result = RESULT_OK;
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
        }
        setResult(result);
        finish();
    }
}
