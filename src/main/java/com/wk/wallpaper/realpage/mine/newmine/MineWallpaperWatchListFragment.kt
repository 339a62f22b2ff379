/*
 * Shows a paged grid of wallpaper records that a view model loads for one category and source
 * type. newInstance packs the category, source type and list style into arguments, and initData
 * reads them back before it builds the list and the refresh layout. Pull-to-refresh and load-more
 * both go through requestPage to viewModel.loadPage, and the recordsBeans observer feeds each
 * result into WallpaperAdapter. The loadingMore flag, set before each request, decides whether a
 * result is appended or replaces the list. Style 2 is a two-column paged list with a loading
 * dialog, while style 3 is a three-column preview of at most three items that reloads on every
 * resume.
 */
package com.wk.wallpaper.realpage.mine.newmine

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentCommonWallpaperWatchListBinding
import com.wk.wallpaper.realpage.mine.newmine.vm.MineWallPaperWatchViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.component.views.RoundImageView
import unnamed.ClickStatistics
import unnamed.EventReporter
import unnamed.EventTracker3
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.LoadingHelper
import unnamed.ScreenTypeUtil
import unnamed.StringCipher

class MineWallpaperWatchListFragment : AbstractFragment<FragmentCommonWallpaperWatchListBinding>() {

    /**
     * Assigned in initData, so any use before initData runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModel: MineWallPaperWatchViewModel
    /**
     * Turns true on the first emission from the view model, so the loading dialog is shown and
     * dismissed only around the first load.
     */
    private var hasLoadedData = false
    private var initialized = false
    private var adapter: WallpaperAdapter? = null
    private var categoryId: String = ""
    private var sourceType: Int = -1
    /**
     * Never reassigned; it is passed to the detail screen and tested before marking the end of
     * data.
     */
    private val def = 2
    /**
     * True while the pending request came from load-more; refreshData resets it, and the observer
     * reads it to choose between append and replace.
     */
    private var loadingMore = false
    /**
     * 2 gives two columns with paging, 3 gives three columns capped at three items; other values
     * leave the RecyclerView without a layout manager.
     */
    private var listStyle = 2

    companion object {
        /**
         * Keys are written here and read back under the same decoded names in initData, so both
         * places must stay in step.
         */
        fun newInstance(categoryId: String, sourceType: Int,listStyle:Int): MineWallpaperWatchListFragment {
            val fragment = MineWallpaperWatchListFragment()
            val bundle = Bundle().apply {
                putString(StringCipher.decode(""), categoryId)
                putInt(StringCipher.decode(""), sourceType)
                putInt(StringCipher.decode(""), listStyle)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentCommonWallpaperWatchListBinding {
        return FragmentCommonWallpaperWatchListBinding.inflate(inflater)
    }

    override fun initData() {
        // The factory is given the application object rather than the fragment's context, and the
        // view model is scoped to this fragment's own store.
        viewModel = ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())).get(MineWallPaperWatchViewModel::class.java)

        categoryId = arguments?.getString(StringCipher.decode("")) ?: ""
        // Bundle.getInt returns 0 for a missing key, so -1 applies only when arguments itself is
        // null; the same holds for the listStyle default of 2 on the next line.
        sourceType = arguments?.getInt(StringCipher.decode("")) ?: -1
        listStyle = arguments?.getInt(StringCipher.decode("")) ?: 2


        // The screen-type check overrides whatever style came in the arguments, forcing the
        // three-column preview and hiding the banner.
        if(ScreenTypeUtil.isGridStyle()){
            listStyle = 3
            binding.vipBanner.visibility = View.GONE
        }

        if (ScreenTypeUtil.isPrimaryTheme()) {
            binding.rootLayout.setBackgroundColor(Color.parseColor(StringCipher.decode("")))
        } else if (ScreenTypeUtil.isAlternateTheme()) {
            binding.rootLayout.setBackgroundColor(Color.parseColor(StringCipher.decode("")))
        }

        initialized = true

        // initRecycler must run before observeData delivers records, because the observer writes
        // into the adapter created there.
        initRecycler()
        setupRefreshLayout()
    }


    fun hasAdapterData() = adapter?.hasData()

    private fun setupRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableFooterTranslationContent(true)
        binding.refreshLayout.setEnableNestedScroll(true)
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(context))
        // Setting loadingMore before the request tells the observer to append the page instead of
        // replacing the list.
        binding.refreshLayout.setOnLoadMoreListener {
            loadingMore = true
            requestPage()
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
    }

    private fun initRecycler() {
        val list = ArrayList<WallPaperSourceBean.RecordsBean>()
        // The adapter starts empty; the observer fills it later through setData or appendData.
        adapter = WallpaperAdapter(listStyle,requireContext(), list)

        if(listStyle == 3){
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(requireContext(), 3)
                adapter = this@MineWallpaperWatchListFragment.adapter

                addItemDecoration(getItemDecoration2())
            }
        }else if(listStyle == 2){
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(requireContext(), 2)
                adapter = this@MineWallpaperWatchListFragment.adapter

                addItemDecoration(getItemDecoration1())
            }
        }

        adapter?.setOnItemClickListener { data, index ->
            if(sourceType == 10){
                ARouter.getInstance().build(StringCipher.decode("")).withString(StringCipher.decode(""),data.id.toString())
                    .withString(StringCipher.decode(""),"")
                    .withInt(StringCipher.decode(""), sourceType)
                    .withInt(StringCipher.decode(""), viewModel.pageIndex - 1)
                    .withInt(StringCipher.decode(""), index)
                    .withInt(StringCipher.decode(""), 3)
                    .withBoolean(StringCipher.decode(""), false)
                    .navigation()
            }else{
                ARouter.getInstance().build(StringCipher.decode(""))
                    .withString(StringCipher.decode(""),"")
                    .withInt(StringCipher.decode(""), viewModel.pageIndex - 1)
                    .withInt(StringCipher.decode(""), index)
                    .withInt(StringCipher.decode(""), 1)
                    .withInt(StringCipher.decode(""), sourceType)
                    .withInt(StringCipher.decode(""), 1)
                    .withInt(StringCipher.decode(""), def)
                    .withInt(StringCipher.decode(""), -1)
                    .navigation()
            }
        }
    }

    fun getItemDecoration2(): RecyclerView.ItemDecoration {
        // Reads the dimension from the application resources and truncates it to whole pixels;
        // getItemDecoration1 instead uses getDimensionPixelSize on the fragment's resources.
        val spacing = Utils.getApp().resources.getDimension(R.dimen.base_dp_8).toInt()
        return WatchListItemSpacing(spacing)
    }

    fun refreshData(){
        try {
            // Skips the request when the fragment is detached or its activity is finishing or
            // destroyed.
            if (isDetached || activity?.isFinishing == true || activity?.isDestroyed == true) {
                return
            }
            loadingMore = false
            // Restarting at page 1 with loadingMore false makes the observer replace the list
            // rather than append to it.
            viewModel.pageIndex = 1
            requestPage()
        }catch (e:Exception){
            StringCipher.decode("")
            StringCipher.decode("") + e.message
        }
    }

    fun requestPage(){
        // The dialog is shown only for style 2 and only before the first result; the observer
        // dismisses it under the same condition.
        if(listStyle == 2) {
            if (!hasLoadedData) {
                LoadingHelper.show(context)
            }
        }
        // Always asks for 20 records from the view model's current pageIndex.
        viewModel.loadPage(categoryId, viewModel.pageIndex,20, sourceType)
    }

    fun getItemDecoration1(): RecyclerView.ItemDecoration {
        val spacing = resources.getDimensionPixelSize(R.dimen.base_dp_12)
        return WatchGridItemSpacing(spacing)
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.recordsBeans.observe(viewLifecycleOwner) { records ->
            if(listStyle == 2) {
                if (!hasLoadedData) {
                    LoadingHelper.dismiss()
                }
            }
            hasLoadedData = true

            // A null result ends both refresh and load-more animations and turns off load-more. It
            // shows the empty view in the three-column style, reports the empty state in style 2,
            // and clears the list only when the request was for page 1.
            if (records == null) {
                binding.refreshLayout.finishLoadMore()
                binding.refreshLayout.finishRefresh()
                if( listStyle != 2){
                    binding.emptyView.visibility = View.VISIBLE
                }else{
                    EventReporter.report(StringCipher.decode(""),1)
                }
                binding.refreshLayout.setEnableLoadMore(false)

                if(viewModel.pageIndex == 1){
                    adapter?.clearData()
                }

                return@observe
            }else{
                 listStyle.let {
                    if( it == 2) {
                        EventReporter.report(StringCipher.decode(""), 0)
                    }
                }
            }

            binding.emptyView.visibility = View.GONE
            // Only style 2 keeps paging and pull-to-refresh enabled; style 3 relies on onResume
            // for reloads instead.
            if(listStyle == 2){
                binding.refreshLayout.setEnableLoadMore(true)
                binding.refreshLayout.setEnableRefresh(true)
            }else{
                binding.refreshLayout.setEnableLoadMore(false)
                binding.refreshLayout.setEnableRefresh(false)
            }

            // An empty page during load-more marks the footer as having no more data, while a
            // non-empty page is appended after the current items.
            if (loadingMore) {
                binding.refreshLayout.finishLoadMore()
                if (records.isNotEmpty()) {
                    adapter?.appendData(records)
                }else{
                    if(def == 2){
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            } else {
                binding.refreshLayout.finishRefresh()

                if(listStyle == 2) {
                    adapter?.setData(records)
                } else{
                    // In style 3 a result of 7 records is trimmed to subList(0, 3), so only the
                    // first three are shown.
                    if(records.size > 3){
                        var t2 = records.subList(0,3)
                        adapter?.setData(t2)
                    }else{
                        adapter?.setData(records)
                    }
                }
            }
        }

        // The first page is requested only after the observer above has been registered.
        this.refreshData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 清理缓存
        clearViewCache()
    }

    /**
     * Maps view ids to views found in the fragment's root view; onDestroyView empties it so views
     * from a destroyed layout are not kept.
     */
    val viewCache = mutableMapOf<Int, View>()

    fun findCachedView(viewId: Int): View? {
        return viewCache.getOrPut(viewId) {
            // The return inside getOrPut leaves findCachedView with null when the fragment has no
            // view, so nothing is cached for that id.
            view?.findViewById(viewId) ?: return null
        }
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * The adapter holds its own mutable list, which setData swaps out and appendData and clearData
     * change in place.
     */
    class WallpaperAdapter(private val listStyle: Int,private val context: Context, private var data: MutableList<WallPaperSourceBean.RecordsBean>) :
        RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {

        private var onItemClickListener: ((data: WallPaperSourceBean.RecordsBean,index:Int) -> Unit)? =
            null

        override fun getItemCount(): Int {
            return data.size
        }

        fun appendData(newData: List<WallPaperSourceBean.RecordsBean>) {
            // If the adapter holds 20 items and a page of 20 arrives, the new items are added and
            // positions 20 through 39 are reported as inserted.
            if (newData.isNotEmpty()) {
                val startPosition = data.size
                data.addAll(newData)
                notifyItemRangeInserted(startPosition, newData.size)
            }
        }

        fun hasData(): Boolean{
            return data.size > 0
        }

        fun setOnItemClickListener(listener: (data: WallPaperSourceBean.RecordsBean,index:Int) -> Unit) {
            this.onItemClickListener = listener
        }

        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            val item = data[position]

            // Tracking runs on every bind, so it fires again each time a row is recycled back onto
            // the screen.
            EventTracker3.track(StringCipher.decode(""),item.sourceId,item.id)

            // Type 1 shows the first badge, type 10 shows the second, and any other type hides
            // both; each branch sets both views because holders are reused.
            when (item.type) {
                1 -> {
                    holder.smallIcon.visibility = View.VISIBLE
                    holder.smallIcon4d.visibility = View.GONE
                }

                10 -> {
                    holder.smallIcon4d.visibility = View.VISIBLE
                    holder.smallIcon.visibility = View.GONE
                }

                else -> {
                    holder.smallIcon.visibility = View.GONE
                    holder.smallIcon4d.visibility = View.GONE
                }
            }

            holder.titleView.text = item.title

            ImageLoader.with(context)
                .load(item.sourceUrlSmall)
                .placeholder(ImageOptions.defaultImage())
                .error(ImageOptions.defaultImage())
                .into(holder.thumbnail)

            // The listener captures the item and position from this bind, and it is replaced on
            // each rebind, so a tap reports the row as it was last bound.
            holder.itemView.setOnClickListener {
                ClickStatistics.record(data)
                onItemClickListener?.invoke(item,position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            // Style 3 uses the first item layout and every other style uses the second; both
            // layouts must contain the four ids looked up in WallpaperViewHolder.
            val view: View = if(listStyle == 3){
                LayoutInflater.from(parent.context)
                    .inflate( R.layout.item_watch_collection_detail1, parent, false)
            } else {
                LayoutInflater.from(parent.context)
                    .inflate( R.layout.item_watch_collection_detail2, parent, false)
            }
            return WallpaperViewHolder(view)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun clearData() {
            data.clear()
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun setData(newData: List<WallPaperSourceBean.RecordsBean>) {
            // toMutableList copies the incoming list, so later appends change the adapter's own
            // copy and not the list that was passed in.
            data = newData.toMutableList()
            notifyDataSetChanged()
        }

        class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val thumbnail: RoundImageView = itemView.findViewById(R.id.iv_item_img)
            val smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
            val smallIcon4d: ImageView = itemView.findViewById(R.id.iv_small_icon_4d)
            val titleView: TextView = itemView.findViewById(R.id.tv_title)
        }
    }

    override fun onResume() {
        super.onResume()
        // Style 3 reloads page 1 every time the fragment resumes, which keeps the three-item
        // preview current.
        if(listStyle == 3) {
            viewModel.pageIndex = 1
            requestPage()
        }
    }



}
