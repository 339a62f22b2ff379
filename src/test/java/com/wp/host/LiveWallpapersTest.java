package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.opengl.GLSurfaceView;
import android.os.Looper;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.braravel.room.Db;
import com.cf.unity3dwallpaper.service.Unity3DWallpaperService;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;
import com.tools.base.sdk.WallpaperCommonWebActivity;
import com.wk.wallpaper.bean.WallPaperSourceBean;
import com.wk.wallpaper.realpage.home.HomeFragment;
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter;
import com.wk.wallpaper.realpage.middlepage.data.AdapterData;
import com.wk.wallpaper.realpage.mine.newmine.MineFrg;
import com.wk.wallpaper.realpage.wallpaper4d.activity.Preview4dActivity;
import com.wk.wallpaper.realpage.wallpaper4d.activity.TouchPreviewActivity;
import com.wk.wallpaper.realpage.wallpaper4d.activity.UnityPreviewActivity;
import com.wk.wallpaper.realpage.wallpaper4d.fragment.Lazy4DFrg;
import com.wk.wallpaper.realpage.wallpaper4d.view.BaseUnityContentView;
import com.wk.wallpaper.view.LoadingDialog;
import com.wk.wallpaper.touch.TouchWallpaperService;
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity;
import com.wk.wallpapersdk.activity.StaticWallpaperSettingDelegateActivity;
import com.wk.wallpapersdk.service.VideoWallpaperService;
import com.wp.host.module.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import contentserver.ContentServer;

import unnamed.LiveWallpaperHelper;
import unnamed.MuteSettings;
import unnamed.NetworkUtil;
import unnamed.PreviewRepository;
import unnamed.WallpaperDownloader;
import unnamed.Wp3DItemRepository;

/** The live wallpapers: the 4D tab, the touch, Unity and 4D preview pages, and the wallpaper services. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LiveWallpapersTest {

    @Before
    public void startServer() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.pointRouterAtThisApp();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    /** Selects the main screen's tab whose page is of the type, once the tabs are in; the page, or null. */
    static Fragment selectTab(MainActivity main, Class<?> type) {
        TabLayout tabs = main.findViewById(R.id.tab_view);
        if (tabs.getVisibility() != View.VISIBLE) {
            return null;
        }
        FragmentStatePagerAdapter pages = (FragmentStatePagerAdapter) ((ViewPager) main.findViewById(R.id.view_pager)).getAdapter();
        for (int i = 0; i < pages.getCount(); i++) {
            if (type.isInstance(pages.getItem(i))) {
                tabs.getTabAt(i).select();
                return pages.getItem(i);
            }
        }
        return null;
    }

    /** The page asks the system to set the service as the live wallpaper, through the setting delegate. */
    private static void assertSetsLiveWallpaper(Activity page, Class<?> service) {
        Intent delegate = AppTestSupport.nextStarted(page, LiveWallpaperSettingDelegateActivity.class);
        Activity setting = AppTestSupport.open(LiveWallpaperSettingDelegateActivity.class, delegate);
        Intent system = shadowOf(setting).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, system.getAction());
        assertEquals(new ComponentName(page, service.getName()),
                system.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    /**
     * The video wallpaper plays the video that the set path stored once it is shown, and the next
     * one that the set path stores (its start command), also after a preview's engine has come and gone. Its GL renderer, which would take the
     * double tap to the next saved video, is not made: the engine asks for a system service by a
     * hidden name (getSystemService("") is null) and throws as it gets its surface.
     */
    @Test
    public void videoEnginePlaysTheStoredVideoAndTheNextOneStored() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        String first = savedVideo(app, 1, "first.mp4");
        String second = savedVideo(app, 2, "second.mp4");
        MuteSettings.setWallpaperPath(first, app);
        shadowOf(app).grantPermissions(Manifest.permission.SET_WALLPAPER_COMPONENT);
        WallpaperManager.getInstance(app).setWallpaperComponent(new ComponentName(app, VideoWallpaperService.class));

        ServiceController<VideoWallpaperService> service = Robolectric.buildService(VideoWallpaperService.class).create();
        IWallpaperEngine system = AppTestSupport.attachWallpaper(service.get());
        WallpaperService.Engine engine = ReflectionHelpers.getField(system, "mEngine");
        try {
            engine.onSurfaceCreated(engine.getSurfaceHolder());
        } catch (RuntimeException hiddenServiceName) {
            // the ActivityManager it asks for by a hidden name is null
        }
        system.setVisibility(true);
        assertPlaying(engine, first);
        // a second engine, as the system's preview makes, comes and goes
        AppTestSupport.attachWallpaper(service.get()).destroy();
        shadowOf(Looper.getMainLooper()).idle();

        LiveWallpaperHelper.setWallpaperPath(second, app);
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        assertPlaying(engine, second);
    }

    /** A video the user set before: its Room row (a video's type, 1) and the size of its frames. */
    private static String savedVideo(Application app, int id, String name) {
        String path = new File(app.getFilesDir(), name).getAbsolutePath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION, "0");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "720");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1280");
        WallPaperSourceBean.RecordsBean record = new WallPaperSourceBean.RecordsBean();
        record.setId(id);
        record.setType(1);
        record.setSourceUrl(path);
        WallpaperDownloader.getInstance().saveSettingInfo(record, 1, 1);
        AppTestSupport.runUntil(() -> Db.Companion.sync(dao -> dao.findSaved(1)).size() == id);
        return path;
    }

    /** The video engine's player has the video as its source. */
    private static void assertPlaying(WallpaperService.Engine engine, String path) {
        MediaPlayer player = ReflectionHelpers.getField(ReflectionHelpers.getField(engine, "player"), "mediaPlayer");
        AppTestSupport.runUntil(() -> DataSource.toDataSource(path).equals(shadowOf(player).getDataSource()));
    }

    /**
     * The home grid's touch wallpaper opens the touch preview (its own route is hidden, so through
     * the preview's plain route); a VIP user's set selects the touch live wallpaper, whose engine
     * then runs its GL surface and takes touches.
     */
    @Test
    public void touchPreviewSetsTheTouchWallpaperAndItsEngineRuns() throws Exception {
        HttpServer vip = AppTestSupport.startServerWith("exchange.json", "{\"exchangeMember\": true, \"validEndTime\": \"2099-12-31\"}");
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        AppTestSupport.runUntil(() -> selectTab(main, MineFrg.class) != null && NetworkUtil.isVip());
        RecyclerView[] grid = new RecyclerView[1];
        AppTestSupport.runUntil(() -> selectTab(main, HomeFragment.class) != null
                && (grid[0] = WallpaperListsTest.shown(main.getWindow().getDecorView(), com.wk.wallpaper.R.id.recycler_view)) != null
                && grid[0].getChildCount() > 0);
        List<AdapterData<Object>> items = ((MiddlePaperAdapter) grid[0].getAdapter()).getItems();
        int touch = 0;
        while (!(items.get(touch).getData() instanceof WallPaperSourceBean.RecordsBean)
                || ((WallPaperSourceBean.RecordsBean) items.get(touch).getData()).getType() != 20) {
            touch++;
        }
        WallPaperSourceBean.RecordsBean record = (WallPaperSourceBean.RecordsBean) items.get(touch).getData();
        ARouter.getInstance().build("/wallpaper/touchPreview").withSerializable("wallpaperRecord", record).navigation(main);

        Intent open = AppTestSupport.nextStarted(main, TouchPreviewActivity.class);
        TouchPreviewActivity preview = AppTestSupport.open(TouchPreviewActivity.class, open);
        assertEquals(1012L, preview.wallpaperRecord.getId());
        AppTestSupport.saveScreen(preview.getWindow().getDecorView(), "8-touch-preview");
        preview.getBinding().btnSetWallpaper.performClick();
        assertSetsLiveWallpaper(preview, TouchWallpaperService.class);
        vip.stop(0);

        TouchWallpaperService service = Robolectric.buildService(TouchWallpaperService.class).create().get();
        IWallpaperEngine system = AppTestSupport.attachWallpaper(service);
        WallpaperService.Engine engine = ReflectionHelpers.getField(system, "mEngine");
        engine.onSurfaceCreated(engine.getSurfaceHolder());
        system.setVisibility(true);
        assertTrue(ReflectionHelpers.getField(engine, "surface") instanceof GLSurfaceView);
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
    }

    /**
     * The server's gravity wallpapers, handed on as the interactive page's Unity list hands them
     * (that page can't run: its tab colours are hidden strings), open in the Unity preview, which
     * fetches and unpacks the scene's assets and sets the Unity live wallpaper.
     */
    @Test
    public void unityPreviewLoadsTheSceneAndSetsTheUnityWallpaper() throws Exception {
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        boolean[] loaded = new boolean[1];
        Wp3DItemRepository.INSTANCE.load(12, list -> {
            Wp3DItemRepository.INSTANCE.setItems(list);
            loaded[0] = list.size() == 2;
            return kotlin.Unit.INSTANCE;
        }, () -> kotlin.Unit.INSTANCE);
        AppTestSupport.runUntil(() -> loaded[0]);
        ARouter.getInstance().build("/wallpaper/unityPreview").withInt("initialPosition", 0).withInt("styleType", 12).navigation(main);

        Intent open = AppTestSupport.nextStarted(main, UnityPreviewActivity.class);
        UnityPreviewActivity preview = AppTestSupport.open(UnityPreviewActivity.class, open);
        BaseUnityContentView[] page = new BaseUnityContentView[1];
        AppTestSupport.runUntil(() -> (page[0] = preview.findViewById(com.wk.wallpaper.R.id.unity_content_view)) != null
                && page[0].getAssetReady());
        AppTestSupport.saveScreen(preview.getWindow().getDecorView(), "9-unity-preview");
        page[0].findViewById(com.wk.wallpaper.R.id.ll_setting).performClick();
        assertSetsLiveWallpaper(preview, Unity3DWallpaperService.class);
    }

    /**
     * Taps the 4D wallpaper (1011, the list's 11th) in the 4D grid, which hands it on for the
     * preview (its own route is hidden, so ARouter refuses it), and opens the preview through its
     * plain route, as the other lists open it.
     */
    private static Preview4dActivity open4dPreview(MainActivity main, RecyclerView grid) {
        grid.scrollToPosition(10);
        AppTestSupport.runUntil(() -> grid.findViewHolderForAdapterPosition(10) != null);
        try {
            grid.findViewHolderForAdapterPosition(10).itemView.findViewById(com.wk.wallpaper.R.id.card_layout).performClick();
        } catch (HandlerException refusedHiddenRoute) {
            // the list's preview route is a hidden string
        }
        ARouter.getInstance().build("/wallpaper/preview4dActivity").withString("id", "1011").navigation(main);
        Intent open = AppTestSupport.nextStarted(main, Preview4dActivity.class);
        return AppTestSupport.open(Preview4dActivity.class, open);
    }

    /** The 4D grid of the main screen's 4D tab, once it shows the server's wallpapers. */
    private static RecyclerView open4dTab(MainActivity main) {
        Fragment[] tab = new Fragment[1];
        AppTestSupport.runUntil(() -> (tab[0] = selectTab(main, Lazy4DFrg.class)) != null);
        RecyclerView[] grid = new RecyclerView[1];
        AppTestSupport.runUntil(() -> (grid[0] = WallpaperListsTest.shown(tab[0].getView(), com.wk.wallpaper.R.id.recycler_view)) != null
                && grid[0].getChildCount() > 2);
        return grid[0];
    }

    /** A paid 4D wallpaper sends a user who is not VIP to the pay page instead of setting it. */
    @Test
    public void paidFourDWallpaperSendsAUserWhoIsNotVipToPay() throws Exception {
        String wallpapers = new String(Files.readAllBytes(Paths.get(ContentServer.DEFAULT_DATA_DIR, "wallpapers.json")), StandardCharsets.UTF_8);
        HttpServer paid = AppTestSupport.startServerWith("wallpapers.json", wallpapers.replaceFirst(
                "(?s)(\"type\": 10,.*?\"payEnable\": )false", "$1true"), "tabs.json", AppTestSupport.tabs("4D"));
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        Preview4dActivity preview = open4dPreview(main, open4dTab(main));
        while (shadowOf(preview).getNextStartedActivity() != null) {
            // the pages the start opened before
        }
        preview.findViewById(com.wk.wallpaper.R.id.btn_set).performClick();
        Intent pay = AppTestSupport.nextStarted(preview, WallpaperCommonWebActivity.class);
        assertTrue(pay.getStringExtra("htmlUrl").contains("/h5/pay/"));
        paid.stop(0);
    }

    /** A 4D wallpaper whose layers the server does not have: the preview's loading closes. */
    @Test
    public void fourDPreviewClosesItsLoadingWhenTheServerHasNoLayers() throws Exception {
        String wallpapers = new String(Files.readAllBytes(Paths.get(ContentServer.DEFAULT_DATA_DIR, "wallpapers.json")), StandardCharsets.UTF_8);
        HttpServer noLayers = AppTestSupport.startServerWith("wallpapers.json", wallpapers.replace("\"layerUrl\"", "\"otherUrl\""),
                "tabs.json", AppTestSupport.tabs("4D"));
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        open4dPreview(main, open4dTab(main));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof LoadingDialog);
        AppTestSupport.runUntil(() -> !loading.isShowing());
        noLayers.stop(0);
    }

    /**
     * The 4D tab lists the server's wallpapers (its first three side by side); the 4D preview page
     * loads the wallpaper's layers from the server into its cache, shows them on the 4D renderer,
     * and its set puts the wallpaper's picture on the screens.
     */
    @Test
    public void fourDTabListsTheServersWallpapersAndThePreviewLoadsTheLayers() throws Exception {
        AppTestSupport.startServerWithTabs("首页", "4D", "我的");
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        RecyclerView grid = open4dTab(main);
        AppTestSupport.saveScreen(main.getWindow().getDecorView(), "10-4d");
        assertEquals(12, grid.getAdapter().getItemCount());
        assertEquals(3, ((ViewGroup) grid.findViewHolderForAdapterPosition(2).itemView).getChildCount());

        Preview4dActivity preview = open4dPreview(main, grid);
        ViewGroup content = preview.findViewById(com.wk.wallpaper.R.id.fl_content);
        AppTestSupport.runUntil(() -> content.getChildCount() > 0);
        for (String layer : new String[] {"3e2723", "8d6e63", "d7ccc8"}) {
            // PreviewRepository's name for a layer: its url without the first character
            String url = System.getProperty("wallpaper.server.url") + "/img/" + layer + "/720x1280.png";
            assertTrue(new File(new File(PreviewRepository.Companion.getCacheDir2(), "91011"), url.substring(1)).length() > 0);
        }
        AppTestSupport.saveScreen(preview.getWindow().getDecorView(), "11-4d-preview");

        preview.findViewById(com.wk.wallpaper.R.id.btn_set).performClick();
        AppTestSupport.nextStarted(preview, StaticWallpaperSettingDelegateActivity.class);
    }
}
