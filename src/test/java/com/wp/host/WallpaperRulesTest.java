package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.braravel.room.Db;
import com.braravel.room.data.SettingInfo;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import unnamed.WallpaperDownloader;

/** The rules the wallpaper jobs rest on: a feed's paging, and the saved settings' carousel limit. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperRulesTest {

    @Test
    public void feedStopsAfterTheServersLastPageAndStartsOverOnRefresh() throws Exception {
        AppTestSupport.startServer();
        WallPaperCommonViewModel feed = new WallPaperCommonViewModel();
        feed.getWallpaperLiveData().observeForever(list -> { });
        feed.loadWallpapers(1, 0, 12, 1, "", 1);
        AppTestSupport.runUntil(() -> feed.getWallpaperLiveData().getValue() != null);
        assertEquals(12, feed.getWallpaperLiveData().getValue().size());
        assertEquals(2, feed.getPage());

        feed.loadWallpapers(1, 12, 16, 1, "", 1);
        AppTestSupport.runUntil(() -> feed.getWallpaperLiveData().getValue().isEmpty());
        assertEquals(3, feed.getPage());

        feed.setPage(1);
        feed.loadWallpapers(1, 0, 12, 1, "", 1);
        AppTestSupport.runUntil(() -> !feed.getWallpaperLiveData().getValue().isEmpty());
    }

    /** Set wallpapers join the live wallpaper's carousel (wheel state 1) up to 30; one set after them does not. */
    @Test
    public void settingsBeyondThirtyStayOutOfTheCarousel() {
        for (int i = 0; i < 31; i++) {
            WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
            record.setId(i);
            record.setType(1);
            record.setSourceUrl("/videos/" + i + ".mp4");
            WallpaperDownloader.getInstance().saveSettingInfo(record, 1, 1);
            int saved = i + 1;
            AppTestSupport.runUntil(() -> Db.Companion.sync(dao -> dao.countSettingsByScenes(Arrays.asList(1, 2))) == saved);
        }
        List<SettingInfo> settings = Db.Companion.sync(dao -> dao.findSaved(1));
        assertEquals(30L, settings.get(0).getId());
        assertEquals(0, settings.get(0).getWheelState());
        for (SettingInfo setting : settings.subList(1, settings.size())) {
            assertEquals(1, setting.getWheelState());
        }
        assertTrue(settings.size() == 31);
    }
}
