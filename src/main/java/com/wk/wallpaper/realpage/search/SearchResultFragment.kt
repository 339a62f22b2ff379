package com.wk.wallpaper.realpage.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentRecommendBinding
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.search.vm.SearchResultViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import unnamed.AdapterListener
import unnamed.ClickStatistics
import unnamed.EventReporter
import unnamed.StringDecryptor

/**
 * One result page of the search page: the wallpapers of one type (1 dynamic, 2 static) that match
 * the keyword its page searches for (the page posts it under its own key), a page at a time. A tap
 * opens the detail page on the results.
 */
class SearchResultFragment : AbstractFragment<FragmentRecommendBinding>() {

    private val viewModel = SearchResultViewModel()
    private val adapter by lazy { MiddlePaperAdapter(requireActivity(), 3) }
    private var wallpaperType = 1
    private var keyword = ""
    private var page = 1

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecommendBinding =
        FragmentRecommendBinding.inflate(inflater, container, false)

    override fun isLazyLoad(): Boolean = false

    override fun initArguments() {
        wallpaperType = arguments?.getInt(KEY_TYPE, 1) ?: 1
    }

    override fun initView() {
        adapter.setListener(object : AdapterListener {
            override fun onItemClick(pos: Int, item: WallPaperSourceBean.RecordsBean) {
                ClickStatistics.setPreviewList(adapter.getItems().map { it.data as WallPaperSourceBean.RecordsBean })
                ARouter.getInstance().build("/wallpaper/detailActivity").navigation(requireActivity())
            }
        })
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(context))
        binding.refreshLayout.setOnLoadMoreListener {
            page++
            viewModel.searchKeyword(keyword, wallpaperType, page)
        }
    }

    override fun initData() {
        viewModel.searchResults.observe(viewLifecycleOwner) { results ->
            @Suppress("UNCHECKED_CAST")
            val items = results as ArrayList<AdapterData<Any>>
            binding.refreshLayout.finishLoadMore()
            if (page == 1) {
                adapter.replaceItems(items)
                binding.llEmpty.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
            } else {
                adapter.appendItems(items)
            }
            binding.refreshLayout.setEnableLoadMore(items.isNotEmpty())
        }
        // the search page posts the keyword under its key and its own hash: the real page's key is a
        // hidden text, the second page set's (FakeSearchActivity) a plain one
        for (key in setOf(StringDecryptor.decrypt(""), "KEY_SEARCH_KEYWORD")) {
            EventReporter.observeString(key + requireActivity().hashCode(), viewLifecycleOwner) {
                keyword = it
                page = 1
                viewModel.lastSortIds.clear()
                viewModel.searchKeyword(keyword, wallpaperType, page)
            }
        }
    }

    companion object {
        private const val KEY_TYPE = "wallpaperType"

        fun newInstance(wallpaperType: Int): SearchResultFragment = SearchResultFragment().apply {
            arguments = Bundle().apply { putInt(KEY_TYPE, wallpaperType) }
        }
    }
}
