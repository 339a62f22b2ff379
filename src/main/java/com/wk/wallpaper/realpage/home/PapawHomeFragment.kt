package com.wk.wallpaper.realpage.home

/**
 * The home tab of the editions that don't route their home page: the home page, which also keeps
 * the feed page to open first (pageIndex).
 */
class PapawHomeFragment : HomeFragment() {

    var pageIndex: Int = 0

    companion object {
        fun newInstance(cliffId: Int, cliffType: Int, pageIndex: Int): PapawHomeFragment =
            PapawHomeFragment().apply {
                this.cliffId = cliffId
                this.cliffType = cliffType
                this.pageIndex = pageIndex
            }
    }
}
