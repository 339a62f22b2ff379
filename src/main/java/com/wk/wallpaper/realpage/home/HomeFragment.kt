package com.wk.wallpaper.realpage.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.FragmentTabPageBinding

/**
 * The home tab: under the app's title and its search bar (which opens the search page), the
 * wallpaper feeds of the home page type (cliffType): the category strip with a feed per category
 * (LazyHomeInnerFrg). The tab it was opened for by a launch link (cliffId) is kept.
 */
open class HomeFragment : AbstractFragment<FragmentTabPageBinding>() {

    var cliffId: Int = -1
    var cliffType: Int = 1

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentTabPageBinding =
        FragmentTabPageBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.tvTitle.setText(R.string.app_name)
        binding.tvSearch.visibility = View.VISIBLE
        binding.tvSearch.setOnClickListener {
            ARouter.getInstance().build("/wallpaper/searchActivity").navigation(requireActivity())
        }
        if (childFragmentManager.findFragmentById(R.id.page_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.page_container, createFeeds())
                .commit()
        }
    }

    /** The feeds page, with the category it selects by default. */
    protected open fun createFeeds(): LazyHomeInnerFrg = LazyHomeInnerFrg.newInstance(cliffType)

    companion object {
        fun newInstance(cliffId: Int, cliffType: Int): HomeFragment = HomeFragment().apply {
            this.cliffId = cliffId
            this.cliffType = cliffType
        }
    }
}
