/*
 * Supplies one FakeHomeSecInnerFragment per category in mTitleList to a ViewPager2. Each page gets
 * its category's id and name, the shared type and its page position, and the page count equals the
 * list size.
 */
package com.quavetix.wallpaper.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.wallpaper.bean.WallPaperCategoryBean

class FakeHomeInnerAdapter(
    val type: Int,
    private val mTitleList: List<WallPaperCategoryBean>,
    fragmentActivity: FragmentActivity
) : FragmentStateAdapter(fragmentActivity) {

    override fun createFragment(position: Int): Fragment {
        return FakeHomeSecInnerFragment.newInstance(mTitleList[position].id, type, position,mTitleList[position].name)
    }

    override fun getItemCount(): Int {
        return mTitleList.size
    }


}
