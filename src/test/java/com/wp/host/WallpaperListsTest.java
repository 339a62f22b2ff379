package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.wk.wallpaper.realpage.chosen.ChosenDetailActivity;
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter;
import com.wk.wallpaper.realpage.middlepage.data.AdapterData;
import com.wk.wallpaper.realpage.middlepage.holder.ListItemHolder;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The wallpaper lists of the main screen's tabs, from the server. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperListsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Test
    public void homeTabShowsTheServersWallpapersInItsGrid() throws Exception {
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        AppTestSupport.runUntil(() -> findGrid(main.getWindow().getDecorView()) != null
                && findGrid(main.getWindow().getDecorView()).getChildCount() > 0);
        RecyclerView grid = findGrid(main.getWindow().getDecorView());
        AppTestSupport.saveScreen(main.getWindow().getDecorView(), "4-home");
        assertTrue(grid.findViewHolderForAdapterPosition(0) instanceof ListItemHolder);

        // the server's 12 wallpapers, with an ad slot (3) and a banner ad (12) after the 4th and the last
        StringBuilder types = new StringBuilder();
        for (AdapterData<Object> item : ((MiddlePaperAdapter) grid.getAdapter()).getItems()) {
            types.append(item.getViewType()).append(' ');
        }
        assertEquals("2 2 2 3 12 2 2 2 2 2 2 2 3 12", types.toString().trim());
    }

    @Test
    public void chosenTabShowsTheCollectionsAndACollectionsGrid() throws Exception {
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.tab_view);
        AppTestSupport.runUntil(() -> tabs.getVisibility() == View.VISIBLE);
        tabs.getTabAt(2).select();
        View decor = main.getWindow().getDecorView();
        AppTestSupport.runUntil(() -> {
            RecyclerView strip = shown(decor, com.wk.wallpaper.R.id.rv_collections);
            RecyclerView grid = findGrid(decor);
            return strip != null && strip.getChildCount() > 0 && grid != null && grid.getChildCount() > 0;
        });
        AppTestSupport.saveScreen(decor, "5-chosen");

        RecyclerView strip = shown(decor, com.wk.wallpaper.R.id.rv_collections);
        strip.getChildAt(0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChosenDetailActivity.class.getName(), next.getComponent().getClassName());
        ChosenDetailActivity detail = AppTestSupport.open(ChosenDetailActivity.class, next);
        AppTestSupport.runUntil(() -> findGrid(detail.getWindow().getDecorView()) != null
                && findGrid(detail.getWindow().getDecorView()).getChildCount() > 0);
        AppTestSupport.saveScreen(detail.getWindow().getDecorView(), "6-chosen-collection");
        assertEquals(5, findGrid(detail.getWindow().getDecorView()).getAdapter().getItemCount());
    }

    /** A server with one wallpaper category: the wallpaper tab shows its label and its page. */
    @Test
    public void wallpaperTabShowsASingleCategoryOnItsOnePage() throws Exception {
        HttpServer oneCategory = AppTestSupport.startServerWith("categories.json", "[{\"id\": 1, \"name\": \"推荐\"}]");
        try {
            MainActivity main = AppTestSupport.open(MainActivity.class, null);
            TabLayout tabs = main.findViewById(R.id.tab_view);
            AppTestSupport.runUntil(() -> tabs.getVisibility() == View.VISIBLE);
            tabs.getTabAt(1).select();
            View decor = main.getWindow().getDecorView();
            AppTestSupport.runUntil(() -> {
                RecyclerView labels = shown(decor, com.wk.wallpaper.R.id.label_list);
                return labels != null && labels.getChildCount() == 1;
            });
            View feeds = (View) shown(decor, com.wk.wallpaper.R.id.label_list).getParent().getParent();
            ViewPager2 pages = feeds.findViewById(com.wk.wallpaper.R.id.view_pager);
            assertEquals(0, pages.getCurrentItem());
        } finally {
            oneCategory.stop(0);
            AppTestSupport.startServer();
        }
    }

    /** The shown wallpaper grid of the screen. */
    private static RecyclerView findGrid(View root) {
        return shown(root, com.wk.wallpaper.R.id.recycler_view);
    }

    /** The first shown view with the id under the root (pages that are not shown keep theirs). */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(View root, int id) {
        if (root.getId() == id && root.isShown()) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = shown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
