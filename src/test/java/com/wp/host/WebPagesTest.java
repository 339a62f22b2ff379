package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tools.base.sdk.CustomWebInterface;
import com.wp.host.module.fuli.SceneSdkWebFragment;
import com.wp.host.module.main.MainActivity;
import com.wp.host.module.main.dialog.NewUserWallpaperActivity;
import com.xiang.yun.major.adcore.web.XYSdkWebView;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import unnamed.NetworkUtil;
import unnamed.StringDecryptor;
import unnamed.VipState;

/**
 * The server's web tab: its page loads in the SDK's web view with the app's JavaScript bridge, and
 * what the page asks through the bridge (a purchase, the membership, a sign-in, the new user's
 * wallpaper page) runs through the app.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WebPagesTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AppTestSupport.startServer();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Before
    public void pointRouterAtThisApp() throws Exception {
        AppTestSupport.pointRouterAtThisApp();
    }

    /** Opens the main screen, taps the web tab and waits for its page. */
    private static SceneSdkWebFragment openWebTab() {
        MainActivity main = AppTestSupport.open(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.tab_view);
        AppTestSupport.runUntil(() -> tabs.getVisibility() == View.VISIBLE);
        ViewPager pager = main.findViewById(R.id.view_pager);
        int web = -1;
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(i) instanceof SceneSdkWebFragment) {
                web = i;
            }
        }
        tabs.getTabAt(web).select();
        SceneSdkWebFragment page = (SceneSdkWebFragment)
                ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(web);
        AppTestSupport.runUntil(() -> page.webView != null);
        return page;
    }

    private static CustomWebInterface bridge(XYSdkWebView view) {
        return (CustomWebInterface) shadowOf(view).getJavascriptInterface(XYSdkWebView.INTERFACE_NAME);
    }

    /** Calls a bridge method as the page does and waits for its answer. */
    private static JSONObject answer(java.util.function.BiConsumer<JSONObject, wendu.dsbridge.CompletionHandler<Object>> call,
                                     JSONObject args) throws Exception {
        List<Object> answers = new ArrayList<>();
        call.accept(args, answers::add);
        AppTestSupport.runUntil(() -> !answers.isEmpty());
        return new JSONObject(String.valueOf(answers.get(0)));
    }

    @Test
    public void webTabLoadsItsPageWithTheAppsBridge() {
        SceneSdkWebFragment page = openWebTab();
        ShadowWebView web = shadowOf(page.webView);

        assertTrue(web.getJavascriptInterface(XYSdkWebView.INTERFACE_NAME) instanceof CustomWebInterface);
        // the page's url as the main screen gave it (under the tab page's hidden argument key)
        assertEquals(page.getArguments().getString(StringDecryptor.decrypt("")), web.getLastLoadedUrl());
    }

    @Test
    public void purchaseFromThePageIsAnsweredUnpaid() throws Exception {
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
        CustomWebInterface bridge = bridge(openWebTab().webView);

        JSONObject result = answer(bridge::orderWithCommodity,
                new JSONObject().put("num", 1).put("commodityId", "vip_month").put("payMode", 1));

        assertEquals(0, result.getInt("code"));
        assertEquals(-1, result.getJSONObject("data").getInt("errorCode"));
        assertTrue(!NetworkUtil.isVip());
    }

    @Test
    public void membershipIsReadFromTheServer() throws Exception {
        CustomWebInterface bridge = bridge(openWebTab().webView);
        assertNull(VipState.get());

        bridge.upDataVip(new JSONObject(), value -> { });
        AppTestSupport.runUntil(() -> VipState.get() != null);

        assertTrue(!VipState.get().isVip());
        assertTrue(!NetworkUtil.isVip());
    }

    @Test
    public void signInFromThePageAnswersNotSignedIn() throws Exception {
        CustomWebInterface bridge = bridge(openWebTab().webView);

        JSONObject result = answer(bridge::wechatLogin, new JSONObject());

        assertTrue(!result.getBoolean("isSuccess"));
    }

    @Test
    public void newUserPageListsTheServersWallpapers() throws Exception {
        CustomWebInterface bridge = bridge(openWebTab().webView);
        Application app = RuntimeEnvironment.getApplication();

        while (shadowOf(app).getNextStartedActivity() != null) {
            // the pages the main screen opened itself
        }
        bridge.openWallpaperDialog(new JSONObject(), value -> { });
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(NewUserWallpaperActivity.class.getName(), opened.getComponent().getClassName());

        NewUserWallpaperActivity page = AppTestSupport.open(NewUserWallpaperActivity.class, opened);
        RecyclerView list = page.findViewById(R.id.rv_list);
        AppTestSupport.runUntil(() -> list.getAdapter().getItemCount() > 0);
        AppTestSupport.runUntil(() -> list.getChildCount() > 0);
        AppTestSupport.saveScreen(page.getWindow().getDecorView(), "17-new-user");

        // the first page (up to 12) of the server's wallpapers
        int wallpapers = new org.json.JSONArray(new String(java.nio.file.Files.readAllBytes(
                java.nio.file.Paths.get("stubs/server/data/wallpapers.json")), "UTF-8")).length();
        assertEquals(Math.min(12, wallpapers), list.getAdapter().getItemCount());

        list.getChildAt(1).findViewById(R.id.iv_item_img).performClick();
        AppTestSupport.runUntil(() -> list.getChildAt(1).findViewById(R.id.iv_sel).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.iv_sel).getVisibility());

        page.findViewById(R.id.btn_cancel).performClick();
        assertTrue(page.isFinishing());
    }
}
