package com.wk.wallpaper.realpage.home.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.home.RecommendFragment

/**
 * The pages of a home page's category strip: one wallpaper feed (which finds its category among
 * the home page type's) per category.
 */
class LazyHomeInnerAdapter(
    private val pageType: Int,
    private val categories: List<WallPaperCategoryBean>,
    fragment: Fragment
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment = RecommendFragment().apply { setChannelType(pageType) }

    override fun getItemCount(): Int = categories.size
}
