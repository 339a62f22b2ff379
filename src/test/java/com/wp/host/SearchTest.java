package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.details.view.real.LazyWallpaperActivity;
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter;
import com.wk.wallpaper.realpage.middlepage.data.AdapterData;
import com.wk.wallpaper.realpage.search.SearchActivity;
import com.wk.wallpaper.realpage.search.SearchResultFragment;
import com.wk.wallpaper.realpage.search.vm.SearchViewModel;
import com.wk.wallpaper.view.SearchBar;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

import unnamed.EventTracker2;
import unnamed.ListCache;
import unnamed.StringDecryptor;

/** The search: the home tab's search bar, the search page's result pages, hot keywords and history, and its search bar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchTest {

    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    /**
     * The home tab's search bar opens the search page. The page itself stops as it is made: its tab
     * styles colour the tabs with hidden colour strings (Color.parseColor("") throws), as do the hot
     * keywords' items; the tests below run its parts as it holds them.
     */
    @Test
    public void homeSearchBarOpensTheSearchPage() {
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        AppTestSupport.runUntil(() -> WallpaperListsTest.shown(main.getWindow().getDecorView(), com.wk.wallpaper.R.id.tv_search) != null);
        WallpaperListsTest.shown(main.getWindow().getDecorView(), com.wk.wallpaper.R.id.tv_search).performClick();
        AppTestSupport.nextStarted(main, SearchActivity.class);
    }

    /**
     * The search page's two result pages, as it holds them (dynamic 1, static 2), hear the keyword
     * under the key it posts it by (a hidden text and the page's hash) and show the server's
     * matches; a result opens the detail page on them.
     */
    @Test
    public void resultPagesShowTheMatchesOfTheirType() {
        AppCompatActivity host = AppTestSupport.open(AppCompatActivity.class, null);
        FrameLayout dynamic = new FrameLayout(host);
        dynamic.setId(1);
        FrameLayout stat = new FrameLayout(host);
        stat.setId(2);
        FrameLayout root = new FrameLayout(host);
        root.addView(dynamic);
        root.addView(stat);
        host.setContentView(root);
        host.getSupportFragmentManager().beginTransaction()
                .add(1, SearchResultFragment.Companion.newInstance(1))
                .add(2, SearchResultFragment.Companion.newInstance(2))
                .commitNow();

        EventTracker2.post(StringDecryptor.decrypt("") + host.hashCode(), "海浪");

        assertEquals("[海浪视频]", titles(dynamic));
        assertEquals("[海浪]", titles(stat));
        RecyclerView grid = stat.findViewById(com.wk.wallpaper.R.id.recycler_view);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(com.wk.wallpaper.R.id.card_layout).performClick();
        AppTestSupport.nextStarted(host, LazyWallpaperActivity.class);
        assertEquals("海浪", ListCache.getWallpaperList().get(0).getTitle());
    }

    private static String titles(FrameLayout page) {
        RecyclerView grid = page.findViewById(com.wk.wallpaper.R.id.recycler_view);
        AppTestSupport.runUntil(() -> grid.getChildCount() > 0);
        List<String> titles = new ArrayList<>();
        for (AdapterData<?> item : ((MiddlePaperAdapter) grid.getAdapter()).getItems()) {
            titles.add(((WallPaperSourceBean.RecordsBean) item.getData()).getTitle());
        }
        return titles.toString();
    }

    /**
     * The page's view model: the hot keywords from the server (its most liked titles), and the
     * searched keywords kept on the device, newest first, for the next search page. The kept
     * history's separator is a hidden string (""), so it comes back as the keywords' characters.
     */
    @Test
    public void hotKeywordsComeFromTheServerAndTheHistoryIsKept() {
        SearchViewModel page = new SearchViewModel();
        page.requestKeywords();
        AppTestSupport.runUntil(() -> page.getKeywords().getValue() != null);
        assertEquals("[海浪, 森林, 海浪视频, 雨夜, 极光视频, 星空, 立体山川, 樱花, 紫雾, 触摸水波]", page.getKeywords().getValue().toString());

        page.addHistory("海浪");
        page.addHistory("森林");
        SearchViewModel next = new SearchViewModel();
        next.loadHistory();
        assertEquals("森林海浪", String.join("", next.getHistory()));
    }

    @Test
    public void searchBarSearchesTheTextOrTheHintButNotThePlaceholder() {
        AppCompatActivity host = AppTestSupport.open(AppCompatActivity.class, null);
        SearchBar bar = new SearchBar(host);
        List<String> searched = new ArrayList<>();
        bar.setListener(new SearchBar.SearchListener() {
            @Override
            public void onSearch(String key, int type) {
                searched.add(key + "/" + type);
            }

            @Override
            public void onTextCleared() {
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onCancel() {
            }
        });

        // an empty keyword with the placeholder hint searches nothing, and leaves the action to the editor
        assertFalse(bar.onEditorAction(bar.editText, EditorInfo.IME_ACTION_SEARCH, null));
        bar.editText.setHint("星空");
        assertTrue(bar.onEditorAction(bar.editText, EditorInfo.IME_ACTION_SEARCH, null));
        bar.setEditText("  森林 ");
        assertTrue(bar.onEditorAction(bar.editText, EditorInfo.IME_ACTION_SEARCH, null));
        assertFalse(bar.onEditorAction(bar.editText, EditorInfo.IME_ACTION_DONE, null));

        assertEquals("[星空/2, 森林/2]", searched.toString());
    }
}
