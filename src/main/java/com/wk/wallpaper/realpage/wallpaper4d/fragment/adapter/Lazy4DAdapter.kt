package com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.wallpaper4d.fragment.Lazy4DItemFrg

/**
 * The 4D page's pages: one 4D list per category, of the page's type ([pageType] 10: 4D).
 */
class Lazy4DAdapter(
    private val pageType: Int,
    private val categories: List<WallPaperCategoryBean>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment =
        Lazy4DItemFrg.newInstance(position, pageType, categories[position].id, categories[position].name ?: "")

    override fun getItemCount(): Int = categories.size
}
