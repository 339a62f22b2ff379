package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Environment;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.braravel.room.Db;
import com.braravel.room.data.DownloadInfo;
import com.braravel.room.data.SettingInfo;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.sun.net.httpserver.HttpServer;
import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel;
import com.wk.wallpaper.realpage.dialog.AdAskDialog;
import com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog;
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter;
import com.wk.wallpaper.view.BaseWallpaperView;
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity;
import com.wk.wallpapersdk.activity.StaticWallpaperSettingDelegateActivity;
import com.wk.wallpapersdk.service.VideoWallpaperService;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import unnamed.ListCache;
import unnamed.MuteSettings;
import unnamed.NetworkUtil;

/** The detail page, opened from the home tab's grid through its route: setting and downloading wallpapers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperDetailTest {

    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    /**
     * Taps the wallpaper of the home grid that the check picks: the grid hands its list on for the
     * detail page (its own route is hidden, so ARouter refuses it), then the detail page opens
     * through its plain route, as the other lists open it.
     */
    static LazyWallpaperActivity openDetail(int type) {
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        AppTestSupport.runUntil(() -> {
            RecyclerView grid = WallpaperListsTest.shown(main.getWindow().getDecorView(), com.wk.wallpaper.R.id.recycler_view);
            return grid != null && grid.getChildCount() > 0;
        });
        RecyclerView grid = WallpaperListsTest.shown(main.getWindow().getDecorView(), com.wk.wallpaper.R.id.recycler_view);
        int position = 0;
        while (!(((MiddlePaperAdapter) grid.getAdapter()).getItems().get(position).getData()
                instanceof WallPaperSourceBean.RecordsBean)
                || ((WallPaperSourceBean.RecordsBean) ((MiddlePaperAdapter) grid.getAdapter()).getItems()
                        .get(position).getData()).getType() != type) {
            position++;
        }
        grid.scrollToPosition(position);
        int tapped = position;
        AppTestSupport.runUntil(() -> grid.findViewHolderForAdapterPosition(tapped) != null);
        try {
            grid.findViewHolderForAdapterPosition(tapped).itemView.findViewById(com.wk.wallpaper.R.id.card_layout).performClick();
        } catch (HandlerException refusedHiddenRoute) {
            // the grid's route is a hidden string
        }
        ARouter.getInstance().build("/wallpaper/detailActivity").navigation(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        LazyWallpaperActivity detail = AppTestSupport.open(LazyWallpaperActivity.class, intent);
        AppTestSupport.runUntil(() -> detail.getBinding().recyclerView.getChildCount() > 0);
        return detail;
    }

    /** Pages the detail page to its first wallpaper that the check picks, and returns that page. */
    static BaseWallpaperView<?> showPage(LazyWallpaperActivity detail, Predicate<WallPaperSourceBean.RecordsBean> pick) {
        List<WallPaperSourceBean.RecordsBean> shown = new ArrayList<>();
        for (WallPaperSourceBean.RecordsBean record : ListCache.getWallpaperList()) {
            if (record.getType() == 1 || record.getType() == 2) {
                shown.add(record);
            }
        }
        int index = 0;
        while (!pick.test(shown.get(index))) {
            index++;
        }
        RecyclerView pager = detail.getBinding().recyclerView;
        pager.scrollToPosition(index);
        int page = index;
        AppTestSupport.runUntil(() -> pager.getLayoutManager().findViewByPosition(page) != null);
        return (BaseWallpaperView<?>) pager.getLayoutManager().findViewByPosition(page);
    }

    @Test
    public void setStaticWallpaperReachesWallpaperManagerAndIsRecorded() throws Exception {
        LazyWallpaperActivity detail = openDetail(2);
        BaseWallpaperView<?> page = (BaseWallpaperView<?>) detail.getBinding().recyclerView.getChildAt(0);
        ImageView image = page.findViewById(com.wk.wallpaper.R.id.iv_wallpaper);
        AppTestSupport.runUntil(() -> !(image.getDrawable() instanceof GradientDrawable));
        AppTestSupport.saveScreen(detail.getWindow().getDecorView(), "7-detail");
        page.findViewById(com.wk.wallpaper.R.id.btn_set).performClick();

        Intent setting = AppTestSupport.nextStarted(detail, StaticWallpaperSettingDelegateActivity.class);
        Activity delegate = AppTestSupport.open(StaticWallpaperSettingDelegateActivity.class, setting);
        assertTrue(delegate.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(delegate).getResultCode());
        WallpaperManager wallpapers = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertNotNull(shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_LOCK));

        AppTestSupport.runUntil(() -> !Db.Companion.sync(dao -> dao.findSaved(2)).isEmpty());
        List<SettingInfo> saved = Db.Companion.sync(dao -> dao.findSaved(2));
        assertEquals(page.getData().getId(), saved.get(0).getId());
        assertEquals(1, saved.get(0).getScene());

        shadowOf(detail).receiveResult(setting, Activity.RESULT_OK, null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdAskDialog);
    }

    @Test
    public void setVideoSelectsTheLiveWallpaperServiceWithTheDownloadedFile() throws Exception {
        // the device plays any video it is given (a second long)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        LazyWallpaperActivity detail = openDetail(1);
        BaseWallpaperView<?> page = showPage(detail, record -> record.getType() == 1);
        page.findViewById(com.wk.wallpaper.R.id.btn_set).performClick();

        Intent delegate = AppTestSupport.nextStarted(detail, LiveWallpaperSettingDelegateActivity.class);
        String path = MuteSettings.getWallpaperPath(detail);
        assertTrue(new File(path).length() > 0);
        Activity setting = AppTestSupport.open(LiveWallpaperSettingDelegateActivity.class, delegate);
        Intent system = shadowOf(setting).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, system.getAction());
        assertEquals(new ComponentName(detail, VideoWallpaperService.class),
                system.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        AppTestSupport.runUntil(() -> !Db.Companion.sync(dao -> dao.findSaved(1)).isEmpty());
        assertEquals(path, Db.Companion.sync(dao -> dao.findSaved(1)).get(0).getSourceUrl());
    }

    @Test
    public void downloadSavesToTheGalleryAndRecordsIt() throws Exception {
        // a user who is VIP (by the server's data) downloads without an ad; the user has allowed the
        // storage permissions (the detail page checks its own by a hidden name: "")
        HttpServer vip = AppTestSupport.startServerWith("exchange.json", "{\"exchangeMember\": true, \"validEndTime\": \"2099-12-31\"}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("",
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        LazyWallpaperActivity detail = openDetail(2);
        AppTestSupport.runUntil(NetworkUtil::isVip);
        BaseWallpaperView<?> page = showPage(detail, record -> record.getType() == 2);
        page.findViewById(com.wk.wallpaper.R.id.btn_download).performClick();

        AppTestSupport.runUntil(() -> !Db.Companion.sync(dao -> dao.findDownloaded(2)).isEmpty());
        DownloadInfo row = Db.Companion.sync(dao -> dao.findDownloaded(2)).get(0);
        File file = new File(row.getSourceUrl());
        assertEquals(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), file.getParentFile());
        assertTrue(file.length() > 0);
        assertEquals(page.getData().getId(), row.getId());
        AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() instanceof AdAskDialog);
        vip.stop(0);
    }

    /** The server's free-set count decides whether a paid wallpaper is set free or sends a user who isn't VIP to pay. */
    @Test
    public void paidWallpaperIsFreeOnlyWhileTheServerCountsFreeSets() throws Exception {
        HttpServer none = AppTestSupport.startServerWith("count.json", "{\"freeSets\": 0}");
        LazyWallpaperActivity detail = openDetail(2);
        BaseWallpaperView<?> page = showPage(detail, WallPaperSourceBean.RecordsBean::isPayEnable);
        page.findViewById(com.wk.wallpaper.R.id.btn_set).performClick();
        Intent pay = AppTestSupport.nextStarted(detail, WallpaperCommonWebActivity.class);
        assertTrue(pay.getStringExtra("htmlUrl").contains("/h5/pay/"));
        page.findViewById(com.wk.wallpaper.R.id.btn_download).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof VipOrAdBottomDialog);
        none.stop(0);

        HttpServer one = AppTestSupport.startServerWith("count.json", "{\"freeSets\": 1}");
        detail = openDetail(2);
        page = showPage(detail, WallPaperSourceBean.RecordsBean::isPayEnable);
        // "Set" reads the count that the page asks the server for as it opens
        Field model = LazyWallpaperActivity.class.getDeclaredField("viewModel");
        model.setAccessible(true);
        WallpaperViewModel counts = (WallpaperViewModel) model.get(detail);
        AppTestSupport.runUntil(() -> counts.wallCount.getValue() != null);
        page.findViewById(com.wk.wallpaper.R.id.btn_set).performClick();
        AppTestSupport.nextStarted(detail, StaticWallpaperSettingDelegateActivity.class);
        one.stop(0);
    }
}
