package com.wp.host;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;

import com.wk.wallpaper.realpage.dialog.NormalDialog;
import com.wk.wallpaper.realpage.setting.FunctionSwitchSettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import unnamed.MuteSettings;

/** The function switches: restoring the system wallpaper, and the wallpaper's sound. */
@RunWith(RobolectricTestRunner.class)
public class FunctionSwitchTest {

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Test
    public void clearWallpaperAsksThenClearsAndStopsTheLiveWallpaper() throws Exception {
        MuteSettings.setLiveWallpaperEnabled(true, RuntimeEnvironment.getApplication());
        FunctionSwitchSettingActivity page = AppTestSupport.open(FunctionSwitchSettingActivity.class, null);

        page.getBinding().clearWallpaperButton.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof NormalDialog);
        dialog.findViewById(com.wk.wallpaper.R.id.tv_confirm).performClick();

        // WallpaperManager.clear goes to the system's wallpaper service, which Robolectric takes
        // without a trace; the live wallpaper's carousel is switched off with it
        AppTestSupport.runUntil(() -> !MuteSettings.isAutoPlay(page));
    }

    @Test
    public void wallpaperSoundSwitchMutesAndTellsTheLiveWallpaper() {
        FunctionSwitchSettingActivity page = AppTestSupport.open(FunctionSwitchSettingActivity.class, null);
        CheckBox sound = page.findViewById(com.wk.wallpaper.R.id.cb_wallpaper_voice);
        assertTrue(sound.isChecked());

        sound.performClick();

        assertTrue(MuteSettings.isWallpaperMuted(page));
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        assertFalse(sent.isEmpty());
        sound.performClick();
        assertFalse(MuteSettings.isWallpaperMuted(page));
    }
}
