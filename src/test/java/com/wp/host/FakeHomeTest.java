package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.quavetix.wallpaper.ai.FakeAIResultActivity;
import com.quavetix.wallpaper.home.FakeDailyRecommendActivity;
import com.syteza.server.ctseligib.a.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;

import unnamed.ListCache;

import static org.robolectric.Shadows.shadowOf;

/** The second page set's tabs (their routes from the server's tab list): home, curated, static, 4D and AI creation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FakeHomeTest {

    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServerWithTabs("推荐", "精选集", "静态", "4D动态", "AI创作");
        AppTestSupport.pointRouterAtThisApp();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    /** Waits until the shown list of the id (on the main screen: on the selected tab's page) has items, and returns it. */
    static RecyclerView filled(Activity screen, int id) {
        AppTestSupport.runUntil(() -> {
            RecyclerView list = WallpaperListsTest.shown(MinePageTest.shownPart(screen), id);
            return list != null && list.getChildCount() > 0;
        });
        return WallpaperListsTest.shown(MinePageTest.shownPart(screen), id);
    }


    @Test
    public void homeGridFromTheServerOpensTheDetailPageOfTheTappedWallpaper() throws Exception {
        MainActivity main = MinePageTest.openTab("推荐", R.id.tv_search_text);
        RecyclerView grid = filled(main, R.id.rv_grid_paper_list);
        AppTestSupport.saveScreen(main.getWindow().getDecorView(), "34-fake-home");
        MiddlePaperAdapter adapter = (MiddlePaperAdapter) grid.getAdapter();
        int position = 0;
        while (!(adapter.getItems().get(position).getData() instanceof WallPaperSourceBean.RecordsBean)) {
            position++;
        }
        WallPaperSourceBean.RecordsBean tapped = (WallPaperSourceBean.RecordsBean) adapter.getItems().get(position).getData();
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(com.wk.wallpaper.R.id.card_layout).performClick();

        Intent intent = AppTestSupport.nextStarted(main, LazyWallpaperActivity.class);
        int index = intent.getIntExtra("lastPagePosition", -1);
        assertEquals(tapped.getId(), ListCache.getWallpaperList().get(index).getId());
        LazyWallpaperActivity detail = AppTestSupport.open(LazyWallpaperActivity.class, intent);
        AppTestSupport.runUntil(() -> detail.getBinding().recyclerView.getChildCount() > 0);
    }

    @Test
    public void curatedTabOpensTheDailyRecommendGrid() throws Exception {
        MainActivity main = MinePageTest.openTab("精选集", R.id.iv_top);
        filled(main, R.id.list);
        AppTestSupport.saveScreen(main.getWindow().getDecorView(), "35-fake-chosen");
        WallpaperListsTest.shown(MinePageTest.shownPart(main), R.id.iv_top).performClick();
        FakeDailyRecommendActivity daily = AppTestSupport.open(FakeDailyRecommendActivity.class,
                AppTestSupport.nextStarted(main, FakeDailyRecommendActivity.class));
        RecyclerView grid = filled(daily, R.id.rv_wallpaper);
        AppTestSupport.saveScreen(daily.getWindow().getDecorView(), "36-fake-daily");
        grid.getChildAt(0).performClick();
        AppTestSupport.nextStarted(daily, LazyWallpaperActivity.class);
    }

    @Test
    public void staticAnd4dTabsShowTheServersLists() throws Exception {
        MainActivity main = MinePageTest.openTab("静态", R.id.fl_content);
        filled(main, R.id.rv_grid_paper_list);
        AppTestSupport.saveScreen(main.getWindow().getDecorView(), "37-fake-static");
        MainActivity fourD = MinePageTest.openTab("4D动态", R.id.rv_horizontal_list);
        filled(fourD, com.wk.wallpaper.R.id.recycler_view);
        AppTestSupport.saveScreen(fourD.getWindow().getDecorView(), "38-fake-4d");
    }

    @Test
    public void aiCreationResultIsSavedToTheGallery() throws Exception {
        MainActivity main = MinePageTest.openTab("AI创作", R.id.et_content);
        filled(main, R.id.rv_style);
        ((EditText) WallpaperListsTest.shown(MinePageTest.shownPart(main), R.id.et_content)).setText("星空下的小镇");
        AppTestSupport.saveScreen(main.getWindow().getDecorView(), "39-fake-ai");
        WallpaperListsTest.shown(MinePageTest.shownPart(main), R.id.btn_generate).performClick();

        FakeAIResultActivity result = AppTestSupport.open(FakeAIResultActivity.class,
                AppTestSupport.nextStarted(main, FakeAIResultActivity.class));
        // the server's picture for the prompt, then its download to the phone's pictures
        AppTestSupport.runUntil(() -> result.findViewById(R.id.loading_view).getVisibility() == View.GONE);
        AppTestSupport.saveScreen(result.getWindow().getDecorView(), "40-fake-ai-result");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        result.findViewById(R.id.tv_download).performClick();
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "wallpaper");
        AppTestSupport.runUntil(() -> dir.listFiles() != null && dir.listFiles().length == 1 && dir.listFiles()[0].length() > 0);
        assertTrue(dir.listFiles()[0].getName().endsWith(".jpg"));
    }
}
