package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.braravel.room.Db;
import com.braravel.room.data.SettingInfo;
import com.quavetix.wallpaper.home.FakeDailyRecommendActivity;
import com.tools.base.utils.FileDownloadUtil;
import com.wk.theme.adapter.ThemeAdapter;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.chosen.fragment.ChosenDetailFragment;
import com.wk.wallpaper.realpage.chosen.fragment.ChosenWallPaperListFragment;
import com.wk.wallpaper.realpage.details.adapter.LazyWallpaperAdapter;
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel;
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter;
import com.wk.wallpaper.realpage.middlepage.data.AdapterData;
import com.wk.wallpaper.realpage.mine.newmine.MineWallpaperWatchListFragment;
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.MiddlePaper4DAdapter;
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.BasePaperHolder;
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.ListBigItemHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import unnamed.WallpaperDownloader;

/**
 * The rules the wallpaper jobs rest on: a feed's paging and how the lists take a further page, the
 * saved settings' carousel limit, and a download from a local path.
 */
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

    /** A further page of a list is told to its RecyclerView as rows inserted after the old ones. */
    @Test
    public void aFurtherPageIsAnnouncedAsRowsInsertedAfterTheOldOnes() {
        Context context = RuntimeEnvironment.getApplication();
        Map<String, List<String>> told = new LinkedHashMap<>();
        told.put("daily", toldOfSecondPage(new FakeDailyRecommendActivity.WallpaperAdapter(context, new ArrayList<>()),
                adapter -> adapter.appendRecords(records(adapter.getItemCount()))));
        told.put("watch list", toldOfSecondPage(new MineWallpaperWatchListFragment.WallpaperAdapter(1, context, new ArrayList<>()),
                adapter -> adapter.appendData(records(adapter.getItemCount()))));
        told.put("chosen list", toldOfSecondPage(new ChosenWallPaperListFragment.WallpaperAdapter(context, new ArrayList<>()),
                adapter -> adapter.appendData(records(adapter.getItemCount()))));
        told.put("collection", toldOfSecondPage(new ChosenDetailFragment.WallpaperAdapter(context, new ArrayList<>()),
                adapter -> adapter.addData(records(adapter.getItemCount()))));
        List<WallPaperSourceBean.RecordsBean> detailRecords = new ArrayList<>();
        told.put("detail", toldOfSecondPage(new LazyWallpaperAdapter(context, 1, ""), adapter -> {
            detailRecords.addAll(records(adapter.getItemCount()));
            adapter.updateRecords(detailRecords);
        }));
        told.put("themes", toldOfSecondPage(new ThemeAdapter(), adapter -> adapter.appendItems(items(adapter.getItemCount()))));
        told.put("grid", toldOfSecondPage(new MiddlePaperAdapter(context, 1), adapter -> adapter.appendItems(items(adapter.getItemCount()))));
        told.put("4d grid", toldOfSecondPage(new MiddlePaper4DAdapter(context, 1), adapter -> adapter.appendItems(items(adapter.getItemCount()), 0)));
        Map<String, List<String>> inserted = new LinkedHashMap<>();
        for (String list : told.keySet()) {
            inserted.put(list, Arrays.asList("3 inserted at 2"));
        }
        assertEquals(inserted, told);
    }

    /** The 4D grid's first row shows the list's first three wallpapers, however often it is bound. */
    @Test
    public void the4dGridsFirstRowKeepsThreeWallpapersWhenBoundAgain() {
        MiddlePaper4DAdapter adapter = new MiddlePaper4DAdapter(RuntimeEnvironment.getApplication(), 1);
        adapter.setItems(items(2));
        BasePaperHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()),
                adapter.getItemViewType(2));
        adapter.onBindViewHolder(holder, 2);
        adapter.onBindViewHolder(holder, 2);
        assertEquals(3, ((ViewGroup) ((ListBigItemHolder) holder).getBinding().getRoot()).getChildCount());
    }

    /** A local path that is not there ends the download with no file, at once or from the background. */
    @Test
    public void aLocalPathThatCannotBeCopiedEndsTheDownloadWithNoFile() {
        File target = new File(RuntimeEnvironment.getApplication().getCacheDir(), "copy.jpg");
        String missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "missing.jpg").getPath();
        List<File> ended = new ArrayList<>();
        FileDownloadUtil.downloadFile(missing, target.getPath(), "", ended::add, null);
        assertEquals(Arrays.asList((File) null), ended);
        AtomicReference<File> endedAsync = new AtomicReference<>(target);
        FileDownloadUtil.downloadFileAsync(missing, target.getPath(), "", endedAsync::set, null);
        AppTestSupport.runUntil(() -> endedAsync.get() != target);
        assertNull(endedAsync.get());
    }

    /** What the adapter tells of a page of three after a first page of two. */
    private static <A extends RecyclerView.Adapter<?>> List<String> toldOfSecondPage(A adapter, Consumer<A> appendPage) {
        appendPage.accept(adapter);
        List<String> told = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                told.add("all changed");
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                told.add(itemCount + " changed at " + positionStart);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                told.add(itemCount + " inserted at " + positionStart);
            }
        });
        appendPage.accept(adapter);
        assertEquals(5, adapter.getItemCount());
        return told;
    }

    /** Two wallpapers for a first page, three for the next. */
    private static List<WallPaperSourceBean.RecordsBean> records(int shown) {
        List<WallPaperSourceBean.RecordsBean> page = new ArrayList<>();
        for (int i = shown; i < (shown == 0 ? 2 : shown + 3); i++) {
            WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
            record.setId(i);
            record.setType(2);
            page.add(record);
        }
        return page;
    }

    /** The same pages as list items, raw so that each adapter's own item type takes them. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static ArrayList items(int shown) {
        ArrayList<AdapterData<Object>> page = new ArrayList<>();
        for (WallPaperSourceBean.RecordsBean record : records(shown)) {
            AdapterData<Object> item = new AdapterData<>();
            item.setData(record);
            item.setViewType(2);
            page.add(item);
        }
        return page;
    }
}
