/*
 * Feeds a ViewPager2 one page per entry of a prebuilt fragment list, hosted by either a parent
 * fragment or an activity.
 */
package com.wk.wallpaper.realpage.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class LazyCommonViewPageFrgAdapter: FragmentStateAdapter {

    var fragments: List<Fragment> = emptyList()

    constructor(fragment: Fragment, fragments: List<Fragment>) : super(fragment) {
        this.fragments = fragments
    }

    constructor(activity: FragmentActivity, fragments: List<Fragment>) : super(activity) {
        this.fragments = fragments
    }

    override fun getItemCount(): Int {
        return fragments?.size ?: 0
    }

    /**
     * Hands back the stored instance, not a new one; an out-of-range position throws.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments.get(position)
    }


}
