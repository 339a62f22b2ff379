/*
 * Shows one category's wallpapers in a two-column grid beneath a collapsing header with a cover
 * image, title and subtitle. newInstance packs the arguments into a Bundle, and initView reads
 * them back before it binds the header and wires up the grid, the refresh/load-more layout and the
 * app bar. initData observes the view model's wallpaper list and starts the first load. Every
 * emission passes through applyData, which uses isLoadingMore to either replace or append rows in
 * the nested WallpaperAdapter. Tapping an item caches the adapter's list and routes to a detail
 * screen with the category, index and page.
 */
package com.wk.wallpaper.realpage.chosen.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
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
import com.google.android.material.appbar.AppBarLayout
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentChosenDetailBinding
import com.wk.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.component.views.RoundImageView
import unnamed.DialogHelper
import unnamed.EventTracker3
import unnamed.ImageLoader
import unnamed.ListCache
import unnamed.RoundedCornersTransformation
import unnamed.StringDecryptor
import unnamed.CenterCropTransformation
import unnamed.ThreadPool

class ChosenDetailFragment :
    AbstractFragment<FragmentChosenDetailBinding>() {
    /**
     * Assigned in initRecycler. applyData and the click wiring use it, so data must not arrive
     * before the grid is built.
     */
    private lateinit var adapter: WallpaperAdapter
    private val viewModel: ChosenDetailViewModel by viewModels()
    /**
     * Set by the refresh and load-more listeners and never reset elsewhere. It tells applyData
     * whether an emission appends or replaces, and the initial load runs with it false.
     */
    private var isLoadingMore = false

    private var categoryName = ""
    private var categoryId = -1
    private var sourceType = -1
    private var sortKey = ""
    private var argsLoaded = false

    /**
     * Fixed at 2. It is passed to both the view model request and the detail route, and it gates
     * the no-more-data footer.
     */
    private val pageSize = 2
    /**
     * Starts at 2 and is compared in onAppBarOffsetChanged, where the value 2 together with offset
     * 0 selects the expanded branch.
     */
    private var appBarState = 2
    private var imageUrl = ""
    private var title = ""
    private var subtitle = ""

    private var extraId = -1

    /**
     * A null list only stops both refresh and load-more animations and leaves the rows as they
     * are. During load-more, a non-empty page is appended and an empty page marks the footer as
     * exhausted. Otherwise the rows are replaced. The loading dialog opened in initData is hidden
     * on every emission, null included.
     */
    private fun applyData(list: List<WallPaperSourceBean.RecordsBean>?) {
        DialogHelper.hideLoading()
        if (list == null) {
            binding.refreshLayout.finishLoadMore()
            binding.refreshLayout.finishRefresh()
            return
        } else {
            if (isLoadingMore) {
                binding.refreshLayout.finishLoadMore()
                if (list.isNotEmpty()) {
                    adapter.addData(list)
                } else {
                    // pageSize is always 2, so this branch runs whenever load-more returns an
                    // empty page.
                    if (pageSize == 2) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                binding.refreshLayout.finishRefresh()
                adapter.setData(list)
            }
        }
    }

    /**
     * Load-more keeps the view model's current page. Refresh first resets the page to 1, so the
     * list is rebuilt from the start.
     */
    private fun setupLoadMore() {
        binding.refreshLayout.apply {
            setEnableLoadMore(true)
            setEnableFooterTranslationContent(true)
            setEnableNestedScroll(true)
            setRefreshHeader(CusRefreshLayout(this@ChosenDetailFragment.context))
            setRefreshFooter(CusLoadMoreLayout(this@ChosenDetailFragment.context))
            setOnLoadMoreListener {
                isLoadingMore = true
                loadData()
            }
            setOnRefreshListener {
                isLoadingMore = false
                viewModel.setPage(1)
                loadData()
            }
        }
    }

    /**
     * The expanded branch is taken only when the state is 2 and the offset is exactly 0, meaning
     * the header is fully open. Any scroll, partial or full, shows the toolbar title and applies
     * the second background colour.
     */
    private fun onAppBarOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when {
            appBarState == 2 && verticalOffset == 0 -> {
                // 完全展开状态
                binding.tvBarTitle.visibility = View.GONE
                binding.recyclerView.setBackgroundColor(
                    Color.parseColor(
                        StringDecryptor.decrypt("")
                    )
                )
            }

            else -> {
                // 折叠状态或中间状态
                binding.tvBarTitle.visibility = View.VISIBLE
                binding.recyclerView.setBackgroundColor(
                    Color.parseColor(
                        StringDecryptor.decrypt("")
                    )
                )
            }
        }

        // 状态切换逻辑
        if (appBarState != 2 && verticalOffset == 0) {
            appBarState++
        }
    }

    private fun handleScrollIdle(recyclerView: RecyclerView) {
    }

    private fun onBackClick(it: View) {
        activity?.finish()
    }

    /**
     * Sends the source type, the view model's current page, the fixed 20, the category, the sort
     * key and pageSize. Results come back through the LiveData observed in initData, not as a
     * return value.
     */
    private fun loadData() {
        viewModel.loadWallpapers(
            sourceType,
            viewModel.getPage(),
            20,
            categoryId,
            sortKey,
            pageSize
        )
    }

    /**
     * Builds the decoration, adapter, layout manager and click routing. It must run before any
     * data arrives, because applyData calls the adapter.
     */
    private fun initRecycler() {
        val space = resources.getDimensionPixelSize(R.dimen.base_dp_12)
        val itemDecoration = object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)
                // 两列网格，左右列各留半个间距
                val position = parent.getChildAdapterPosition(view)
                // Even adapter positions are the left column and get the full gap on their outer
                // edge and half on the inner edge. Odd positions mirror this. With a 24 px gap,
                // the left column gets left 24 and right 12, so the two columns meet with 24
                // between them. An odd gap such as 25 rounds the half down to 12.
                if (position % 2 == 0) {
                    outRect.left = space
                    outRect.right = space / 2
                } else {
                    outRect.left = space / 2
                    outRect.right = space
                }
                outRect.bottom = space
            }
        }
        adapter = WallpaperAdapter(requireContext(), mutableListOf())
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@ChosenDetailFragment.adapter
            addItemDecoration(itemDecoration)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Acts only once the scroll settles, and only while the activity exists and
                    // the list is still attached, so no work lands on a detached view.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // 滑动停止且fragment未销毁时
                        if (this@ChosenDetailFragment.activity != null && binding.recyclerView.isAttachedToWindow) {
                            handleScrollIdle(recyclerView)
                        }
                    }
                }
            })
        }
        // The route receives the source type, the view model page minus one, the tapped index, the
        // category id and name, pageSize and a type code. The code is 24 or 25 when the category
        // name matches either of two fixed strings, and -1 otherwise.
        adapter.setOnItemClickListener { wp, idx ->
            val wDetailType = when (categoryName) {
                StringDecryptor.decrypt("") -> 24
                StringDecryptor.decrypt("") -> 25
                else -> -1
            }
            ARouter.getInstance().build(StringDecryptor.decrypt(""))
                .withString(StringDecryptor.decrypt(""), sourceType.toString())
                .withInt(StringDecryptor.decrypt(""), viewModel.getPage() - 1)
                .withInt(StringDecryptor.decrypt(""), idx)
                .withInt(StringDecryptor.decrypt(""), 1)
                .withInt(StringDecryptor.decrypt(""), categoryId)
                .withInt(StringDecryptor.decrypt(""), 1)
                .withInt(StringDecryptor.decrypt(""), pageSize)
                .withInt(StringDecryptor.decrypt(""), wDetailType)
                .withString(StringDecryptor.decrypt(""), categoryName)
                .navigation()
        }
    }

    private fun initAppBar() {
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(appBarLayout, verticalOffset)
        })
        binding.ivBack.setOnClickListener {
            onBackClick(it)
        }
    }

    override fun isLazyLoad(): Boolean = false

    /**
     * Fills both the large title and the collapsed toolbar title from the same argument. The cover
     * is centre-cropped and given rounded corners.
     */
    private fun bindHeader() {
        binding.tvTitle.text = title
        binding.tvBarTitle.text = title
        binding.tvSubtitle.text = subtitle
        ImageLoader.fromFragment(this)
            .load(imageUrl)
            .applyOptions(
                CenterCropTransformation.bitmapTransform(
                    RoundedCornersTransformation(10, 3)
                )
            )
            .into(binding.ivCover)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ) = FragmentChosenDetailBinding.inflate(inflater)

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the -1 fallbacks apply only when arguments are
     * null. A string key that is absent falls back to an empty string.
     */
    override fun initView() {
        // 读取 Bundle 参数
        categoryName = arguments?.getString(StringDecryptor.decrypt("")) ?: ""
        categoryId = arguments?.getInt(StringDecryptor.decrypt("")) ?: -1
        sourceType = arguments?.getInt(StringDecryptor.decrypt("")) ?: -1
        sortKey = arguments?.getString(StringDecryptor.decrypt("")) ?: ""
        imageUrl = arguments?.getString(StringDecryptor.decrypt("")) ?: ""
        title = arguments?.getString(StringDecryptor.decrypt("")) ?: ""
        subtitle = arguments?.getString(StringDecryptor.decrypt("")) ?: ""

        argsLoaded = true

        // Runs after all arguments are stored, because the header and the click routing read those
        // fields.
        bindHeader()
        initRecycler()
        setupLoadMore()
        initAppBar()
    }

    companion object {
        fun newInstance(
            categoryName: String,
            categoryId: Int,
            sourceType: Int,
            sortKey: String,
            imageUrl: String,
            title: String,
            subtitle: String
        ): ChosenDetailFragment = ChosenDetailFragment().apply {
            // Each value is stored under the same key that initView reads back. Renaming a key on
            // one side alone would drop that value.
            arguments = Bundle().apply {
                putString(StringDecryptor.decrypt(""), categoryName)
                putInt(StringDecryptor.decrypt(""), categoryId)
                putInt(StringDecryptor.decrypt(""), sourceType)
                putString(StringDecryptor.decrypt(""), sortKey)
                putString(StringDecryptor.decrypt(""), imageUrl)
                putString(StringDecryptor.decrypt(""), title)
                putString(StringDecryptor.decrypt(""), subtitle)
            }

            StringDecryptor.decrypt("")
            val logMessage = StringDecryptor.decrypt("") +
                    categoryId +
                    StringDecryptor.decrypt("") + sourceType +
                    StringDecryptor.decrypt("") + sortKey
        }
    }

    override fun initData() {
        // The observer is bound to the view lifecycle, so it stops with the view. The loading
        // dialog shown next is closed by applyData.
        viewModel.getWallpaperList().observe(viewLifecycleOwner) { list ->
            applyData(list)
        }
        DialogHelper.showLoading(context)
        loadData()
    }

    /**
     * Holds the rows in a mutable list that setData swaps out and addData extends. It reports
     * clicks with the item and its bound position.
     */
    class WallpaperAdapter(
        private val context: Context,
        list: MutableList<WallPaperSourceBean.RecordsBean>
    ) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {
        private var data = list
        private var onItemClickListener: ((WallPaperSourceBean.RecordsBean, Int) -> Unit)? = null

        class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val thumbImage: RoundImageView = itemView.findViewById(R.id.iv_item_img)
            val smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
            val smallIcon4d: ImageView = itemView.findViewById(R.id.iv_small_icon_4d)
            val titleView: TextView = itemView.findViewById(R.id.tv_title)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_collection_detail, parent, false)
            return WallpaperViewHolder(view)
        }

        /**
         * Each bind, including rebinds while scrolling, sends a tracking event with the item's
         * source id and id. Both badge visibilities are set in every branch because holders are
         * recycled. Type 1 shows the small icon, type 10 shows the 4d icon, and any other type
         * shows neither.
         */
        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            val item = data[position]
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                item.sourceId,
                item.id
            )
            when (item.type) {
                1 -> {
                    holder.smallIcon.visibility = View.VISIBLE
                    holder.smallIcon4d.visibility = View.GONE
                }

                10 -> {
                    holder.smallIcon.visibility = View.GONE
                    holder.smallIcon4d.visibility = View.VISIBLE
                }

                else -> {
                    holder.smallIcon.visibility = View.GONE
                    holder.smallIcon4d.visibility = View.GONE
                }
            }
            holder.titleView.text = item.title
            ImageLoader.fromContext(context)
                .load(item.sourceUrlSmall)
                .placeholder(ThreadPool.defaultImage())
                .error(ThreadPool.defaultImage())
                .into(holder.thumbImage)
            // Stores the adapter's current list in ListCache before invoking the listener, so the
            // detail screen can read the same rows the grid shows.
            holder.itemView.setOnClickListener {
                ListCache.setWallpaperList(data)
                onItemClickListener?.invoke(item, position)
            }
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(list: List<WallPaperSourceBean.RecordsBean>) {
            // Copies the incoming list, so later changes to the caller's list do not reach the
            // adapter, and then redraws every row.
            data = list.toMutableList()
            notifyDataSetChanged()
        }

        /**
         * An empty list triggers no notification. With 20 rows already shown, adding 20 inserts
         * them at positions 20 to 39 through a single range notification.
         */
        fun addData(list: List<WallPaperSourceBean.RecordsBean>) {
            if (list.isNotEmpty()) {
                val startPosition = data.size
                data.addAll(list)
                notifyItemRangeInserted(startPosition, list.size)
            }
        }

        /**
         * Returns the adapter's own backing list rather than a copy.
         */
        fun getData(): List<WallPaperSourceBean.RecordsBean> {
            return data
        }

        override fun getItemCount() = data.size

        fun setOnItemClickListener(listener: (WallPaperSourceBean.RecordsBean, Int) -> Unit) {
            onItemClickListener = listener
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
