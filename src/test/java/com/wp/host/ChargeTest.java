package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.braravel.room.Db;
import com.sun.net.httpserver.HttpServer;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.charge.ChargeAnimationActivity;
import com.wk.wallpaper.realpage.charge.ChargeListActivity;
import com.wk.wallpaper.realpage.charge.ChargeReceiver;
import com.wk.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel;
import com.wk.wallpaper.realpage.setting.LazySettingActivity;
import com.wk.wallpaper.view.BaseWallpaperView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowSettings;

import unnamed.MuteSettings;
import unnamed.NetworkUtil;
import unnamed.StringDecryptor;

/** The charging animation: picked in the charge list, shown when the phone is plugged in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChargeTest {

    /**
     * The receiver is registered once per process (a static flag), while Robolectric makes an
     * application per test: clear the flag so that this test's start registers it.
     */
    @BeforeClass
    public static void forgetEarlierApplications() {
        ChargeReceiver.Companion.setRegistered(false);
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Test
    public void chargeBroadcastShowsTheAnimationPickedInTheChargeList() throws Exception {
        // a user who is VIP (by the server's data), who allows drawing over other apps and the storage
        HttpServer vip = AppTestSupport.startServerWith("exchange.json", "{\"exchangeMember\": true, \"validEndTime\": \"2099-12-31\"}");
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

        Activity settings = AppTestSupport.open(LazySettingActivity.class,
                MinePageTest.tap(MinePageTest.openMine(), com.wk.wallpaper.R.id.iv_setting, LazySettingActivity.class));
        ChargeListActivity charge = AppTestSupport.open(ChargeListActivity.class,
                MinePageTest.tap(settings, com.wk.wallpaper.R.id.ll_charge, ChargeListActivity.class));
        AppTestSupport.runUntil(() -> {
            RecyclerView list = WallpaperListsTest.shown(charge.getWindow().getDecorView(), com.wk.wallpaper.R.id.recycler_view);
            return list != null && list.getChildCount() > 0;
        });
        RecyclerView grid = WallpaperListsTest.shown(charge.getWindow().getDecorView(), com.wk.wallpaper.R.id.recycler_view);
        AppTestSupport.saveScreen(charge.getWindow().getDecorView(), "16-charge-list");
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(com.wk.wallpaper.R.id.card_layout).performClick();

        LazyWallpaperActivity detail = AppTestSupport.open(LazyWallpaperActivity.class, AppTestSupport.nextStarted(charge, LazyWallpaperActivity.class));
        AppTestSupport.runUntil(() -> detail.getBinding().recyclerView.getChildCount() > 0 && NetworkUtil.isVip());
        BaseWallpaperView<?> page = (BaseWallpaperView<?>) detail.getBinding().recyclerView.getChildAt(0);
        WallPaperSourceBean.RecordsBean picked = page.getData();
        page.findViewById(com.wk.wallpaper.R.id.btn_set).performClick();
        AppTestSupport.runUntil(() -> !MuteSettings.getSavedRecordId(detail).isEmpty()
                && !Db.Companion.sync(dao -> dao.findSaved(picked.getType())).isEmpty());
        vip.stop(0);

        // the receiver listens under its hidden actions ("")
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(StringDecryptor.decrypt("")));
        Intent[] started = new Intent[1];
        AppTestSupport.runUntil(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && started[0].getComponent().getClassName().equals(ChargeAnimationActivity.class.getName()));
        // the saved record, read back from the database by its file's key (the page's display view then
        // asks for the display service by a hidden name, which is null, and stops there)
        WallPaperSourceBean.RecordsBean shown = (WallPaperSourceBean.RecordsBean) started[0].getSerializableExtra(ChargeAnimationActivity.EXTRA_RECORD);
        assertEquals(picked.getId(), shown.getId());
        assertEquals(MuteSettings.getSavedRecordId(detail), shown.getSourceUrl());
    }

    /** A server with no charge categories: the charge list stays open, empty. */
    @Test
    public void chargeListOpensEmptyWithoutCategories() throws Exception {
        HttpServer noCategories = AppTestSupport.startServerWith("categories.json", "[]");
        try {
            ChargeListActivity charge = AppTestSupport.open(ChargeListActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), ChargeListActivity.class));
            LazyHomeViewModel categories = new ViewModelProvider(charge).get(LazyHomeViewModel.class);
            AppTestSupport.runUntil(() -> categories.getCategoryLiveData().getValue() != null);
            assertTrue(charge.getCategories().isEmpty());
            assertFalse(charge.isFinishing());
        } finally {
            noCategories.stop(0);
            AppTestSupport.startServer();
        }
    }
}
