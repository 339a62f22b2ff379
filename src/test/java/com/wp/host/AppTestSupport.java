package com.wp.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Binder;
import android.os.Looper;
import android.os.RemoteException;
import android.service.wallpaper.IWallpaperConnection;
import android.service.wallpaper.IWallpaperEngine;
import android.service.wallpaper.IWallpaperService;
import android.service.wallpaper.WallpaperService;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import contentserver.ContentServer;
import unnamed.DialogHelper;

/** The host's part in the tests: the content server, the main looper, and screen PNGs. */
public final class AppTestSupport {

    private static HttpServer server;

    private AppTestSupport() {
    }

    /** Starts the content server on a free port (once) and points the app at it. */
    public static synchronized void startServer() throws IOException {
        if (server == null) {
            server = ContentServer.start(0);
        }
        pointAppAt(server);
    }

    private static void pointAppAt(HttpServer running) {
        System.setProperty("wallpaper.server.url", "http://127.0.0.1:" + running.getAddress().getPort());
    }

    /**
     * Robolectric makes a new application for each test, while ARouter (started once per process)
     * keeps the first one for the pages it opens: this points it at the running test's.
     */
    public static void pointRouterAtThisApp() throws ReflectiveOperationException {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication());
    }

    /**
     * Starts a second content server whose data differs from the default in a file or more (e.g. a
     * user who is VIP): file, its JSON, and so on. It points the app at it; startServer() points it back.
     */
    public static HttpServer startServerWith(String file, String json, String... more) throws IOException {
        Path dir = Files.createTempDirectory("content");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get(ContentServer.DEFAULT_DATA_DIR))) {
            for (Path data : files) {
                Files.copy(data, dir.resolve(data.getFileName()));
            }
        }
        Files.write(dir.resolve(file), json.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i + 1 < more.length; i += 2) {
            Files.write(dir.resolve(more[i]), more[i + 1].getBytes(StandardCharsets.UTF_8));
        }
        HttpServer other = ContentServer.start(0, dir);
        pointAppAt(other);
        return other;
    }

    /**
     * The tab list of these titles, in this order: the default list's tabs and the route tabs
     * (route-tabs.json among the test resources: the second page set's, themes, 4D, AI, local).
     */
    public static String tabs(String... titles) throws IOException {
        JSONArray all = JSON.parseArray(new String(Files.readAllBytes(Paths.get(ContentServer.DEFAULT_DATA_DIR, "tabs.json")), StandardCharsets.UTF_8));
        try (InputStream route = AppTestSupport.class.getResourceAsStream("/route-tabs.json")) {
            all.addAll(JSON.parseArray(new String(route.readAllBytes(), StandardCharsets.UTF_8)));
        }
        JSONArray list = new JSONArray();
        for (String title : titles) {
            for (int i = 0; i < all.size(); i++) {
                if (title.equals(all.getJSONObject(i).getString("title"))) {
                    list.add(all.getJSONObject(i).fluentPut("index", list.size()));
                }
            }
        }
        return list.toJSONString();
    }

    private static final Map<String, HttpServer> tabServers = new HashMap<>();

    /** Starts (once for each list) a content server that serves the tabs of these titles (see tabs()), and points the app at it. */
    public static synchronized void startServerWithTabs(String... titles) throws IOException {
        String key = String.join(",", titles);
        if (!tabServers.containsKey(key)) {
            tabServers.put(key, startServerWith("tabs.json", tabs(titles)));
        }
        pointAppAt(tabServers.get(key));
    }

    /** Runs the main looper (its due and delayed tasks) until the condition holds, for up to 10 s. */
    public static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static final List<ActivityController<?>> pages = new ArrayList<>();

    /** Creates and shows a page (on the intent that the app started it with, if any), as the system does. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(type, intent).setup();
        pages.add(page);
        return page.get();
    }

    /**
     * Destroys the pages that open() made (call it @After): left alive they stay on the app's event
     * bus, where under the hidden keys every page hears the next test's events.
     */
    public static void closePages() {
        DialogHelper.dismissLoading();
        for (ActivityController<?> page : pages) {
            if (!page.get().isDestroyed()) {
                page.pause().stop().destroy();
            }
        }
        pages.clear();
        runUntil(() -> true);
    }

    /** Runs the main looper until the app starts an activity of the class; its intent (earlier ones are dropped). */
    public static Intent nextStarted(Activity activity, Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        runUntil(() -> {
            for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && type.getName().equals(next.getComponent().getClassName())) {
                    found[0] = next;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    /**
     * Attaches a live wallpaper the way the system's wallpaper manager does: it binds the service
     * and attaches an engine to it on a screen that is on. Returns the system's handle on the
     * engine; the engine is its field mEngine. Robolectric's window session makes no surface: the
     * test hands the engine its surface, then shows it (setVisibility).
     */
    public static IWallpaperEngine attachWallpaper(WallpaperService service) throws RemoteException {
        IWallpaperEngine[] attached = new IWallpaperEngine[1];
        Binder token = new Binder();
        IWallpaperConnection connection = (IWallpaperConnection) Proxy.newProxyInstance(
                AppTestSupport.class.getClassLoader(), new Class<?>[] {IWallpaperConnection.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("attachEngine")) {
                        attached[0] = (IWallpaperEngine) args[0];
                    }
                    return method.getName().equals("asBinder") ? token : null;
                });
        IWallpaperService.Stub.asInterface(service.onBind(new Intent(WallpaperService.SERVICE_INTERFACE)))
                .attach(connection, token, WindowManager.LayoutParams.TYPE_WALLPAPER, false, 1080, 1920, new Rect(),
                        Display.DEFAULT_DISPLAY, WallpaperManager.FLAG_SYSTEM, null);
        shadowOf(Looper.getMainLooper()).idle();
        // Robolectric's display never reports its committed state as on: the engine keeps its visibility
        ReflectionHelpers.setField(ReflectionHelpers.getField(attached[0], "mEngine"), "mPreserveVisible", true);
        return attached[0];
    }

    /** Draws the view as the screen shows it into target/screens/NAME.png. */
    public static void saveScreen(View view, String name) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
