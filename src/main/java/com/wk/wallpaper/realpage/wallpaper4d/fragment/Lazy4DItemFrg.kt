/*
 * Shows one tab of wallpaper records as a three-column grid, with pull-to-refresh, paging that
 * runs ahead of the user, a back-to-top button and click routing through ARouter. newInstance
 * packs four values into the arguments, and initArguments reads them back and builds the grid and
 * refresh layout. initView observes the view model's data LiveData and starts the first load. Each
 * emission wraps records as AdapterData with viewType 2, then either replaces or appends them
 * depending on the view model's current mode. The flags refreshing and loadingMore pair each
 * request with its response. EventBus is registered between onStart and onStop, so a
 * ScrollToTopEvent can jump the list to the top.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.TimeUtils
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import com.wk.wallpaper.databinding.Fragment4dItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.MiddlePaper4DAdapter
import com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.decoration.Home4DItemDecoration
import com.wk.wallpaper.realpage.wallpaper4d.fragment.vm.WallPaper4DCommonViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.common.base.services.IUserService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.ClickStatistics
import unnamed.EventReporter
import unnamed.HandlerUtils
import unnamed.ImageLoader
import unnamed.OnWallPaperItemListener
import unnamed.PrefsUtils
import unnamed.ScrollToTopEvent
import unnamed.ServiceLocator2
import unnamed.StringCipher
import unnamed.VipConfig
import java.util.ArrayList

class Lazy4DItemFrg : AbstractFragment<Fragment4dItemBinding>() {
    companion object Factory {

        /**
         * Creates the fragment with its four values stored in the argument Bundle, under keys from
         * StringCipher.decrypt. initArguments reads them back with a non-null assertion, so a
         * fragment created without this Bundle throws there.
         */
        fun newInstance(
            position: Int,
            tabId: Int,
            sourceType: Int,
            source: String
        ): Lazy4DItemFrg {
            val services = Lazy4DItemFrg()
            StringCipher.decrypt("")
            val msg =
                StringCipher.decrypt("") + position +
                        StringCipher.decrypt("") + tabId +
                        StringCipher.decrypt("") + sourceType +
                        StringCipher.decrypt("") + source
            val bundle = Bundle()
            bundle.putInt(StringCipher.decrypt(""), position)
            bundle.putInt(StringCipher.decrypt(""), tabId)
            bundle.putInt(StringCipher.decrypt(""), sourceType)
            bundle.putString(StringCipher.decrypt(""), source)
            // Values are passed through arguments rather than fields, so Android restores them
            // when it recreates the fragment.
            services.arguments = bundle
            return services
        }

    }

    private var needReload = true
    /**
     * The adapter is built lazily because requireActivity is only valid once the fragment is
     * attached; its first access is in initGridPaper.
     */
    private val adapterLazy = lazy {
        MiddlePaper4DAdapter(requireActivity(), 1)
    }
    /**
     * The view model is created on the first read of viewModel, using the given store producer;
     * the null factory producer leaves the fragment's default factory in use.
     */
    private val viewModelLazy = createViewModelLazy(
        WallPaper4DCommonViewModel::class,
        Lazy4DItemFrgViewModelStoreProducer(
            Lazy4DItemFrgOwnerProducer(this)
        ),
        null
    )
    /**
     * Maps view ids to views already found under the fragment's root; it is cleared in
     * onDestroyView, so views from a destroyed hierarchy are not handed out again.
     */
    val viewCache = mutableMapOf<Int, View>()
    /**
     * Passed as the page argument of every loadData call, to the adapter's replaceItems and
     * appendItems, and into navigation extras.
     */
    var page = 0
    var sourceType = 0
    var tabId = 0
    var source = ""
    private var posters = arrayListOf<HomePosterBean>()
    /**
     * True while a load-more request is outstanding; checkLoadMore returns early while it is set,
     * and the next non-null emission clears it.
     */
    var loadingMore = false
    /**
     * The last position given to checkLoadMore; the observer reuses it after each emission to
     * decide whether to fetch again.
     */
    var dataCount = 0
    var refreshing = false
    /**
     * Is 2 only when a stored flag is false and a stored counter is at most 1, otherwise 1. For
     * example, a false flag with a counter of 0 gives 2; a pull-to-refresh later forces it to 1.
     */
    var requestMode = if (PrefsUtils.getBoolean(
            StringCipher.decrypt("")
        ).not() && PrefsUtils.getInt(StringCipher.decrypt("")) <= 1
    ) 2 else 1
    private var vipBanner: WallPaperVipBannerBean? = null


    var userInfoChecked = false
    /**
     * Runs at most once per fragment instance, guarded by userInfoChecked; it reads the WeChat
     * user info from the IUserService obtained through ServiceLocator2.
     */
    private fun checkWxUserInfo() {
        if (userInfoChecked) return
        userInfoChecked = true
        val userCenterService = ServiceLocator2.get(
            IUserService::class.java
        ) as IUserService
        val userInfo = userCenterService.wxUserInfo
        if (userInfo != null) {
            val ctime = userInfo.ctime
            val isToday = TimeUtils.isToday(ctime)
        }
    }

    /**
     * While the list moves, image loading is paused. Once the list is idle, loading resumes, the
     * direction of the last scroll is reported, and the back-to-top button is shown or hidden.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Guards against idle callbacks that arrive after the fragment has lost its
                // activity or the list has left the window, because binding is read below.
                if (activity == null || !binding.recyclerView.isAttachedToWindow) {
                    return
                }
                ImageLoader.with(this@Lazy4DItemFrg).resume()
                // At the bottom edge, stopScroll cancels any leftover motion.
                if (!binding.recyclerView.canScrollVertically(1)) {
                    binding.recyclerView.stopScroll()
                }
                // scrollOffset holds only the dy of the last onScrolled call, so a positive value
                // means the final movement went further down the list.
                if (scrollOffset > 0) {
                    StringCipher.decrypt("")
                    StringCipher.decrypt("")
                    EventReporter.report(StringCipher.decrypt(""), 1)
                } else if (scrollOffset < 0) {
                    StringCipher.decrypt("")
                    StringCipher.decrypt("")
                }
                if (!recyclerView.canScrollVertically(-1)) {
                    EventReporter.report(StringCipher.decrypt(""), 2)
                    // 已到顶部，隐藏回顶按钮
                    binding.topButton.visibility = View.GONE
                } else {
                    if (binding.topButton.visibility != View.VISIBLE) {
                        binding.topButton.visibility = View.VISIBLE
                    }
                }
            } else {
                // Any state other than idle, such as dragging or settling, pauses image requests.
                ImageLoader.with(this@Lazy4DItemFrg).pause()
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset = dy
        }

    }

    private val _middlePaperAdapter
        get() = adapterLazy.value
    private val viewModel
        get() = viewModelLazy.value
    var scrollOffset = 0
    var active = false
    var userVisible = false
    /**
     * Called from initArguments. It wires the click and attach listener, a three-span grid with a
     * custom span lookup, the item decoration, the back-to-top button and the scroll listener.
     */
    private fun initGridPaper() {
        _middlePaperAdapter.setItemWidth(resources.getDimension(R.dimen.base_dp_198).toInt())
        _middlePaperAdapter.setListener(object : OnWallPaperItemListener {
            // Collects every wallpaper record (viewType 2) and turns the adapter position into a
            // wallpaper-only index. For items [poster, wp, wp, wp] and a click at position 2, the
            // poster at index 0 is counted, so correctPos is 1.
            override fun onItemClick(position: Int, bean: WallPaperSourceBean.RecordsBean) {
                val statisticsList: MutableList<WallPaperSourceBean.RecordsBean> = ArrayList()
                val items = _middlePaperAdapter.items
                // 去掉点击位置之前的非壁纸项，得到壁纸列表中的位置
                var correctPos = position
                var i = 0
                for (item in items) {
                    // Every adapter item is cast to AdapterData, and only viewType 2 items are
                    // treated as records.
                    val data = item as AdapterData<*>
                    if (position >= i && data.viewType != 2) correctPos--
                    if (data.viewType == 2) {
                        statisticsList.add(data.data as WallPaperSourceBean.RecordsBean)
                    }
                    i++
                }
                ClickStatistics.save(statisticsList)
                // On tabs other than 10, a clicked record of type 10 replaces the saved list with
                // just that record and opens its route. Other records re-save the list without its
                // first type-10 entry.
                if (tabId != 10) {
                    if (bean.type == 10) {
                        ClickStatistics.save(mutableListOf(bean))
                        ARouter.getInstance()
                            .build(StringCipher.decrypt(""))
                            .withString(StringCipher.decrypt(""), bean.id.toString())
                            .withString(
                                StringCipher.decrypt(""),
                                if (bean.isLocalData) bean.categoryId else page.toString()
                            )
                            .withInt(
                                StringCipher.decrypt(""),
                                if (bean.isLocalData) bean.type else tabId
                            )
                            .withInt(StringCipher.decrypt(""), 0)
                            .withInt(StringCipher.decrypt(""), 0)
                            .withInt(
                                StringCipher.decrypt(""),
                                3
                            )
                            .withBoolean(StringCipher.decrypt(""), bean.isNewUser)
                            .navigation()
                        // Returning here skips the ClickStatistics.clear call at the end of the
                        // handler.
                        return
                    }
                    // 去掉第一个视频后重新保存
                    var i = 0
                    // Removes only the first type-10 record, from a copy, so statisticsList stays
                    // intact for the clear call below.
                    for (recordsBean in statisticsList) {
                        if (recordsBean.type == 10) {
                            val temp = ArrayList<WallPaperSourceBean.RecordsBean>()
                            temp.addAll(statisticsList)
                            temp.removeAt(i)
                            ClickStatistics.save(temp)
                            break
                        }
                        i++
                    }
                } else {
                    // Tab 10 routes with the view model mode minus one and the wallpaper-only
                    // index computed above.
                    ARouter.getInstance()
                        .build(StringCipher.decrypt(""))
                        .withString(StringCipher.decrypt(""), bean.id.toString())
                        .withString(StringCipher.decrypt(""), page.toString())
                        .withInt(StringCipher.decrypt(""), tabId)
                        .withInt(StringCipher.decrypt(""), viewModel.currentMode() - 1)
                        .withInt(StringCipher.decrypt(""), correctPos)
                        .withInt(StringCipher.decrypt(""), 3)
                        .withBoolean(StringCipher.decrypt(""), bean.isNewUser)
                        .navigation()
                }
                // Releases the saved statistics list once navigation has been triggered.
                ClickStatistics.clear(statisticsList)
            }

            override fun onHeaderClick() {}
            override fun onFooterClick() {}
            override fun onEmptyClick() {}
            override fun onPosterClick(position: Int, bean: HomePosterBean) {
                // The poster's protocol string is parsed as a Uri and routed directly.
                ARouter.getInstance().build(Uri.parse(bean.protocol)).navigation()
            }

            override fun onItemAttached(position: Int, bean: WallPaperSourceBean.RecordsBean) {
                super.onItemAttached(position, bean)
                // Each attached item reports its adapter position, which drives prefetching in
                // checkLoadMore.
                checkLoadMore(position)
            }

            override fun onItemDetached(bean: WallPaperSourceBean.RecordsBean) {
                super.onItemDetached(bean)
            }
        })
        val manager = GridLayoutManager(activity, 3)
        manager.setSpanSizeLookup(Lazy4DGridSpanSizeLookup())
        // Keeps up to 500 off-screen item views cached, so scrolling back does not rebind them.
        binding.recyclerView.setItemViewCacheSize(500)
        binding.recyclerView.addItemDecoration(Home4DItemDecoration())
        binding.recyclerView.layoutManager = manager
        binding.recyclerView.adapter = _middlePaperAdapter
        // Jumps to the top without animation and hides the button; the scroll listener shows it
        // again after the next idle state away from the top.
        binding.topButton.setOnClickListener {
            binding.topButton.visibility = View.GONE
            binding.recyclerView.scrollToPosition(0)
        }
        // Removed again in onDestroyView, so the listener does not outlive the view.
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Load-more asks for 20 records on the current page. Refresh stores a flag, sets requestMode
     * to 1 and restarts through requestFirstPage.
     */
    private fun initRefresh() {
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableFooterTranslationContent(true)
        binding.refreshLayout.setEnableNestedScroll(true)
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(getContext()))
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(getContext()))
        binding.refreshLayout.setOnLoadMoreListener {
            loadingMore = true
            viewModel.loadData(
                page, viewModel.currentMode(), 20, tabId, source, requestMode
            )
        }
        binding.refreshLayout.setOnRefreshListener {
            PrefsUtils.putBoolean(
                StringCipher.decrypt(""),
                true
            )
            requestMode = 1
            when (tabId) {
                1 -> {
                    StringCipher.decrypt("")
                }

                2 -> {
                    StringCipher.decrypt("")
                }

                10 -> {
                    StringCipher.decrypt("")
                }

                11 -> {
                    StringCipher.decrypt("")
                }
            }
            requestFirstPage()
        }
    }

    /**
     * A VIP banner is needed only when VipConfig is enabled, the source matches a fixed value and
     * tabId is 11. If no banner is needed, or one is already held, the first page is requested at
     * once. Otherwise the first page waits for the banner LiveData, and each later banner emission
     * requests it again.
     */
    private fun loadInitialData() {
        val shouldShowBanner = VipConfig.isEnabled() &&
                source == StringCipher.decrypt("") &&
                tabId == 11
        if (!shouldShowBanner) {
            requestFirstPage()
            return
        }
        if (vipBanner != null) {
            requestFirstPage()
            return
        }
        viewModel.vipBannerLiveData().observe(this) { bean ->
            vipBanner = bean
            requestFirstPage()
        }
        // The observer is registered before loadVipBanner, so the banner result cannot be missed.
        viewModel.loadVipBanner()
    }

    /**
     * Sets refreshing so the observer finishes the refresh animation, then requests 20 records in
     * mode 1. The observer appends in this mode, because it replaces items only when currentMode
     * is 2.
     */
    private fun requestFirstPage() {
        refreshing = true
        viewModel.setMode(1)
        needReload = true
        viewModel.loadData(
            page, viewModel.currentMode(), 20, tabId, source, requestMode
        )
    }

    //设置缓存海报数据
    private fun loadPosterCache() {
        // A null or empty parse result leaves the posters already held in place.
        val postersJson = PrefsUtils.getString(
            StringCipher.decrypt("")
        )
        val cachedPosters = JSON.parseArray(postersJson, HomePosterBean::class.java)
        if (!cachedPosters.isNullOrEmpty()) {
            posters.clear()
            posters.addAll(cachedPosters)
        }
    }

    override fun initView() {
        loadPosterCache()
        // A null emission stops the refresh and shows the empty view. Otherwise the empty view is
        // hidden, pending refresh or load-more indicators are finished, and the records are added
        // before prefetching is checked again.
        viewModel.dataLiveData()
            .observe(viewLifecycleOwner) { data ->
                if (data == null) {
                    refreshing = false
                    binding.refreshLayout.finishRefresh()
                    returnTransition
                    (findViewCached(R.id.ll_empty) as LinearLayout).visibility = View.VISIBLE
                    return@observe
                }
                (findViewCached(R.id.ll_empty) as LinearLayout).visibility = View.GONE
                if (refreshing) {
                    refreshing = false
                    binding.refreshLayout.finishRefresh()
                }
                if (loadingMore) {
                    loadingMore = false
                    // An empty load-more page marks the footer as having no more data and adds
                    // nothing to the adapter.
                    if (data.isEmpty()) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        return@observe
                    } else {
                        binding.refreshLayout.finishLoadMore()
                    }
                }
                if (viewModel.currentMode() == 2) {
                    loadPosterCache()
                }
                val bannerList: ArrayList<AdapterData<*>> =
                    java.util.ArrayList()
                for (recordsBean in data) {
                    val temp = AdapterData<WallPaperSourceBean.RecordsBean>()
                    temp.data = recordsBean
                    temp.viewType = 2
                    bannerList.add(temp)
                }
                if (viewModel.currentMode() == 2) {
                    _middlePaperAdapter.replaceItems(bannerList, page)
                } else {
                    _middlePaperAdapter.appendItems(bannerList, page)
                }

                // For this source on tab 11, every wallpaper record now in the adapter is cached,
                // and the one-time user info check runs.
                if (source == StringCipher.decrypt("") && tabId == 11) {
                    val firstList: MutableList<WallPaperSourceBean.RecordsBean> = java.util.ArrayList()
                    for (item in _middlePaperAdapter.items) {
                        if (item.viewType == 2) firstList.add(
                            item.data as WallPaperSourceBean.RecordsBean
                        )
                    }
                    ClickStatistics.cacheRecords(firstList)
                    checkWxUserInfo()
                }
                // For example, with dataCount 10 and 40 wallpaper records, 40 minus 10 is 30,
                // which is below 60, so 50 more records are requested at once if no load is
                // pending.
                checkLoadMore(dataCount)
            }

        // 部分 tab 延迟 2s 再加载
        if (sourceType != 1 && source != StringCipher.decrypt("")
            && sourceType in 1..3 && tabId == 11
        ) {
            // The condition holds only for sourceType 2 or 3, a source other than the fixed value,
            // and tabId 11.
            HandlerUtils.postDelayed(
                {
                    loadInitialData()
                }, 2000L
            )
        } else {
            loadInitialData()
        }
    }

    /**
     * Delivered on the main thread, it scrolls only when the fragment is active and resumed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getScrollEvent(event: ScrollToTopEvent) {
        if (active && isResumed) {
            binding.recyclerView.scrollToPosition(0)
        }
    }

    /**
     * Counts only wallpaper items, while position is an adapter position that may include other
     * item types. With 100 records and position 45, 55 is below 60, so 50 more are requested
     * unless a load is already running.
     */
    fun checkLoadMore(position: Int) {
        dataCount = position
        val count = _middlePaperAdapter.items.count { it.viewType == 2 }
        if (count - position < 60) {
            if (loadingMore) {
                return
            }
            loadingMore = true
            viewModel.loadData(
                page,
                viewModel.currentMode(),
                50,
                tabId,
                source,
                requestMode
            )
        }
    }

    /**
     * Records the visibility hint without calling the base implementation.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        userVisible = isVisibleToUser
    }

    override fun needLazyLoad(): Boolean = false
    /**
     * Reads the arguments, marks the fragment active, then builds the grid and the refresh layout;
     * both touch binding, so the view must already be inflated.
     */
    override fun initArguments() {
        tabId = arguments?.getInt(StringCipher.decrypt(""))!!
        page = arguments?.getInt(StringCipher.decrypt(""))!!
        sourceType = arguments?.getInt(StringCipher.decrypt(""))!!
        source = arguments?.getString(StringCipher.decrypt(""))!!
        active = true
        initGridPaper()
        initRefresh()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): Fragment4dItemBinding {
        // Inflating without a parent means the layout root's XML layout params are not applied.
        return Fragment4dItemBinding.inflate(inflater)
    }

    override fun onStart() {
        super.onStart()
        // The isRegistered check avoids registering twice, which EventBus rejects with an
        // exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroyView() {
        // The scroll listener is detached before the base class tears down the view, and the view
        // cache is emptied afterwards.
        binding.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
        clearViewCache()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with onStart, so scroll events are received only while the fragment is started.
        EventBus.getDefault().unregister(this)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Looks in the cache first, then searches the fragment's root view. A null result is not
     * cached, so a later call retries the lookup, and null is returned when the view does not
     * exist.
     */
    fun findViewCached(id: Int): View? {
        var cached = viewCache[id]
        if (cached == null) {
            cached = view?.findViewById(id)
            if (cached != null) {
                viewCache[id] = cached
            }
        }
        return cached
    }

}
