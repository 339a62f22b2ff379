/*
 * Shows a paged three-column grid of wallpaper records for one category and opens a routed detail
 * screen when a cell is tapped. newInstance stores four arguments, which initView reads back
 * before building the grid and the refresh layout. initData then subscribes to two view-model
 * streams and starts the first load. Refresh and load-more gestures both end in requestData, and
 * the loadingMore flag decides whether the next result replaces or extends the list held by the
 * nested WallpaperAdapter, which binds records and reports taps back to the fragment.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.fragment.AbstractFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentWallpaperChosenListBinding
import com.wk.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.component.views.RoundImageView
import unnamed.DialogHelper
import unnamed.EventTracker3
import unnamed.ImageLoader
import unnamed.ListCache
import unnamed.RefreshEvent
import unnamed.StringDecryptor
import unnamed.ThreadPool

class ChosenWallPaperListFragment :
    AbstractFragment<FragmentWallpaperChosenListBinding>() {

    /**
     * Scoped to this fragment by viewModels(); onRefresh resets its page and the click handler
     * reads its current page.
     */
    private val viewModel: ChosenDetailViewModel by viewModels()

    /**
     * These four defaults stay in place only when the fragment has no arguments; otherwise
     * initView overwrites each of them.
     */
    private var categoryName = ""

    private var pageType = -1
    private var sourceId = -1

    private var tagName = ""
    private lateinit var adapter: WallpaperAdapter

    /**
     * Set by the host to receive the view model's info list; while it is null the list is simply
     * dropped.
     */
    var onDataLoaded: ((List<WallPaperSourceBean.InfoListItemBean>) -> Unit)? = null

    override fun createBinding(inflater: LayoutInflater, group: ViewGroup?): FragmentWallpaperChosenListBinding {
        return FragmentWallpaperChosenListBinding.inflate(inflater)
    }

    override fun initView() {
        arguments?.let {
            // Each key must match the one written in newInstance; getString falls back to an empty
            // string and getInt to 0 when a key is missing.
            categoryName = it.getString(StringDecryptor.decrypt(""), "")
            pageType = it.getInt(StringDecryptor.decrypt(""))
            sourceId = it.getInt(StringDecryptor.decrypt(""))
            tagName = it.getString(StringDecryptor.decrypt(""), "")
        }

        // 标记 arguments 参数已读取
        argsLoaded = true

        // Creates adapter, which onListLoaded dereferences, so it must exist before any list
        // result arrives.
        initRecycler()

        initRefreshLayout()
    }

    override fun initData() {
        // Observers are attached before requestData so the first result reaches onListLoaded;
        // viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.recordListData().observe(viewLifecycleOwner) { list ->
            onListLoaded(list)
        }
        viewModel.infoListData().observe(viewLifecycleOwner) {
            notifyListener(it)
        }
        requestData()
        // The loading dialog is hidden in onListLoaded on every result, including a null one.
        DialogHelper.showLoading(context)
    }

    /**
     * 请求数据
     */
    private fun requestData() {
        viewModel.loadData()
    }

    private var loadingMore = false

    private val pageSize: Int = 2

    /**
     * Routes each list result by mode: a null result only stops the indicators, load-more appends,
     * and anything else replaces the whole grid.
     */
    private fun onListLoaded(list: List<WallPaperSourceBean.RecordsBean>?) {
        DialogHelper.hideLoading()
        // Both indicators are finished because this branch cannot tell which gesture started the
        // request.
        if (list == null) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            return
        }

        // loadingMore stays true after a load-more until onRefresh clears it, so the first load
        // appends only if a load-more came first.
        if (loadingMore) {
            binding.refreshLayout.finishLoadMore()
            if (list.isNotEmpty()) {
                adapter.appendData(list)
            } else {
                if (pageSize == 2) {
                    // An empty page in load-more mode marks the footer as having no more data.
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        } else {
            binding.refreshLayout.finishRefresh()
            // Refresh mode discards the old records, so pull-to-refresh shows only the newly
            // loaded page.
            adapter.replaceData(list)
        }
    }

    private fun initRecycler() {
        val mData = mutableListOf<WallPaperSourceBean.RecordsBean>()
        adapter = WallpaperAdapter(requireContext(), mData)

        val space = resources.getDimensionPixelSize(R.dimen.base_dp_12)
        // Three columns; the decoration below adds only a bottom gap of base_dp_12 under each
        // cell, with no horizontal spacing.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.bottom = space
            }
        })
        adapter.setOnItemClickListener { info, position ->
            val firstEnt = when (categoryName) {
                StringDecryptor.decrypt("") -> 24
                StringDecryptor.decrypt("") -> 25
                else -> -1
            }
            ARouter.getInstance()
                .build(StringDecryptor.decrypt(""))
                .withString(StringDecryptor.decrypt(""), sourceId.toString())
                .withInt(StringDecryptor.decrypt(""), viewModel.currentPage() - 1)
                .withInt(StringDecryptor.decrypt(""), position)
                .withInt(StringDecryptor.decrypt(""), 1)
                .withInt(StringDecryptor.decrypt(""), pageType)
                .withInt(StringDecryptor.decrypt(""), 1)
                .withInt(StringDecryptor.decrypt(""), pageSize)
                .withInt(StringDecryptor.decrypt(""), firstEnt)
                .withString(StringDecryptor.decrypt(""), categoryName)
                .navigation()
        }
    }

    private fun initRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableFooterTranslationContent(true)
        binding.refreshLayout.setEnableNestedScroll(true)
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(context))
        // Both gestures go through requestData; the two handlers differ only in the flag and the
        // page they set.
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(it) }
    }

    private fun onRefresh(w: RefreshEvent) {
        loadingMore = false
        // The page goes back to 1 and loadingMore is cleared, so onListLoaded replaces the list
        // instead of appending.
        viewModel.setPage(1)
        requestData()
    }

    private fun notifyListener(list: List<WallPaperSourceBean.InfoListItemBean>) {
        onDataLoaded?.invoke(list)
    }

    private fun onLoadMore(w: RefreshEvent) {
        // Unlike onRefresh, this leaves the view model's page untouched and only sets the flag, so
        // the result is appended.
        loadingMore = true
        requestData()
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    private var argsLoaded = false

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * 创建新的实例
         */
        fun newInstance(
            categoryName: String,
            pageType: Int,
            sourceId: Int,
            tagName: String
        ): ChosenWallPaperListFragment {
            // Keys written here must be the same strings initView reads, or the fragment keeps its
            // defaults.
            val fragment = ChosenWallPaperListFragment()
            val args = Bundle()

            args.putString(StringDecryptor.decrypt(""), categoryName)
            args.putInt(StringDecryptor.decrypt(""), pageType)
            args.putInt(StringDecryptor.decrypt(""), sourceId)
            args.putString(StringDecryptor.decrypt(""), tagName)

            fragment.arguments = args
            return fragment
        }
    }

    // Kotlin Adapter，使用 MutableList
    class WallpaperAdapter(
        private val context: Context,
        private var data: MutableList<WallPaperSourceBean.RecordsBean>
    ) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

        // 追加数据
        fun appendData(list: List<WallPaperSourceBean.RecordsBean>) {
            if (list.isNotEmpty()) {
                // The new items start at the old size: with 6 records and 3 new ones, positions 6
                // to 8 are reported as inserted.
                val lastIndex = data.size
                data.addAll(list)
                // 使用 notifyItemRangeInserted 告知原末尾之后插入的新项
                notifyItemRangeInserted(lastIndex, list.size)
            }
        }

        // 替换全部数据
        @SuppressLint("NotifyDataSetChanged")
        fun replaceData(list: List<WallPaperSourceBean.RecordsBean>) {
            // toMutableList builds a new list, so later appendData calls never modify the caller's
            // list.
            data = list.toMutableList()  // 使用 toMutableList 以确保列表的可修改性
            notifyDataSetChanged()
        }

        // 设置点击事件监听器
        private var onItemClickListener: ((WallPaperSourceBean.RecordsBean, Int) -> Unit)? = null

        // 点击事件处理
        private fun onItemClick(
            entity: WallPaperSourceBean.RecordsBean,
            position: Int,
            view: View
        ) {
            // The adapter's current list is handed to ListCache before the listener runs, so it is
            // stored by the time navigation starts.
            ListCache.setWallpaperList(data)
            onItemClickListener?.invoke(entity, position)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun getItemCount(): Int = data.size

        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            val entity = data[position]
            // RecyclerView may bind the same record many times while scrolling, and this event is
            // sent on each bind.
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                entity.sourceId,
                entity.id
            )

            // Uses GONE rather than INVISIBLE, so a recycled holder does not keep the icon of an
            // earlier paid record.
            holder.vipIcon.visibility = if (entity.isPayEnable) View.VISIBLE else View.GONE

            // 设置标题文本
            holder.titleView.text = if (TextUtils.isEmpty(entity.title)) "" else StringDecryptor.decrypt("") + entity.title

            // 加载图片
            ImageLoader.with(context)
                .load(entity.sourceUrlSmall)
                .placeholder(ThreadPool.defaultImage())
                .error(ThreadPool.defaultImage())
                .into(holder.itemImage)

            // 设置条目的点击事件
            holder.itemView.setOnClickListener {
                // The position is captured at bind time; appendData only adds items after the
                // existing ones, so earlier positions stay valid.
                onItemClick(entity, position, it)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            // Inflated with attachToRoot false because RecyclerView attaches the item view itself.
            val itemView = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_collection_new_detail, parent, false)
            return WallpaperViewHolder(itemView)
        }

        fun setOnItemClickListener(function: (WallPaperSourceBean.RecordsBean, Int) -> Unit) {
            onItemClickListener = function
        }

        // ViewHolder
        class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            /**
             * Child views are looked up once per inflated item, so binding does not repeat
             * findViewById calls.
             */
            val itemImage: RoundImageView = itemView.findViewById(R.id.iv_item_img)
            val smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
            val smallIcon4d: ImageView = itemView.findViewById(R.id.iv_small_icon_4d)
            val vipIcon: ImageView = itemView.findViewById(R.id.iv_vip)
            val titleView: TextView = itemView.findViewById(R.id.tv_title)
        }
    }
}
