package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quavetix.wallpaper.localwp.AlbumActivity;
import com.quavetix.wallpaper.localwp.LocalWallpaperActivity;
import com.syteza.server.ctseligib.a.R;
import com.wk.wallpapersdk.activity.StaticWallpaperSettingDelegateActivity;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;

/** A photo of the phone set as wallpaper through the second page set: its local tab, album page and set page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FakeLocalWallpaperTest {

    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServerWithTabs("推荐", "个人", "本地");
        AppTestSupport.pointRouterAtThisApp();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Test
    public void photoPickedInTheFakeAlbumIsSetAsWallpaper() throws Exception {
        File photo = LocalWallpaperTest.photoOnThePhone();
        // the user has allowed the storage permission (these pages check it by its plain name)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // the main screen's local tab (the server's tab on /fake/localWP)
        MainActivity main = MinePageTest.openTab("本地", R.id.cl_static);

        // its album button (photos) opens the album page, where the photo is ticked and taken on
        AlbumActivity album = AppTestSupport.open(AlbumActivity.class, MinePageTest.tap(main, R.id.cl_static, AlbumActivity.class));
        RecyclerView media = album.findViewById(R.id.recycler_view);
        AppTestSupport.runUntil(() -> media.getChildCount() > 0);
        media.getChildAt(0).findViewById(R.id.iv_select).performClick();
        AppTestSupport.runUntil(() -> !media.isLayoutRequested());
        AppTestSupport.saveScreen(album.getWindow().getDecorView(), "30-fake-album");

        // the set page shows the photo and also plays it in its video view, as the device's player takes it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        LocalWallpaperActivity set = AppTestSupport.open(LocalWallpaperActivity.class, MinePageTest.tap(album, R.id.tv_next, LocalWallpaperActivity.class));
        assertEquals(photo.getAbsolutePath(), set.wallpaperRecord.getSourceUrl());
        set.findViewById(R.id.tv_upload).performClick();
        TextView setButton = set.findViewById(R.id.tv_set_wallpaper);
        AppTestSupport.runUntil(() -> setButton.getVisibility() == View.VISIBLE);
        AppTestSupport.saveScreen(set.getWindow().getDecorView(), "31-fake-local-set");
        setButton.performClick();

        AppTestSupport.open(StaticWallpaperSettingDelegateActivity.class, AppTestSupport.nextStarted(set, StaticWallpaperSettingDelegateActivity.class));
        assertNotNull(shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
