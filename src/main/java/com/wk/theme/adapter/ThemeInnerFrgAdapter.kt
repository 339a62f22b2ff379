/*
 * Supplies ViewPager2 pages, one ThemeInnerFrg for each theme category. Item ids combine a
 * generation counter with the position, so each setThemes call makes every old id unknown and the
 * pages are rebuilt with fresh fragments.
 */
package com.wk.theme.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.theme.fragment.ThemeInnerFrg
import com.wk.theme.model.bean.ThemeCategoryBean

class ThemeInnerFrgAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

    private var themes: ArrayList<ThemeCategoryBean> = ArrayList()

    private var generation = 0L

    override fun getItemId(position: Int): Long {
        // The generation goes in the upper 32 bits and the position in the lower 32, so generation
        // 2 at position 3 gives 0x0000000200000003.
        return (generation shl 32) or position.toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return (itemId ushr 32) == generation && (itemId and 0xFFFFFFFFL) < themes.size
    }

    override fun createFragment(position: Int): Fragment {
        return ThemeInnerFrg.newInstance(themes[position])
    }

    override fun getItemCount(): Int {
        return themes.size
    }

    fun setThemes(themeList: List<ThemeCategoryBean>) {
        // The counter is raised before notifying, so containsItem rejects every id from the
        // previous list.
        generation++
        themes.clear()
        themes.addAll(themeList)
        notifyDataSetChanged()
    }
}
