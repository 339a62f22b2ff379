package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.quavetix.wallpaper.search.FakeSearchActivity;
import com.syteza.server.ctseligib.a.R;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter;
import com.wk.wallpaper.realpage.middlepage.data.AdapterData;
import com.wk.wallpaper.realpage.search.SearchResultFragment;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The second page set's search: from the 推荐 tab's search box to the server's matches, and the kept history. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FakeSearchTest {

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
    public void searchBoxOpensTheSearchPageWhichShowsTheServersMatchesAndKeepsTheHistory() throws Exception {
        MainActivity main = MinePageTest.openTab("推荐", R.id.tv_search_text);
        TextView searchText = (TextView) WallpaperListsTest.shown(main.getWindow().getDecorView(), R.id.tv_search_text);
        // the box shows the server's hot keywords in turn, the first one first
        AppTestSupport.runUntil(() -> "海浪".equals(searchText.getText().toString()));
        // The app's deferred start (2 s in) parses its kept push list, kept under a hidden key (""), the
        // key the search history is kept under in this build (a kept keyword fails it as JSON): it
        // runs before the search keeps one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        searchText.performClick();
        FakeSearchActivity page = AppTestSupport.open(FakeSearchActivity.class,
                AppTestSupport.nextStarted(main, FakeSearchActivity.class));

        // the page searches the box's keyword: the dynamic, then the static matches
        AppTestSupport.runUntil(() -> "[海浪视频, 海浪]".equals(titles(page)));
        AppTestSupport.saveScreen(page.getWindow().getDecorView(), "33-fake-search");

        // a typed keyword (the page drops a search within a second of the last, by the clock)
        Thread.sleep(1100);
        page.getBinding().getSearchInput().setText("森林");
        page.onEditorAction(page.getBinding().getSearchInput(), EditorInfo.IME_ACTION_SEARCH, null);
        AppTestSupport.runUntil(() -> "[森林]".equals(titles(page)));

        // the next search page shows the history, newest first (its hidden separator is "", so the
        // keywords come back as their characters)
        FakeSearchActivity next = AppTestSupport.open(FakeSearchActivity.class, null);
        AppTestSupport.runUntil(() -> next.getBinding().historyView.getVisibility() == View.VISIBLE);
        StringBuilder history = new StringBuilder();
        for (int i = 0; i < next.getBinding().historyTagFlowLayout.getChildCount(); i++) {
            history.append(((TextView) next.getBinding().historyTagFlowLayout.getChildAt(i).findViewById(R.id.tvTag)).getText());
        }
        assertEquals("森林海浪", history.toString());
    }

    /** The titles that the page's result pages show, dynamic then static. */
    private static String titles(FakeSearchActivity page) {
        List<String> titles = new ArrayList<>();
        for (Fragment result : page.getSupportFragmentManager().getFragments()) {
            if (result instanceof SearchResultFragment && result.getView() != null) {
                RecyclerView grid = result.getView().findViewById(com.wk.wallpaper.R.id.recycler_view);
                for (AdapterData<?> item : ((MiddlePaperAdapter) grid.getAdapter()).getItems()) {
                    titles.add(((WallPaperSourceBean.RecordsBean) item.getData()).getTitle());
                }
            }
        }
        return titles.toString();
    }
}
