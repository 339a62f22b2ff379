package com.wk.wallpaper.realpage.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.FragmentTabPageBinding

/**
 * The home tab: the page that holds the wallpaper feeds, under the app's title. The tab it was
 * opened for by a launch link (cliffId) and the feed page to show (cliffType) are kept for the feeds.
 */
open class HomeFragment : AbstractFragment<FragmentTabPageBinding>() {

    var cliffId: Int = -1
    var cliffType: Int = 1

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabPageBinding =
        FragmentTabPageBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.tvTitle.setText(R.string.app_name)
    }

    companion object {
        fun newInstance(cliffId: Int, cliffType: Int): HomeFragment = HomeFragment().apply {
            this.cliffId = cliffId
            this.cliffType = cliffType
        }
    }
}
