/*
 * Feeds a ViewPager from a caller-supplied list of AbstractFragment pages and remembers which page
 * is primary. Pages are not kept between data changes: getItemPosition marks every page as gone,
 * saveState stores nothing, and destroyItem only queues removals on a transaction opened when the
 * adapter is built. releaseFragments tears the pages down and drops the list.
 */
package com.tools.base.ui;

import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import com.blizzard.tool.base.fragment.AbstractFragment;

import java.util.List;

/**
 * pager对象
 */

public class MainSectionsPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * The caller's list object itself is held, so releaseFragments clearing it also empties the
     * caller's list; null until setFragments is called.
     */
    private List<AbstractFragment<?>> fragments;
    private FragmentTransaction transaction;

    public AbstractFragment<?> currentFragment;

    public MainSectionsPagerAdapter(FragmentManager fm) {
        super(fm);
        transaction = fm.beginTransaction();
    }


    public MainSectionsPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
        transaction = fm.beginTransaction();
    }


    public void setFragments(List<AbstractFragment<?>> fragments) {
        this.fragments = fragments;
    }

    /**
     * 重写FragmentManagerPager的destroyItem方法，只把fragment加入移除事务，不提交
     **/
    @SuppressWarnings("deprecation")
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only adds the removal to the transaction opened in the constructor; the base destroyItem
        // is not called and nothing in this class commits that transaction.
        transaction.remove((AbstractFragment)object);
    }


    /**
     * 重写finishUpdate方法，忽略其中抛出的异常
     */
    @Override
    public void finishUpdate(ViewGroup container) {


        try {
            super.finishUpdate(container);

        } catch (Exception e) {
        }

    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager does not ask getItem for a page while
        // fragments is null.
        return fragments != null ? fragments.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {

        if (fragments != null) {
            return fragments.get(position);
        } else {
            return null;
        }
    }

    public int getItemPosition(Object object) {
        // POSITION_NONE makes ViewPager treat every page as removed on each notifyDataSetChanged,
        // so all pages are rebuilt from the current list.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        Object obj = super.instantiateItem(container, position);

        return obj;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public Parcelable saveState() {
        // Returning null here, with restoreState doing nothing, means no page state survives a
        // save and restore.
        return null;

    }

    public void releaseFragments() {
        if (fragments != null) {
            try {
                // onDestroy is called directly; the first exception ends the loop for the
                // remaining fragments, but the list is still cleared afterwards.
                for(AbstractFragment<?> fg:fragments){
                    fg.onDestroy();
                }
            } catch (Exception e) {

            }

            fragments.clear();
            fragments = null;
            transaction = null;
        }
    }

    public List<AbstractFragment<?>> getFragments(){
        return fragments;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // Updated on every primary-page change; a page that is not an AbstractFragment leaves it
        // null.
        currentFragment = object instanceof AbstractFragment ? (AbstractFragment<?>) object : null;
    }
}
