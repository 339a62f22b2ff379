package com.wp.host;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.wk.wallpaper.realpage.middlepage.holder.ListItemHolder;
import com.wp.host.module.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @Test
    public void homeTabShowsTheServersWallpapersInItsGrid() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppTestSupport.runUntil(() -> findGrid(main.getWindow().getDecorView()) != null
                && findGrid(main.getWindow().getDecorView()).getChildCount() > 0);
        RecyclerView grid = findGrid(main.getWindow().getDecorView());
        AppTestSupport.saveScreen(main.getWindow().getDecorView(), "4-home");
        assertTrue(grid.findViewHolderForAdapterPosition(0) instanceof ListItemHolder);
    }

    private static RecyclerView findGrid(View view) {
        if (view instanceof RecyclerView && view.getId() == com.wk.wallpaper.R.id.recycler_view && view.isShown()) {
            return (RecyclerView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findGrid(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
