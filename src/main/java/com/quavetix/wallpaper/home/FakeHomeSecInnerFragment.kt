/*
 * Shows one wallpaper category as a three-column staggered grid with pull-to-refresh, load-more
 * and prefetch on bind. The factories store the category in arguments, initView reads them and
 * builds the list, and initData registers one observer on the view model's wallpaper list before
 * the first request. Every response goes through that observer, which wraps records, splices in ad
 * placeholders and replaces or appends adapter items. The refreshing and loadingMore flags are
 * shared between the request paths and the observer, so each finished request closes the right
 * indicator and duplicate prefetches are skipped.
 */
package com.quavetix.wallpaper.home

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentFakeHomeSecInnerBinding
import com.blankj.utilcode.util.TimeUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import com.wk.wallpaper.realpage.home.vm.WallPaperCommonViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.adapter.decoration.HomeItemDecoration
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.ListItemHolder
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.common.base.services.IUserService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AdapterListener
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.ImageLoader
import unnamed.ClickStatistics
import unnamed.Logger
import unnamed.NetworkUtil
import unnamed.ScrollToTopEvent
import unnamed.ServiceLocator2
import unnamed.TaskScheduler

class FakeHomeSecInnerFragment : AbstractFragment<FragmentFakeHomeSecInnerBinding>() {

    companion object FragmentFactory {
        /**
         * Builds the fragment with the four arguments initView requires; isCharge is omitted, so
         * initView reads its default of false.
         */
        fun newInstance(
            wallpaperId: Int,
            type: Int,
            categoryIndex: Int,
            categoryName: String
        ): FakeHomeSecInnerFragment {
            val fragment = FakeHomeSecInnerFragment()
            val args = Bundle()
            args.putInt("id", wallpaperId)
            args.putInt("type", type)
            args.putInt("categoryIndex", categoryIndex)
            args.putString("categoryName", categoryName)

            fragment.arguments = args
            return fragment
        }

        /**
         * Same as newInstance but also stores isCharge, which turns off ad placeholders and the
         * scroll and back-to-top click tracking for this list.
         */
        fun newInstanceWithCharge(
            wallpaperId: Int,
            type: Int,
            categoryIndex: Int,
            categoryName: String,
            isCharge: Boolean
        ): FakeHomeSecInnerFragment {
            val fragment = FakeHomeSecInnerFragment()
            val args = Bundle()
            args.putInt("id", wallpaperId)
            args.putInt("type", type)
            args.putInt("categoryIndex", categoryIndex)
            args.putString("categoryName", categoryName)
            args.putBoolean("isCharge", isCharge)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Vertical delta of the most recent onScrolled call; the idle handler uses its sign to tell
     * whether the last movement was up or down.
     */
    var scrollDy = 0

    var categoryIndex = 0
    var wallpaperType = 0
    var refreshing = false
    var userInfoChecked: Boolean = false

    var paperId: Int = 0
    var charge: Boolean = false

    private var vipBannerBean: WallPaperVipBannerBean? = null
    var userVisible: Boolean = false
    /**
     * Set before any load-more or prefetch request and cleared by the observer; prefetchIfNeeded
     * returns early while it is true, so only one extra page is requested at a time.
     */
    var loadingMore: Boolean = false
    /**
     * Last position passed to prefetchIfNeeded, kept so the observer can re-check the threshold
     * after each page arrives.
     */
    var pageOffset: Int = 0

    private val middlePaperAdapter by lazy {
        MiddlePaperAdapter(requireActivity(), 1)
    }
    /**
     * Assigned in setupRecyclerView; reportExposure reads the grid through the RecyclerView's own
     * layout manager rather than this field.
     */
    private lateinit var staggeredGridLayoutManager: PaperStaggeredGridLayoutManager
    var pendingScrollToTop: Boolean = false
    private var initialLoad: Boolean = true

    private val commonViewModel: WallPaperCommonViewModel by viewModels()

    private var posters = ArrayList<HomePosterBean>()

    var categoryName: String = ""
    /**
     * Mode 2 is used only until the first pull-to-refresh has been stored and while the
     * cold-launch count is at most 1; otherwise mode 1. Type 10 lists override this to 2 in
     * initView, and a pull-to-refresh resets it to 1.
     */
    var refreshMode: Int =
        if (!Logger.getBoolean("HAS_WALLPAPER_REFRESH_COMPLETED") && Logger.getInt(
                "wukong_cold_launch_times"
            ) <= 1
        ) 2 else 1
    /**
     * Page size for a fresh load; prefetch and load-more requests use prefetchThreshold as their
     * size instead.
     */
    var pageSize = 17
    var prefetchThreshold = 21


    /**
     * A null or empty parse result leaves the existing posters untouched, so an absent cache never
     * clears data that was already restored.
     */
    private fun restoreCachedPosters() {
        JSON.parseArray(Logger.getString("KEY_CACHE_CHOSEN_DATA"), HomePosterBean::class.java)?.let {
            if (it.isNotEmpty()) {
                posters.clear()
                posters.addAll(it)
            }
        }
    }

    private fun checkLoginToday() {
        if (userInfoChecked) {
            return
        }
        userInfoChecked = true
        val userInfo = ServiceLocator2.getService(IUserService::class.java).wxUserInfo ?: return
        if (!TimeUtils.isToday(userInfo.ctime)) {
            return
        }
    }


    private fun requestData() {
        loadWallpapers()
    }


    /**
     * Counts only wallpaper items (viewType 2), so ad placeholders do not count as loaded content.
     * Example: with 17 wallpapers and position 0, remaining is 17, which is below 21, so 21 more
     * are requested starting at offset 17.
     */
    fun prefetchIfNeeded(position: Int) {
        pageOffset = position
        var realCount = 0
        for (item in middlePaperAdapter.getItems()) {
            if (item.viewType == 2) {
                realCount++
            }
        }
        val remaining = realCount - position
        if (remaining < prefetchThreshold) {
            if (loadingMore) return
            loadingMore = true
            commonViewModel.loadWallpaperList(
                paperId,
                middlePaperAdapter.getItems()
                    .filter { it.viewType == 2 }.size,
                prefetchThreshold,
                wallpaperType, categoryName, refreshMode
            )
        }
    }

    override fun initView() {
        // The !! calls throw if the fragment was created without its arguments, so it must be
        // built through one of the factory methods.
        wallpaperType = arguments?.getInt("type")!!
        paperId = arguments?.getInt("id")!!
        categoryIndex = arguments?.getInt("categoryIndex")!!
        categoryName = arguments?.getString("categoryName")!!

        charge = arguments?.getBoolean("isCharge", false)!!

        if (wallpaperType == 10) {
            refreshMode = 2
        }

        // Lets a ScrollToTopEvent move this list back to position 0.
        pendingScrollToTop = true

        setupRecyclerView()
        setupRefresh()
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView while the binding is still available, so the listener
        // does not outlive the view it touches.
        binding.rvGridPaperList.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // The check avoids a second registration when onStart runs again without a matching
        // onStop.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getScrollEvent(event: ScrollToTopEvent) {
        if (pendingScrollToTop) {
            binding.rvGridPaperList.scrollToPosition(0)
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
    }

    /**
     * Returning false makes the base fragment load at once instead of waiting for visibility.
     */
    override fun isLazyLoad(): Boolean = false

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentFakeHomeSecInnerBinding =
        FragmentFakeHomeSecInnerBinding.inflate(inflater)

    override fun initData() {
        // Restores the cached posters before the observer is attached, so they are in place before
        // the first response arrives.
        restoreCachedPosters()

        // Handles every response from fresh loads, load-more and prefetch. A null list means
        // failure: both indicators are closed, the empty view is shown, and the adapter is left as
        // it was.
        commonViewModel.getWallpaperList().observe(viewLifecycleOwner) { records ->
            if (records == null) {
                refreshing = false
                binding.smartFresh.finishRefresh()
                if (loadingMore) {
                    loadingMore = false
                    binding.smartFresh.finishLoadMore()
                }
                getReturnTransition()
                binding.llEmpty.visibility = View.VISIBLE
                return@observe
            }
            binding.llEmpty.visibility = View.GONE
            // Page number 2 marks the response to a fresh load, since loadWallpapers resets the
            // page number to 1 first; its items replace the adapter contents further down, while
            // any other page is appended.
            if (commonViewModel.getPageNumber() == 2) {
                restoreCachedPosters()
            }

            // Each record becomes a wallpaper item of viewType 2, which prefetch counting, click
            // position mapping and load offsets all rely on.
            val dataList = arrayListOf<AdapterData<Any>>()
            for (record in records) {
                val data = AdapterData<Any>().apply {
                    data = record
                    viewType = 2
                }
                dataList.add(data)
            }

            // 非付费页才插入广告位（viewType 为 3）：第一页在第 3 条及其后每隔 8 条插入，之后的页每 8 条插入一个，末尾也插入一个
            if (!NetworkUtil.isAdFree() && !charge) {
                // Loops over a copy so the inserts into dataList do not change the size or indices
                // being checked. Example: a first page of 17 records matches indices 3, 11 and the
                // last index 16. A later page of 21 matches indices 7 and 15, plus the last index
                // 20.
                val dataListCopy = arrayListOf<AdapterData<Any>>()
                dataListCopy.addAll(dataList)
                dataListCopy.forEachIndexed { index, _ ->
                    if (commonViewModel.getPageNumber() == 2 && (index == 3 || index > 3 && (index - 3) % 8 == 0)
                        || commonViewModel.getPageNumber() > 2 && (index + 1) % 8 == 0
                        || index == dataListCopy.size - 1
                    ) {
                        val adData = AdapterData<Any>().apply {
                            viewType = 3
                        }
                        // Index 3 gets its own ad position code for each wallpaperType, and other
                        // slots get a second set of codes. A type outside 1, 2, 10 and 11 leaves
                        // adPosition unset.
                        if (index == 3) {
                            when (wallpaperType) {
                                1 -> adData.adPosition = "20010"
                                2 -> adData.adPosition = "20016"
                                10 -> adData.adPosition = "23"
                                11 -> adData.adPosition = "210"
                            }
                        } else {
                            when (wallpaperType) {
                                1 -> adData.adPosition = "20011"
                                2 -> adData.adPosition = "20017"
                                10 -> adData.adPosition = "42"
                                11 -> adData.adPosition = "43"
                            }
                        }
                        adData.data = adData.adPosition

                        // The last matching slot is appended after the final record rather than
                        // inserted before it.
                        if (index == dataListCopy.size - 1) dataList.add(adData)
                        else dataList.add(index, adData)
                    }
                }
            }
            if (commonViewModel.getPageNumber() == 2)
                middlePaperAdapter.replaceItems(dataList)
            else middlePaperAdapter.appendItems(dataList)

            // Closes only the indicator whose request is pending; a prefetch response can arrive
            // while neither flag is set.
            if (refreshing) {
                refreshing = false
                binding.smartFresh.finishRefresh()
            }
            if (loadingMore) {
                loadingMore = false
                // An empty page while loading more marks the footer as having no more data and
                // skips the follow-up prefetch, which stops the prefetch chain.
                if (records.size == 0) {
                    binding.smartFresh.finishLoadMoreWithNoMoreData()
                    return@observe
                }
                binding.smartFresh.finishLoadMore()
            }

            // 预加载
            prefetchIfNeeded(pageOffset)
        }

        // The first and last branches both request at once. Only categories at index 2 or 3 of
        // type 11, unless their name matches the literal, wait 2 seconds before loading.
        if (categoryIndex == 1 || categoryName == "推荐") {
            requestData()
        } else if (categoryIndex in 1..3 && wallpaperType == 11) {
            TaskScheduler.postDelayed({ requestData() }, 2000L)
        } else {
            requestData()
        }
    }


    private fun setupRecyclerView() {
        middlePaperAdapter.setItemWidth(resources.getDimension(R.dimen.base_dp_196).toInt())
        middlePaperAdapter.setListener(object : AdapterListener {
            override fun onWallpaperClick(
                position: Int,
                data: WallPaperSourceBean.RecordsBean
            ) {
                // 列表位置换算成只计壁纸条目的位置
                var iIndex = position

                // Also collects every wallpaper record, in order, as the preview list. Example:
                // for items [wp, wp, wp, ad, wp], a click at position 4 drops one for the ad and
                // gives iIndex 3.
                val cache = mutableListOf<WallPaperSourceBean.RecordsBean>().apply {
                    middlePaperAdapter.getItems().forEachIndexed { currentIndex, param ->
                        if (position >= currentIndex && param.viewType != 2) {
                            --iIndex
                        }
                        if (param.viewType == 2) {
                            add(param.data as WallPaperSourceBean.RecordsBean)
                        }
                    }
                }
                ClickStatistics.setPreviewList(cache)
                // Type 10 lists route every click to the 4D preview. Other lists send a clicked 4D
                // wallpaper to a single-item 4D preview and all other wallpapers to the detail
                // screen.
                if (wallpaperType != 10) {
                    //4d
                    if (data.type == 10) {
                        ClickStatistics.setPreviewList(mutableListOf(data))
                        ARouter.getInstance().build("/wallpaper/preview4dActivity").withString(
                            "id",
                            data.id.toString()
                        )
                            .withString(
                                "categoryId",
                                if (data.isLocalData) data.getCategoryId() else paperId.toString()
                            )
                            .withInt(
                                "wallpaperType",
                                if (data.isLocalData) data.type else wallpaperType
                            )
                            .withInt("pageNumber", 0)
                            .withInt("lastPagePosition", 0)
                            .withInt("style", 3)
                            .withBoolean("newUser", data.isNewUser)
                            .navigation()
                        // Returns before setFullList, so a single-item 4D preview leaves the full
                        // list unchanged.
                        return
                    }

                    // 详情页列表去掉第一个 4D 壁纸
                    for ((index, param) in cache.withIndex()) {
                        if (param.type == 10) {
                            val cache2 = mutableListOf<WallPaperSourceBean.RecordsBean>().apply {
                                addAll(cache)
                            }
                            cache2.removeAt(index)
                            if (iIndex > index)
                                --iIndex
                            ClickStatistics.setPreviewList(cache2)
                            break
                        }
                    }

                    ARouter.getInstance()
                        .build("/wallpaper/detailActivity")
                        .withString("paperId", paperId.toString())
                        .withInt("pageNumber", commonViewModel.getPageNumber() - 1)
                        .withInt("lastPagePosition", iIndex)
                        .withInt("listType", 1)
                        .withInt("wallpaperType", wallpaperType)
                        .withInt("pageType", 1)
                        .withInt("style", 1)
                        .withInt("pushType", if (wallpaperType == 1) 21 else 22)
                        .withBoolean("isCharge", charge)
                        .navigation()
                } else {
                    ARouter.getInstance()
                        .build("/wallpaper/preview4dActivity")
                        .withString("id", data.id.toString())
                        .withString("categoryId", paperId.toString())
                        .withInt("wallpaperType", wallpaperType)
                        .withInt("pageNumber", commonViewModel.getPageNumber() - 1)
                        .withInt("lastPagePosition", iIndex)
                        .withInt("style", 3)
                        .withBoolean("newUser", data.isNewUser)
                        .navigation()
                }
                // Receives the unfiltered list, including any 4D record removed from the preview
                // list above.
                ClickStatistics.setFullList(cache)
            }

            override fun onPosterClick(
                i: Int,
                data: HomePosterBean
            ) {
                ARouter.getInstance().build(Uri.parse(data.protocol)).navigation()
            }

            override fun onWallpaperBind(
                i: Int,
                data: WallPaperSourceBean.RecordsBean
            ) {
                super.onWallpaperBind(i, data)
                // Every bound wallpaper item can trigger a prefetch, so scrolling toward the end
                // loads the next page before the footer appears.
                prefetchIfNeeded(i)
            }

            override fun onAdClick() {
            }

            override fun onOpenAppClick() {
            }

            override fun onVipBannerClick() {
            }
        })

        staggeredGridLayoutManager = PaperStaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL, binding.rvGridPaperList)
        // A large view cache keeps bound items from being rebound on scroll back, which also
        // reduces repeated onWallpaperBind calls.
        binding.rvGridPaperList.setItemViewCacheSize(500)
        binding.rvGridPaperList.addItemDecoration(HomeItemDecoration())
        binding.rvGridPaperList.setLayoutManager(staggeredGridLayoutManager)
        binding.rvGridPaperList.setAdapter(middlePaperAdapter)
        // Hides itself and jumps to the top; the idle scroll handler shows it again once the list
        // can scroll upward.
        binding.tvFloatBtn.setOnClickListener {
            binding.tvFloatBtn.visibility = View.GONE
            binding.rvGridPaperList.scrollToPosition(0)
            if (!charge) {
                EventTracker3.trackClick("首页", "回顶部")
            }
        }
        binding.rvGridPaperList.addOnScrollListener(scrollListener)
    }


    private fun setupRefresh() {
        binding.smartFresh.setEnableLoadMore(true)
        binding.smartFresh.setEnableFooterTranslationContent(true)

        //启用NestedScrolling加载更多
        binding.smartFresh.setEnableNestedScroll(true)
        binding.smartFresh.setRefreshHeader(CusRefreshLayout(context))
        binding.smartFresh.setRefreshFooter(CusLoadMoreLayout(context))
        // Manual load-more sets loadingMore without checking it, unlike prefetchIfNeeded, and
        // requests prefetchThreshold items after the current wallpaper count.
        binding.smartFresh.setOnLoadMoreListener {
            loadingMore = true
            commonViewModel.loadWallpaperList(
                paperId,
                middlePaperAdapter.getItems()
                    .filter { it.viewType == 2 }.size, prefetchThreshold,
                wallpaperType, categoryName, refreshMode
            )
        }

        binding.smartFresh.setOnRefreshListener {
            // Storing this flag makes later launches start in refresh mode 1 instead of 2.
            Logger.putBoolean("HAS_WALLPAPER_REFRESH_COMPLETED", true)
            refreshMode = 1
            loadWallpapers()
        }
    }

    /**
     * Resets the page number to 1 and sets refreshing, so the observer will replace the adapter
     * contents and close the refresh header. The offset is still the current wallpaper count.
     */
    private fun loadWallpapers() {
        refreshing = true
        commonViewModel.setPageNumber(1)
        initialLoad = true
        commonViewModel.loadWallpaperList(
            paperId,
            middlePaperAdapter.getItems()
                .filter { it.viewType == 2 }.size, pageSize,
            wallpaperType, categoryName, refreshMode
        )
    }

    // 保存主页最后比较的卡片位置
    private var lastVisiblePosition: Int = -1

    /**
     * While the list moves, image requests are paused; on idle they resume and exposure, direction
     * tracking and the back-to-top button are updated.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollDy = dy
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Stops idle handling once the fragment is detached from its activity or the list
                // is off screen.
                if (this@FakeHomeSecInnerFragment.getActivity() == null) return
                if (!binding.rvGridPaperList.isAttachedToWindow) {
                    return
                }
                reportExposure(recyclerView)
                ImageLoader.with(this@FakeHomeSecInnerFragment).resumeRequests()
                // 已到底部时停止滚动
                if (!binding.rvGridPaperList.canScrollVertically(1)) {
                    // stopScroll halts any leftover fling once the bottom is reached.
                    binding.rvGridPaperList.stopScroll()
                }
                if (scrollDy > 0) {
                    EventTracker2.record("mainPacketGuide", 1)
                    if (!charge) {
                        EventTracker3.trackClick("首页", "上滑")
                    }
                } else if (scrollDy < 0) {
                    if (!charge) {
                        EventTracker3.trackClick("首页", "下滑")
                    }
                }

                // canScrollVertically(-1) is false only at the top, which hides the back-to-top
                // button; anywhere else shows it.
                if (!recyclerView.canScrollVertically(-1)) {
                    //已到顶部
                    EventTracker2.record("mainPacketGuide", 2)
                    binding.tvFloatBtn.visibility = View.GONE
                } else {
                    if (binding.tvFloatBtn.visibility != View.VISIBLE) {
                        //未到顶部
                        binding.tvFloatBtn.visibility = View.VISIBLE
                    }
                }
            } else {
                ImageLoader.with(this@FakeHomeSecInnerFragment).pauseRequests()
            }
        }
    }

    /** 判断recyclerView 上报曝光卡片  */
    private fun reportExposure(recyclerView: RecyclerView) {
        // Any failure during lookup or casting is caught and ignored, so a bad item ends this pass
        // without affecting scrolling.
        try {
            // Returns one position per span, so up to three items can be reported in each idle
            // state.
            val firstCompletelyVisibleItemPositions =
                (recyclerView.layoutManager as PaperStaggeredGridLayoutManager?)?.findFirstCompletelyVisibleItemPositions(
                    null
                )
            if (firstCompletelyVisibleItemPositions == null || firstCompletelyVisibleItemPositions.size == 0) {
                return
            }
            for (position in firstCompletelyVisibleItemPositions) {
                // Skips a position equal to the last one reported. Because only one value is kept,
                // alternating spans can report the same item again.
                if (position == RecyclerView.NO_POSITION || lastVisiblePosition == position) {
                    continue
                }
                lastVisiblePosition = position
                val firstViewHolder = recyclerView.findViewHolderForLayoutPosition(position)
                // Only wallpaper holders are reported, so ad placeholders are never cast to a
                // wallpaper record below.
                if (firstViewHolder !is ListItemHolder) {
                    continue
                }
                val messageBean = middlePaperAdapter.getItems()[position]
                val bean = messageBean.data as WallPaperSourceBean.RecordsBean
                EventTracker3.trackExposure(
                    "壁纸曝光",
                    bean.sourceId,
                    bean.id
                )
            }
        } catch (e: Exception) {
            // 曝光上报失败不影响列表
        }
    }

}
