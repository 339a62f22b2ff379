package com.wp.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.blizzard.tool.base.fragment.AbstractFragment;
import com.wk.wallpaper.realpage.chosen.fragment.ChosenFragment;
import com.wk.wallpaper.realpage.home.HomeFragment;
import com.wk.wallpaper.realpage.home.PapawHomeFragment;
import com.wk.wallpaper.realpage.mine.newmine.MineFrg;
import com.wp.host.module.fuli.SceneSdkWebFragment;
import com.wp.host.module.main.MainViewModel;
import com.wp.host.module.main.bean.MainTabBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Which page each of the server's tabs gets, in the tabs' order; tabs without a page are dropped. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    private static MainTabBean tab(int id, int type, String url, int index) {
        MainTabBean bean = new MainTabBean();
        bean.setId(id);
        bean.setType(type);
        bean.setUrl(url);
        bean.setIndex(index);
        bean.setTitle("tab " + id);
        bean.setTextColor("#FF4A6B");
        bean.setValid(true);
        return bean;
    }

    @Test
    public void tabsGetTheirPagesInIndexOrder() {
        List<MainTabBean> tabs = new ArrayList<>();
        tabs.add(tab(354, 1, "", 4));
        tabs.add(tab(351, 1, "", 0));
        tabs.add(tab(344, 1, "", 1));
        tabs.add(tab(353, 1, "", 2));
        tabs.add(tab(900, 2, "", 3));
        tabs.add(tab(901, 3, "/nowhere/page", 5));
        tabs.add(tab(999, 1, "", 6));

        List<AbstractFragment<?>> pages = new MainViewModel().createFragments(tabs, -1, 1);

        assertEquals(5, pages.size());
        assertEquals(HomeFragment.class, pages.get(0).getClass());
        assertTrue(pages.get(1) instanceof PapawHomeFragment);
        assertTrue(pages.get(2) instanceof ChosenFragment);
        assertTrue(pages.get(3) instanceof SceneSdkWebFragment);
        assertTrue(pages.get(4) instanceof MineFrg);
        int[] ids = new int[tabs.size()];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = tabs.get(i).getId();
        }
        assertEquals("[351, 344, 353, 900, 354]", java.util.Arrays.toString(ids));
    }
}
