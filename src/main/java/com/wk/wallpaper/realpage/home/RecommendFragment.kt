/*
 * Shows a two-column staggered wallpaper feed for one category, with pull-to-refresh, preloading
 * of further pages and ad slots mixed into each loaded page. The first category from
 * LazyHomeViewModel sets categoryId and calls requestPosters, which resets the common view model
 * to page 1 and asks for pageSize records at offset 0. Later pages come from onLoadMore or
 * loadMoreIfNeeded, which use the number of record items already shown as the offset. Every
 * result, success or failure, comes back through the wallpaper LiveData into onRecommendLoaded,
 * which builds adapter items, marks ad slots, and either replaces or appends to the list. The
 * refreshing and loadingMore flags link each request to the refresh layout's indicators.
 */
package com.wk.wallpaper.realpage.home

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.FragmentRecommendBinding
import com.wk.wallpaper.realpage.home.vm.LazyHomeViewModel
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.adapter.decoration.HomeItemDecoration
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.ListItemHolder
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdapterListener
import unnamed.ClickStatistics
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.NetworkUtil
import unnamed.RefreshEvent
import unnamed.ScrollToTopEvent
import unnamed.SpUtil
import unnamed.StringCipher
import unnamed.ValueRecorder

class RecommendFragment : AbstractFragment<FragmentRecommendBinding>() {
    /**
     * Built lazily because requireActivity() cannot be called while the fragment is being
     * constructed; the first getAdapter() call creates it.
     */
    private val adapterLazy = lazy {
        MiddlePaperAdapter(requireActivity(), 1)
    }
    private lateinit var layoutManager: PaperStaggeredGridLayoutManager

    private var pageIndex = 0
    /**
     * Size of the first page; onRecommendLoaded also compares against it to decide whether the
     * last item of a full first page becomes an ad slot.
     */
    private var pageSize = 12
    private var keyword = ""

    /**
     * Chosen once per instance from two stored preferences: 1 when the flag is set or the stored
     * count is above 1, else 2. For example, a count of 2 gives 1, while a count of 1 with the
     * flag unset gives 2. onRefresh later forces it to 1.
     */
    private var requestMode = if (SpUtil.getBoolean(StringCipher.decrypt(""))
        || SpUtil.getInt(StringCipher.decrypt("")) > 1) 1 else 2

    /**
     * Holds only the dy of the most recent onScrolled call, not a running total, so its sign gives
     * the last scroll direction when scrolling stops.
     */
    private var scrollOffset = 0

    /**
     * Serves as the page size of every follow-up load, as the remaining-item distance that
     * triggers preloading, and as the full-page size in the ad rule for later pages.
     */
    private var preloadThreshold = 16

    /**
     * Most recently reported exposure position; a position equal to it is not reported again.
     */
    private var lastVisiblePosition = -1

    private lateinit var commonViewModel: WallPaperCommonViewModel

    private var channelType = 23

    /**
     * Zero means no category is known yet, and requestPosters then refuses to load.
     */
    private var categoryId = 0

    /**
     * Set in initView so that a scroll-to-top event that arrives before the views are bound is
     * ignored.
     */
    private var initialized = false

    private var shouldReload = true

    private var userVisible = false
    /**
     * True from requestPosters until the next result, so that only that result closes the refresh
     * indicator.
     */
    private var refreshing = false
    /**
     * Prevents loadMoreIfNeeded from issuing a second request while one is still outstanding.
     */
    private var loadingMore = false
    /**
     * Last position passed to loadMoreIfNeeded; it is checked again after each result, so a page
     * too short to fill the screen leads straight to another load.
     */
    private var lastPosition = 0
    private lateinit var lazyHomeViewModel: LazyHomeViewModel

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // The callback can arrive after the view is detached, so it returns before
                // touching the binding.
                if (activity == null || !binding.recyclerView.isAttachedToWindow) return

                reportVisibleItems(recyclerView)
                // Image requests pause while the list moves and resume once it settles, so images
                // are not loaded for rows that are only flung past.
                ImageLoader.with(this@RecommendFragment).resumeRequests()
                if (!binding.recyclerView.canScrollVertically(1)) {
                    binding.recyclerView.stopScroll()
                }

                // Positive dy means the last movement was downward, which also records the value
                // 1; negative dy is only tracked.
                if (getScrollOffset() > 0) {
                    StringCipher.decrypt("")
                    StringCipher.decrypt("") + getChannelType()
                    ValueRecorder.putInt(StringCipher.decrypt(""), 1)
                    EventTracker.track(StringCipher.decrypt(""), StringCipher.decrypt(""))
                } else if (getScrollOffset() < 0) {
                    StringCipher.decrypt("")
                    StringCipher.decrypt("") + getChannelType()
                    EventTracker.track(StringCipher.decrypt(""), StringCipher.decrypt(""))
                }

                // When the list can no longer scroll up it is at the top, so the value 2 is
                // recorded and back-to-top is hidden; anywhere else the button is shown.
                if (!recyclerView.canScrollVertically(-1)) {
                    ValueRecorder.putInt(StringCipher.decrypt(""), 2)
                    binding.backToTop.visibility = View.GONE
                } else {
                    if (binding.backToTop.visibility != View.VISIBLE) {
                        binding.backToTop.visibility = View.VISIBLE
                    }
                }
            } else {
                ImageLoader.with(this@RecommendFragment).pauseRequests()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            setScrollOffset(dy)
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRecommendBinding {
        val bind = FragmentRecommendBinding.inflate(inflater)
        return bind
    }

    override fun isLazyLoad(): Boolean {
        return false
    }

    override fun initView() {
        // Both view models come from this fragment's own store, so they are scoped to the
        // fragment, not shared with the activity.
        commonViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(Utils.getApp())
        ).get(WallPaperCommonViewModel::class.java)
        lazyHomeViewModel = ViewModelProvider(
            viewModelStore,
            ViewModelProvider.AndroidViewModelFactory.getInstance(requireActivity().application)
        ).get(LazyHomeViewModel::class.java)

        initialized = true

        setupRecyclerView()
        setupRefresh()
    }

    override fun initData() {
        // The category observer is set up first because its result sets categoryId. The
        // requestPosters call below returns early while categoryId is still 0, unless
        // setCategoryId was called beforehand.
        observeCategories()

        val model = commonViewModel
        val fragment = this

        // Bound to viewLifecycleOwner, so results stop being delivered once the view is destroyed.
        commonViewModel.getWallpaperLiveData().observe(viewLifecycleOwner) { list ->
            onRecommendLoaded(fragment, model, list)
        }

        requestPosters()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
    }

    override fun onResume() {
        super.onResume()
        EventTracker.trackPageView(StringCipher.decrypt(""))
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after each onStop, so the check avoids registering twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Removed before the view is destroyed so that the listener no longer reaches the old
        // binding.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    /**
     * Only wallpaper items (type 2) count toward what is left, but the request offset also
     * includes ad-slot items (type 3). For example, with 24 type-2 items, position 10 leaves 14,
     * which is below 16 and triggers a load; position 5 leaves 19, so nothing is loaded.
     */
    fun loadMoreIfNeeded(position: Int) {
        lastPosition = position
        var validPicCount = 0
        for (item in getAdapter().getItems()) {
            if (item.getViewType() == 2) {
                validPicCount++
            }
        }

        if (validPicCount - position < preloadThreshold) {
            if (loadingMore) {
                return
            }
            loadingMore = true

            val currentPageData = ArrayList<AdapterData<Any>>()
            for (item in getAdapter().getItems()) {
                if (item.getViewType() == 2 || item.getViewType() == 3) {
                    currentPageData.add(item)
                }
            }

            // The offset is the number of record-backed items, since ad slots still hold a record
            // and type-12 placeholders do not. Each follow-up request asks for preloadThreshold
            // records.
            commonViewModel.loadWallpapers(categoryId, currentPageData.size, preloadThreshold, channelType, keyword, requestMode)
        }
    }

    /**
     * Reports an exposure for each span's first fully visible item. Each position is compared only
     * with the single position reported most recently.
     */
    private fun reportVisibleItems(view: RecyclerView) {
        try {
            val layoutManager: PaperStaggeredGridLayoutManager? = view.getLayoutManager() as PaperStaggeredGridLayoutManager?
            var positions: IntArray? = null
            if (layoutManager != null) {
                // Passing null lets the layout manager allocate the result array; entries of -1
                // are skipped below.
                positions = layoutManager.findFirstCompletelyVisibleItemPositions(null)
            }
            if (positions == null || positions.isEmpty()) return

            for (r in positions) {
                if (r != -1 && lastVisiblePosition != r) {
                    lastVisiblePosition = r
                    val viewHolder = view.findViewHolderForLayoutPosition(r)
                    // Only ListItemHolder rows are reported, and their data is cast to
                    // RecordsBean. Any exception is caught below so that a reporting failure
                    // cannot break the scroll callback.
                    if (viewHolder is ListItemHolder) {
                        val adapterData = getAdapter().getItems()[r]
                        StringCipher.decrypt("")
                        StringCipher.decrypt("") + JSON.toJSONString(adapterData.getData())

                        val itemBean = adapterData.getData() as WallPaperSourceBean.RecordsBean
                        EventTracker.trackExposure(StringCipher.decrypt(""), itemBean.getSourceId(), itemBean.getId())
                    }
                }
            }
        } catch (e: Exception) {
            StringCipher.decrypt("")
            StringCipher.decrypt("") + e.message
        }
    }

    private fun onRecommendLoaded(fragment: RecommendFragment, model: WallPaperCommonViewModel, list: List<WallPaperSourceBean.RecordsBean>?) {
        // A null list signals a failed load: both flags are cleared, both indicators are stopped
        // and the empty view is shown, even if earlier pages are already on screen.
        if (list == null) {
            fragment.refreshing = false
            fragment.binding.refreshLayout.finishRefresh()
            fragment.loadingMore = false
            fragment.binding.refreshLayout.finishLoadMore()
            fragment.returnTransition
            fragment.requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.VISIBLE
            return
        }

        fragment.requireView().findViewById<LinearLayout>(R.id.ll_empty).visibility = View.GONE
        val adapterDataList = ArrayList<AdapterData<Any>>()
        // Every record starts as a plain wallpaper item, type 2.
        for (item in list) {
            val data = AdapterData<Any>()
            data.setData(item)
            data.setViewType(2)
            adapterDataList.add(data)
        }

        // Ad slots are added only when NetworkUtil.isRestricted() is false. The copy holds the
        // same AdapterData objects, so setViewType on it changes adapterDataList too, while
        // placeholders inserted into adapterDataList do not shift this iteration. pageOffset is
        // the 1-based index in the copy. On page 2, the 4th item becomes a slot, as does the last
        // item of a full pageSize page. On later pages, every 8th item becomes a slot, as does the
        // last item of a full preloadThreshold page. For example, a later page of 16 gives slots
        // at indices 7 and 15.
        if (!NetworkUtil.isRestricted()) {
            val tempPageSourceList = ArrayList<AdapterData<Any>>()
            tempPageSourceList.addAll(adapterDataList)
            var pageOffset = 0
            for (item in tempPageSourceList) {
                pageOffset++
                if (!(model.getPage() == 2 && pageOffset == 4
                        || model.getPage() > 2 && pageOffset % 8 == 0
                        || model.getPage() == 2 && pageOffset - 1 == tempPageSourceList.size - 1 && tempPageSourceList.size == fragment.pageSize
                        || model.getPage() > 2 && pageOffset - 1 == tempPageSourceList.size - 1 && tempPageSourceList.size == fragment.preloadThreshold)) {
                    continue
                }

                StringCipher.decrypt("")
                StringCipher.decrypt("") + (pageOffset - 1)

                // Turn this item into an ad slot and insert a placeholder item after it
                tempPageSourceList[pageOffset - 1].setViewType(3)

                // The fourth-item slot and all other slots get different position keys; the
                // placeholder data below makes the same choice.
                tempPageSourceList[pageOffset - 1].setAdPosition(StringCipher.decrypt(if (pageOffset == 4) "" else ""))

                val dataEmpty = AdapterData<Any>()
                dataEmpty.setViewType(12)
                if (pageOffset == 4) {
                    dataEmpty.setData(StringCipher.decrypt(""))
                } else {
                    dataEmpty.setData(StringCipher.decrypt(""))
                }

                // Appending keeps the placeholder after the last record even when an earlier
                // placeholder has already made adapterDataList longer. A middle slot's placeholder
                // goes at index pageOffset, directly after its item.
                if (pageOffset - 1 == tempPageSourceList.size - 1) {
                    adapterDataList.add(dataEmpty)
                } else {
                    adapterDataList.add(pageOffset, dataEmpty)
                }
            }
        }

        // Page 2 replaces the whole list, and any other page is appended.
        if (model.getPage() == 2) {
            fragment.getAdapter().replaceItems(adapterDataList)
        } else {
            fragment.getAdapter().appendItems(adapterDataList)
        }

        if (fragment.refreshing) {
            fragment.refreshing = false
            fragment.binding.refreshLayout.finishRefresh()
        }

        if (fragment.loadingMore) {
            fragment.loadingMore = false
            // An empty page during load-more shows the no-more-data footer and returns before the
            // preload check, so empty results do not chain further requests.
            if (list.isEmpty()) {
                fragment.binding.refreshLayout.finishLoadMoreWithNoMoreData()
                return
            } else {
                fragment.binding.refreshLayout.finishLoadMore()
            }
        }

        // Checks the last shown position against the new item count, so a short result can start
        // the next load at once.
        fragment.loadMoreIfNeeded(fragment.lastPosition)
    }

    private fun setupRecyclerView() {
        val mCurrentMaxWidth = resources.getDimension(R.dimen.base_dp_300).toInt()
        getAdapter().setItemWidth(mCurrentMaxWidth);
        getAdapter().setListener(object : AdapterListener {
            override fun onStartLoading() {
            }

            override fun onLoadFailed() {
            }

            override fun onItemClick(pos: Int, item: WallPaperSourceBean.RecordsBean) {
                // Placeholders (type 12) are left out, so this list holds only record-backed
                // items.
                val realList = ArrayList<WallPaperSourceBean.RecordsBean>()
                for (data in getAdapter().getItems()) {
                    if (data.getViewType() == 2 || data.getViewType() == 3) {
                        realList.add(data.getData() as WallPaperSourceBean.RecordsBean)
                    }
                }

                // Type 20 opens a route with the whole record. Types 10, 1 and 2 open previews
                // that receive a filtered list and the clicked item's index within it.
                if (item.getType() == 20) {
                    ARouter.getInstance()
                        .build(StringCipher.decrypt(""))
                        .withSerializable(StringCipher.decrypt(""), item)
                        .navigation()
                } else if (item.getType() == 10) {
                    // If the clicked id is not in the filtered list, the adapter position is used
                    // as the index.
                    var targetIndex = pos
                    val postImgList = realList.filter { it.getType() == 10 }
                    for ((index, data) in postImgList.withIndex()) {
                        if (data.getId() == item.getId()) {
                            targetIndex = index
                            break
                        }
                    }

                    // The filtered preview list is handed over through ClickStatistics rather than
                    // through the route's extras.
                    ClickStatistics.setPreviewList(postImgList)

                    ARouter.getInstance()
                        .build(StringCipher.decrypt(""))
                        .withString(StringCipher.decrypt(""), item.getId().toString())
                        .withString(StringCipher.decrypt(""), if (item.isLocalData()) item.getCategoryId() else getCategoryId().toString())
                        .withInt(StringCipher.decrypt(""), getChannelType())
                        .withInt(StringCipher.decrypt(""), 0)
                        .withInt(StringCipher.decrypt(""), targetIndex)
                        .withInt(StringCipher.decrypt(""), 3)
                        .withBoolean(StringCipher.decrypt(""), item.isNewUser())
                        .navigation()
                } else if (item.getType() == 1 || item.getType() == 2) {
                    var targetIndex = pos
                    val postImgList = realList.filter { it.getType() == 1 || it.getType() == 2 }

                    for ((index, data) in postImgList.withIndex()) {
                        if (data.getId() == item.getId()) {
                            targetIndex = index
                            break
                        }
                    }
                    ClickStatistics.setPreviewList(postImgList)
                    ARouter.getInstance()
                        .build(StringCipher.decrypt(""))
                        .withString(StringCipher.decrypt(""), getCategoryId().toString())
                        .withInt(StringCipher.decrypt(""), commonViewModel.getPage() - 1)
                        .withInt(StringCipher.decrypt(""), targetIndex)
                        .withInt(StringCipher.decrypt(""), 1)
                        .withInt(StringCipher.decrypt(""), getChannelType())
                        .withInt(StringCipher.decrypt(""), 1)
                        .withInt(StringCipher.decrypt(""), 1)
                        .withInt(StringCipher.decrypt(""), if (getChannelType() == 1) 21 else 22)
                        .navigation()
                    ClickStatistics.setFullList(realList)
                }
            }

            override fun onPosterClick(pos: Int, adBean: HomePosterBean) {
                // The poster's protocol string is parsed as a Uri and used as the route.
                ARouter.getInstance().build(Uri.parse(adBean.getProtocol())).navigation()
            }

            // Preloads the next page when an item near the end is shown
            override fun onItemShow(pos: Int, item: WallPaperSourceBean.RecordsBean) {
                super.onItemShow(pos, item)
                loadMoreIfNeeded(pos)
            }

            override fun onLoadFinished() {
            }

            override fun onItemSelected(item: WallPaperSourceBean.RecordsBean) {
                super.onItemSelected(item)
            }
        })

        val recyclerView = binding.recyclerView
        // Two columns, scrolling vertically.
        layoutManager = PaperStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL, recyclerView)
        // Keeps up to 500 off-screen item views, so scrolling back reuses them without binding
        // them again.
        binding.recyclerView.setItemViewCacheSize(500)
        binding.recyclerView.addItemDecoration(HomeItemDecoration())
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(getAdapter());

        binding.backToTop.setOnClickListener {
            // The button hides itself at once; the scroll listener shows it again once the list
            // leaves the top.
            binding.backToTop.visibility = View.GONE
            binding.recyclerView.scrollToPosition(0)
            EventTracker.track(StringCipher.decrypt(""), StringCipher.decrypt(""))
        }

        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    private fun setupRefresh() {
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableFooterTranslationContent(true)
        binding.refreshLayout.setEnableNestedScroll(true)
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(context))

        val fragment = this
        binding.refreshLayout.setOnLoadMoreListener { onLoadMore(fragment, it) }
        binding.refreshLayout.setOnRefreshListener { onRefresh(fragment, it) }
    }

    private fun onRefresh(fragment: RecommendFragment, w: RefreshEvent) {
        // Persists a boolean flag, and all later loads from this instance use request mode 1.
        SpUtil.putBoolean(StringCipher.decrypt(""), true)

        fragment.requestMode = 1
        fragment.requestPosters()
    }

    private fun onLoadMore(fragment: RecommendFragment, w: RefreshEvent) {
        // Computes the offset the same way loadMoreIfNeeded does: the count of type-2 and type-3
        // items.
        fragment.loadingMore = true

        val commonViewModel = fragment.commonViewModel
        val categoryId = fragment.categoryId
        val currentPageData = ArrayList<AdapterData<Any>>()

        for (item in fragment.getAdapter().getItems()) if (item.getViewType() == 2 || item.getViewType() == 3) currentPageData.add(item)

        commonViewModel.loadWallpapers(categoryId, currentPageData.size, fragment.preloadThreshold, fragment.channelType, fragment.keyword, fragment.requestMode)
    }

    private fun observeCategories() {
        // Observed with the fragment itself as lifecycle owner. Only the first category is used.
        lazyHomeViewModel.getCategoryLiveData()?.observe(this) { onCategoriesChanged(this, it) }
        lazyHomeViewModel.loadCategories(channelType)
    }

    private fun requestPosters() {
        // With no category yet, the refresh indicator is stopped so that an early pull does not
        // keep spinning.
        if (categoryId == 0) {
            binding.refreshLayout.finishRefresh()
            return
        }

        refreshing = true

        // Resets the model to page 1 and requests the first pageSize records from offset 0. The
        // result replaces the list when the model reports page 2.
        commonViewModel.setPage(1)
        shouldReload = true
        commonViewModel.loadWallpapers(categoryId, 0, pageSize, channelType, keyword, requestMode)
    }

    /**
     * Delivered on the main thread, and only while the fragment is registered, between onStart and
     * onStop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getScrollEvent(event: ScrollToTopEvent) {
        if (initialized) binding.recyclerView.scrollToPosition(0)
    }

    private fun onCategoriesChanged(fragment: RecommendFragment, cates: List<WallPaperCategoryBean>?) {
        // A null or empty list keeps the current category and triggers no load.
        if (cates.isNullOrEmpty()) return

        fragment.categoryId = cates[0].id
        fragment.requestPosters()
    }

    fun getCategoryId(): Int {
        return categoryId
    }

    fun setCategoryId(val0: Int) {
        categoryId = val0
    }

    fun getChannelType(): Int {
        return channelType
    }

    fun setChannelType(val0: Int) {
        channelType = val0
    }

    fun getPageIndex(): Int {
        return pageIndex
    }

    fun setPageIndex(pageIndex: Int) {
        this.pageIndex = pageIndex
    }

    fun getPageSize(): Int {
        return pageSize
    }

    fun setPageSize(pageSize: Int) {
        this.pageSize = pageSize
    }

    fun getPreloadThreshold(): Int {
        return preloadThreshold
    }

    fun setPreloadThreshold(preloadThreshold: Int) {
        this.preloadThreshold = preloadThreshold
    }

    fun getKeyword(): String {
        return keyword
    }

    fun setKeyword(keyword: String) {
        this.keyword = keyword
    }

    fun getRequestMode(): Int {
        return requestMode
    }

    fun setRequestMode(requestMode: Int) {
        this.requestMode = requestMode
    }

    fun getScrollOffset(): Int {
        return scrollOffset
    }

    fun setScrollOffset(scrollOffset: Int) {
        this.scrollOffset = scrollOffset
    }

    fun getLastPosition(): Int {
        return lastPosition
    }

    fun setLastPosition(lastPosition: Int) {
        this.lastPosition = lastPosition
    }

    fun isLoadingMore(): Boolean {
        return loadingMore
    }

    fun setLoadingMore(loadingMore: Boolean) {
        this.loadingMore = loadingMore
    }

    fun isInitialized(): Boolean {
        return initialized
    }

    fun setInitialized(initialized: Boolean) {
        this.initialized = initialized
    }

    fun isUserVisible(): Boolean {
        return userVisible
    }

    fun setUserVisible(userVisible: Boolean) {
        this.userVisible = userVisible
    }

    fun isRefreshing(): Boolean {
        return refreshing
    }

    fun setRefreshing(refreshing: Boolean) {
        this.refreshing = refreshing
    }

    private fun getAdapter(): MiddlePaperAdapter {
        return adapterLazy.value
    }
}
