package com.wk.wallpaper.realpage.home

/**
 * The home tab of the editions that don't route their home page: the home page, opening the feed
 * of the category at pageIndex.
 */
class PapawHomeFragment : HomeFragment() {

    var pageIndex: Int = 0

    override fun createFeeds(): LazyHomeInnerFrg = LazyHomeInnerFrg.newInstance(cliffType, pageIndex)

    companion object {
        fun newInstance(cliffId: Int, cliffType: Int, pageIndex: Int): PapawHomeFragment =
            PapawHomeFragment().apply {
                this.cliffId = cliffId
                this.cliffType = cliffType
                this.pageIndex = pageIndex
            }
    }
}
