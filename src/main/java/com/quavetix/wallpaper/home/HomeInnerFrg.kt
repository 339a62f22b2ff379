package com.quavetix.wallpaper.home

import androidx.viewpager2.adapter.FragmentStateAdapter
import com.wk.wallpaper.realpage.home.LazyHomeInnerFrg
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter

/**
 * One page of the second set's home (dynamic: type 1, static: type 2): the home feed's category
 * labels and pages, each page the second set's staggered grid (FakeHomeSecInnerFragment).
 */
class HomeInnerFrg : LazyHomeInnerFrg() {

    companion object {
        fun newInstance(pageType: Int, selectedIndex: Int): HomeInnerFrg {
            val fragment = HomeInnerFrg()
            fragment.pageType = pageType
            fragment.selectedIndex = selectedIndex
            return fragment
        }
    }

    override fun createPageAdapter(): FragmentStateAdapter =
        FakeHomeInnerAdapter(pageType, categories, requireActivity())

    override fun createLabelAdapter(): LazyLabelAdapter =
        FakeLazyLabelAdapter(requireContext(), categories, getLabelItemLayoutId())
}
