package com.wk.wallpaper.realpage.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentRecommendBinding
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import unnamed.AdapterListener
import unnamed.ClickStatistics
import unnamed.StringDecryptor

/**
 * The wallpapers of one category in a grid, a page at a time; a tap opens the detail page on them.
 * For the charging animation's list (isCharge) the detail page sets the wallpaper as the charging
 * animation.
 */
class LazyHomeSecInnerFrg : AbstractFragment<FragmentRecommendBinding>() {

    private val commonViewModel: WallPaperCommonViewModel by viewModels()
    private val adapter by lazy { MiddlePaperAdapter(requireActivity(), 1) }
    private var categoryId = 0
    private var wallpaperType = 1
    private var categoryName = ""
    private var isCharge = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecommendBinding =
        FragmentRecommendBinding.inflate(inflater, container, false)

    override fun isLazyLoad(): Boolean = false

    override fun initArguments() {
        val args = requireArguments()
        categoryId = args.getInt(KEY_ID)
        wallpaperType = args.getInt(KEY_TYPE)
        categoryName = args.getString(KEY_NAME, "")
        isCharge = args.getBoolean(KEY_CHARGE)
    }

    override fun initView() {
        adapter.setListener(object : AdapterListener {
            override fun onItemClick(pos: Int, item: WallPaperSourceBean.RecordsBean) {
                ClickStatistics.setPreviewList(adapter.getItems().map { it.data as WallPaperSourceBean.RecordsBean })
                // the detail page reads its charge flag under a hidden key
                ARouter.getInstance().build("/wallpaper/detailActivity")
                    .withBoolean(StringDecryptor.decrypt(""), isCharge)
                    .navigation(requireActivity())
            }
        })
        binding.recyclerView.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        binding.recyclerView.adapter = adapter
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(context))
        binding.refreshLayout.setOnRefreshListener { loadFirstPage() }
        binding.refreshLayout.setOnLoadMoreListener {
            commonViewModel.loadWallpapers(categoryId, adapter.itemCount, PAGE_SIZE, wallpaperType, categoryName, 1)
        }
    }

    override fun initData() {
        commonViewModel.getWallpaperLiveData().observe(viewLifecycleOwner) { records ->
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (records == null) {
                binding.llEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                return@observe
            }
            val items = ArrayList<AdapterData<Any>>()
            for (record in records) {
                items.add(AdapterData<Any>().apply {
                    data = record
                    viewType = MiddlePaperAdapter.TYPE_LIST_ITEM
                })
            }
            if (commonViewModel.getPage() == 2) adapter.replaceItems(items) else adapter.appendItems(items)
            binding.llEmpty.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE
        }
        loadFirstPage()
    }

    private fun loadFirstPage() {
        commonViewModel.setPage(1)
        commonViewModel.loadWallpapers(categoryId, 0, PAGE_SIZE, wallpaperType, categoryName, 1)
    }

    companion object {
        private const val PAGE_SIZE = 18
        private const val KEY_ID = "id"
        private const val KEY_TYPE = "type"
        private const val KEY_INDEX = "categoryIndex"
        private const val KEY_NAME = "categoryName"
        private const val KEY_CHARGE = "isCharge"

        fun newInstance(id: Int, type: Int, categoryIndex: Int, categoryName: String, isCharge: Boolean): LazyHomeSecInnerFrg =
            LazyHomeSecInnerFrg().apply {
                arguments = Bundle().apply {
                    putInt(KEY_ID, id)
                    putInt(KEY_TYPE, type)
                    putInt(KEY_INDEX, categoryIndex)
                    putString(KEY_NAME, categoryName)
                    putBoolean(KEY_CHARGE, isCharge)
                }
            }
    }
}
