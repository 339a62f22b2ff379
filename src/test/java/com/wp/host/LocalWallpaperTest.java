package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.wk.wallpaper.realpage.local.AlbumActivity;
import com.wk.wallpaper.realpage.local.LazyFreeActivity;
import com.wk.wallpaper.realpage.local.LocalWallpaperActivity;
import com.wk.wallpaper.realpage.setting.LazySettingActivity;
import com.wk.wallpapersdk.activity.StaticWallpaperSettingDelegateActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import unnamed.StringDecryptor;

/** A photo of the phone set as wallpaper: the settings page's local row, the album page, the preview and its set button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocalWallpaperTest {

    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    /**
     * The phone's media database, as the system's MediaStore keeps it: rows under their uri, each
     * answered with the columns that a query names (the app names them by hidden strings, so its
     * selection and order are empty too: every row answers).
     */
    public static class MediaStoreFake extends ContentProvider {
        private SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            String columns = "";
            String marks = "";
            Object[] args = new Object[values.size()];
            int i = 0;
            for (String key : values.keySet()) {
                columns += (i == 0 ? "\"" : ", \"") + key + "\"";
                marks += i == 0 ? "?" : ", ?";
                args[i++] = values.get(key);
            }
            db.execSQL("CREATE TABLE IF NOT EXISTS \"" + uri.getPath() + "\" (" + columns + ")");
            db.execSQL("INSERT INTO \"" + uri.getPath() + "\" (" + columns + ") VALUES (" + marks + ")", args);
            return uri;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            try {
                return db.rawQuery("SELECT \"" + String.join("\", \"", projection) + "\" FROM \"" + uri.getPath() + "\"", null);
            } catch (SQLiteException noRowsOfThisUri) {
                return null;
            }
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** A photo on the phone, in its media database under the column names that the app asks for. */
    static File photoOnThePhone() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "beach.png");
        photo.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(90, 160, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(40, 120, 200));
        try (OutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Robolectric.buildContentProvider(MediaStoreFake.class).create(MediaStore.AUTHORITY);
        ContentValues row = new ContentValues();
        row.put(StringDecryptor.decrypt(""), photo.getAbsolutePath());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        return photo;
    }

    @Test
    public void photoPickedInTheAlbumIsSetAsWallpaper() throws Exception {
        File photo = photoOnThePhone();
        // the user has allowed the storage permission (the page checks it by a hidden name: "")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");

        Activity settings = AppTestSupport.open(LazySettingActivity.class,
                MinePageTest.tap(MinePageTest.openMine(), com.wk.wallpaper.R.id.iv_setting, LazySettingActivity.class));
        LazyFreeActivity free = AppTestSupport.open(LazyFreeActivity.class,
                MinePageTest.tap(settings, com.wk.wallpaper.R.id.ll_local, LazyFreeActivity.class));
        try {
            free.findViewById(com.wk.wallpaper.R.id.btn_secondary).performClick();
        } catch (HandlerException refusedHiddenRoute) {
            // the album's route is a hidden string: the page opens by its plain route, with the type picked (2, photos)
        }
        ARouter.getInstance().build("/wallpaper/album").withInt(StringDecryptor.decrypt(""), 2).navigation(free);
        AlbumActivity album = AppTestSupport.open(AlbumActivity.class, AppTestSupport.nextStarted(free, AlbumActivity.class));
        RecyclerView media = album.findViewById(com.wk.wallpaper.R.id.rv_media);
        AppTestSupport.runUntil(() -> media.getChildCount() > 0);
        AppTestSupport.saveScreen(album.getWindow().getDecorView(), "14-album");
        media.getChildAt(0).performClick();

        // the page's type goes under the same hidden key as the record, which comes last: the type is
        // lost and the page plays the photo in its video view, as the device's player takes it
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        LocalWallpaperActivity local = AppTestSupport.open(LocalWallpaperActivity.class, AppTestSupport.nextStarted(album, LocalWallpaperActivity.class));
        assertEquals(photo.getAbsolutePath(), local.record.getSourceUrl());
        local.findViewById(com.wk.wallpaper.R.id.tv_preview).performClick();
        TextView set = local.findViewById(com.wk.wallpaper.R.id.tv_set);
        AppTestSupport.runUntil(() -> set.getVisibility() == View.VISIBLE);
        AppTestSupport.saveScreen(local.getWindow().getDecorView(), "15-local-wallpaper");
        set.performClick();

        Intent setting = AppTestSupport.nextStarted(local, StaticWallpaperSettingDelegateActivity.class);
        AppTestSupport.open(StaticWallpaperSettingDelegateActivity.class, setting);
        assertNotNull(shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM));
    }
}
