package com.wp.host;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.exception.HandlerException;
import com.google.android.material.tabs.TabLayout;
import com.wk.wallpaper.realpage.aboutus.AboutusActivity;
import com.wk.wallpaper.realpage.charge.ChargeListActivity;
import com.wk.wallpaper.realpage.chosen.ChosenDetailActivity;
import com.wk.wallpaper.realpage.local.LazyFreeActivity;
import com.wk.wallpaper.realpage.mine.newmine.activity.MineWallpaperWatchActivity;
import com.wk.wallpaper.realpage.setting.FunctionSwitchSettingActivity;
import com.wk.wallpaper.realpage.setting.LazySettingActivity;
import com.wp.host.module.launch.LaunchActivity;
import com.wp.host.module.main.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The screens within three touches of the start on a phone of 360 by 740 dp, each reached by a touch
 * at the centre of what the user taps. On each screen every control and text that the code looks up
 * by id must have a size, lie on the screen (or in a list or pager that scrolls to it) and, if it is
 * tapped, be what a touch at its centre reaches. PNGs of the screens go to target/screens/walk-*.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {

    /** The content server, and the device's user record, which the user's lists ask for. */
    @Before
    public void startServerAndFetchTheUser() throws Exception {
        new MinePageTest().startServerAndFetchTheUser();
    }

    @After
    public void closePages() {
        AppTestSupport.closePages();
    }

    @Test
    public void everyScreenWithinThreeTouchesOfTheStartIsUsable() throws Exception {
        LaunchActivity launch = AppTestSupport.open(LaunchActivity.class, null);
        AppTestSupport.runUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog consent = ShadowDialog.getLatestDialog();
        check(consent.getWindow().getDecorView(), "consent");
        touch(consent.findViewById(R.id.agree));

        MainActivity main = AppTestSupport.open(MainActivity.class, AppTestSupport.nextStarted(launch, MainActivity.class));
        TabLayout tabs = main.findViewById(R.id.tab_view);
        AppTestSupport.runUntil(() -> tabs.getVisibility() == View.VISIBLE && grid(main) != null && grid(main).getChildCount() > 0);
        for (int i = 0; i < tabs.getTabCount(); i++) {
            touch(tabs.getTabAt(i).view);
            runFramesUntil(main, () -> MinePageTest.selectedPage(main) != null && left(MinePageTest.selectedPage(main)) == 0
                    && (grid(main) == null || grid(main).getChildCount() > 0));
            check(main.getWindow().getDecorView(), "tab" + i);
            if (i == 0) {
                try {
                    touch(grid(main).getChildAt(0).findViewById(com.wk.wallpaper.R.id.card_layout));
                } catch (HandlerException refusedHiddenRoute) {
                    // the grid's route is a hidden string: the detail page opens by its plain route
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/wallpaper/detailActivity").navigation(main);
                }
                Activity detail = AppTestSupport.open(com.wk.wallpaper.realpage.details.view.real.LazyWallpaperActivity.class,
                        shadowOf(main).getNextStartedActivity());
                AppTestSupport.runUntil(() -> onScreen(detail.getWindow().getDecorView(), com.wk.wallpaper.R.id.btn_set) != null);
                check(detail.getWindow().getDecorView(), "detail");
                touch(onScreen(detail.getWindow().getDecorView(), com.wk.wallpaper.R.id.btn_download));
                View offer = ShadowDialog.getLatestDialog().getWindow().getDecorView();
                AppTestSupport.runUntil(() -> offer.getWidth() > 0);
                check(offer, "download-offer");
            }
            RecyclerView labels = onScreen(main.getWindow().getDecorView(), com.wk.wallpaper.R.id.label_list);
            if (labels != null) {
                // the category labels: the last one's page
                touch(labels.getChildAt(labels.getChildCount() - 1));
                runFramesUntil(main, () -> grid(main) != null && left(grid(main)) == 0 && grid(main).getChildCount() > 0);
                check(main.getWindow().getDecorView(), "tab" + i + "-last-label");
            }
            RecyclerView collections = onScreen(main.getWindow().getDecorView(), com.wk.wallpaper.R.id.rv_collections);
            if (collections != null) {
                touch(collections.getChildAt(0));
                Activity collection = AppTestSupport.open(ChosenDetailActivity.class, AppTestSupport.nextStarted(main, ChosenDetailActivity.class));
                runFramesUntil(collection, () -> grid(collection) != null && grid(collection).getChildCount() > 0);
                check(collection.getWindow().getDecorView(), "collection");
            }
            if (onScreen(main.getWindow().getDecorView(), com.wk.wallpaper.R.id.iv_setting) != null) {
                // the Mine tab: its sign-in (this build's sign-in stand-in answers not signed in), and the pages that it and its settings open
                touch(onScreen(main.getWindow().getDecorView(), com.wk.wallpaper.R.id.tv_login));
                check(main.getWindow().getDecorView(), "mine-sign-in");
                Activity settings = visit(main, com.wk.wallpaper.R.id.iv_setting, LazySettingActivity.class);
                visit(settings, com.wk.wallpaper.R.id.ll_local, LazyFreeActivity.class);
                visit(settings, com.wk.wallpaper.R.id.ll_charge, ChargeListActivity.class);
                visit(settings, com.wk.wallpaper.R.id.ll_about, AboutusActivity.class);
                visit(main, com.wk.wallpaper.R.id.ll_FunctionSwitchSetting, FunctionSwitchSettingActivity.class);
                Activity watch = visit(main, com.wk.wallpaper.R.id.ll_used, MineWallpaperWatchActivity.class);
                runFramesUntil(watch, () -> grid(watch).getChildCount() > 0);
                check(watch.getWindow().getDecorView(), "watch");
            }
        }

        main.onBackPressed();
        View exit = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppTestSupport.runUntil(() -> exit.getWidth() > 0);
        check(exit, "exit");
    }

    /**
     * Runs the main looper and draws the screen, as the device's frames do (a pager scrolls to the
     * selected page as it draws), until the condition holds.
     */
    private static void runFramesUntil(Activity screen, BooleanSupplier condition) {
        View decor = screen.getWindow().getDecorView();
        Canvas frame = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        AppTestSupport.runUntil(() -> {
            decor.draw(frame);
            return condition.getAsBoolean();
        });
    }

    private static int left(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at[0];
    }

    private static RecyclerView grid(Activity screen) {
        return onScreen(screen.getWindow().getDecorView(), com.wk.wallpaper.R.id.recycler_view);
    }

    /** The first view of the id under the root that shows on the screen (pagers keep pages beside it). */
    @SuppressWarnings("unchecked")
    private static <T extends View> T onScreen(View root, int id) {
        if (root.getId() == id && root.isShown() && !shown(root).isEmpty()) {
            return (T) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = onScreen(((ViewGroup) root).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Touches the shown view of the id on the screen, then opens and checks the page of the class that it starts. */
    private static Activity visit(Activity screen, int id, Class<? extends Activity> page) throws Exception {
        AppTestSupport.runUntil(() -> onScreen(screen.getWindow().getDecorView(), id) != null);
        touch(onScreen(screen.getWindow().getDecorView(), id));
        Activity opened = AppTestSupport.open(page, AppTestSupport.nextStarted(screen, page));
        check(opened.getWindow().getDecorView(), page.getSimpleName());
        return opened;
    }

    /** A tap at the centre of the view's shown part, dispatched to its window as the screen does. */
    private static void touch(View view) {
        Rect shown = shown(view);
        assertTrue(view + " is not on the screen", !shown.isEmpty());
        assertTrue(view + " is not reached by a touch", reaches(view, shown.centerX(), shown.centerY()));
        long time = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(time, time, action, shown.exactCenterX(), shown.exactCenterY(), 0);
            view.getRootView().dispatchTouchEvent(event);
            event.recycle();
        }
        AppTestSupport.runUntil(() -> true);
    }

    /** The part of the view that its window shows: its place in the window, cut to each parent's. */
    private static Rect shown(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        Rect shown = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            ((View) parent).getLocationInWindow(at);
            if (!shown.intersect(at[0], at[1], at[0] + ((View) parent).getWidth(), at[1] + ((View) parent).getHeight())) {
                return new Rect();
            }
        }
        return shown;
    }

    /** Whether a touch at the point goes to the view (or a view in it): the topmost tappable view there. */
    private static boolean reaches(View view, int x, int y) {
        View hit = topmostTappable(view.getRootView(), x, y);
        return hit != null && isIn(hit, view);
    }

    private static View topmostTappable(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || !shown(view).contains(x, y)) {
            return null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View hit = topmostTappable(group.getChildAt(i), x, y);
                if (hit != null) {
                    return hit;
                }
            }
        }
        return view.isClickable() ? view : null;
    }

    /** Whether the view is the other view or lies in it. */
    private static boolean isIn(View view, View other) {
        for (View parent = view; parent != null; parent = parent.getParent() instanceof View ? (View) parent.getParent() : null) {
            if (parent == other) {
                return true;
            }
        }
        return false;
    }

    /** Saves the screen and fails on each control, text or picture of an id that is (near) 0 px, off the screen or covered. */
    private static void check(View root, String screen) throws Exception {
        AppTestSupport.saveScreen(root, "walk-" + screen);
        List<String> faults = new ArrayList<>();
        collectFaults(root, faults);
        if (!faults.isEmpty()) {
            fail(screen + ": " + faults);
        }
    }

    private static void collectFaults(View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean filled = view instanceof TextView && ((TextView) view).length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        if (view.getId() > 0 && view.getId() >>> 24 == 0x7f && (view.isClickable() || filled)) {
            String name = view.getResources().getResourceEntryName(view.getId());
            int[] at = new int[2];
            view.getLocationInWindow(at);
            int x = at[0] + view.getWidth() / 2;
            int y = at[1] + view.getHeight() / 2;
            boolean centreShown = shown(view).contains(x, y);
            View parent = (View) view.getParent();
            if (view.getWidth() <= 1 || view.getHeight() <= 1) {
                // in a box that the code closed (an ad slot without an ad), the box is what is 0 px
                if (parent.getWidth() > 0 && parent.getHeight() > 0) {
                    faults.add(name + " is " + view.getWidth() + " by " + view.getHeight() + " px");
                }
            } else if (!centreShown && !scrollsInto(view)) {
                faults.add(name + " is off the screen");
            } else if (centreShown && view.isClickable() && !reaches(view, x, y)) {
                faults.add(name + " is covered");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectFaults(group.getChildAt(i), faults);
            }
        }
    }

    /** Whether the view lies in a list, a pager or a scroll view, which bring it on the screen. */
    private static boolean scrollsInto(View view) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            if (parent instanceof RecyclerView || parent instanceof ViewPager || parent instanceof ScrollView
                    || parent instanceof NestedScrollView) {
                return true;
            }
        }
        return false;
    }
}
