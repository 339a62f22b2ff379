/*
 * Shows one theme category as a two-column staggered grid that pages its items from ThemeViewModel
 * and adds ad slots between them while offline. initViews wires the RecyclerView, scroll listener
 * and refresh layout; observeData registers the LiveData observer and then starts the first
 * refresh. Each result goes through loadListToAdapter. The flags refreshing and loadingMore record
 * which request is pending, so the observer knows whether to close the header, the footer or both.
 * After every non-empty result, loadMoreIfNeeded may chain a prefetch request.
 */
package com.wk.theme.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import com.blizzard.tool.base.fragment.AbstractFragment
import com.wk.theme.adapter.ThemeAdapter
import com.wk.theme.databinding.FragmentThemeInnerBinding
import com.wk.theme.model.ThemeViewModel
import com.wk.theme.model.bean.ThemeBean
import com.wk.theme.model.bean.ThemeCategoryBean
import com.wk.wallpaper.realpage.middlepage.adapter.manager.PaperStaggeredGridLayoutManager
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import kotlinx.android.synthetic.main.fragment_theme_inner.ll_empty
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.NetworkUtil
import unnamed.RefreshEvent
import unnamed.StringDecryptor

class ThemeInnerFrg : AbstractFragment<FragmentThemeInnerBinding>() {
    var refreshing = false
    private var scrollOffset = 0
    /**
     * Last count passed to loadMoreIfNeeded; the observer reuses it to check again after each
     * result.
     */
    var loadedItemCount = 0
    lateinit var adapter: ThemeAdapter
    var layoutManager: PaperStaggeredGridLayoutManager? = null
    /**
     * Read from the arguments set by newInstance; null when absent, in which case the request
     * methods return without asking for data.
     */
    val category: ThemeCategoryBean? get() = arguments?.getSerializable("category") as ThemeCategoryBean?
    var loadingMore = false
    var pageSize = 17
    /**
     * Remaining-item margin that triggers a prefetch, and also the page size for every follow-up
     * request.
     */
    var prefetchThreshold = 21
    private val viewModelLazy =
        createViewModelLazy(ThemeViewModel::class, { viewModelStore })

    val viewModel: ThemeViewModel get() = viewModelLazy.value

    private fun setupRecycler() {
        layoutManager = PaperStaggeredGridLayoutManager(2, RecyclerView.VERTICAL, binding.recyclerView)
        adapter = ThemeAdapter()
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        binding.backToTop.setOnClickListener(this::onBackToTopClick)
        binding.recyclerView.addOnScrollListener(scrollListener)
    }

    /**
     * Starts over from offset 0 with pageSize items; the flag set here tells the observer to
     * finish the refresh header.
     */
    private fun refreshData() {
        refreshing = true
        viewModel.loadState = 1
        viewModel.requestPage(category?.categoryId ?: return, pageSize, 0)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentThemeInnerBinding {
        return FragmentThemeInnerBinding.inflate(inflater, container, false)
    }

    /**
     * Example: 30 adapter rows with 12 loaded leaves 18, below 21, so a page is requested. The
     * loadingMore flag keeps a second request from starting while one is pending.
     */
    fun loadMoreIfNeeded(loadedItemCount: Int) {
        this.loadedItemCount = loadedItemCount
        val adapterSize = adapter.getItems().size
        val remainItemCount = adapterSize - loadedItemCount
        if (remainItemCount < prefetchThreshold) {
            if (loadingMore) return
            loadingMore = true
            // The offset counts only theme rows, so inserted ad rows do not shift the server
            // paging.
            viewModel.requestPage(category?.categoryId ?: return, prefetchThreshold,
                adapter.getItems().count { it.getViewType() == ThemeAdapter.itemViewType() })
        }
    }

    override fun initViews() {
        setupRecycler()
        setupRefreshLayout()
    }

    override fun onDestroyView() {
        binding.recyclerView.removeOnScrollListener(scrollListener)
        super.onDestroyView()
    }

    private fun setupRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableFooterTranslationContent(true)
        binding.refreshLayout.setEnableNestedScroll(true)
        binding.refreshLayout.setRefreshHeader(CusRefreshLayout(context))
        binding.refreshLayout.setRefreshFooter(CusLoadMoreLayout(context))
        binding.refreshLayout.setOnLoadMoreListener(this::onLoadMore)
        binding.refreshLayout.setOnRefreshListener(this::onRefresh)
    }

    override fun observeData() {
        // A null result shows the empty view. An empty list during load-more marks the end of data
        // and skips the prefetch check.
        viewModel.itemsLiveData.observe(this) { result ->
            if (result == null) {
                refreshing = false
                binding.refreshLayout.finishRefresh()
                handleEmpty()
                return@observe
            }
            removeEmpty()
            loadListToAdapter(result)
            if (refreshing) {
                refreshing = false
                binding.refreshLayout.finishRefresh()
            }
            if (loadingMore) {
                loadingMore = false
                if (result.isEmpty()) {
                    binding.refreshLayout.finishLoadMoreWithNoMoreData()
                    return@observe
                } else {
                    binding.refreshLayout.finishLoadMore()
                }
            }
            // Chains prefetching: if the new items still leave fewer than prefetchThreshold beyond
            // the stored count, another page is requested at once.
            loadMoreIfNeeded(loadedItemCount)

        }
        // Called after observe so the first response already reaches the observer.
        refreshData()
    }

    private fun handleEmpty() {
        returnTransition
        ll_empty.visibility = View.VISIBLE
    }

    private fun removeEmpty() {
        ll_empty.visibility = View.GONE
    }

    /**
     * Wraps each theme as an item row; the viewMode check at the end decides between replacing the
     * list and appending to it.
     */
    private fun loadListToAdapter(list: List<ThemeBean>) {
        val adapterDatas = list.map {
            AdapterData<Any>().apply {
                data = it
                viewType = ThemeAdapter.itemViewType()
            }
        }.toMutableList()
        if (!NetworkUtil.isConnected()) {
            // Ad slots are placed by positions taken from a snapshot of the theme items
            val snapshot = ArrayList(adapterDatas)
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + viewModel.viewMode + StringDecryptor.decrypt("") + snapshot.size
            // Slot positions come from snapshot indices and insertions go into adapterDatas.
            // Example with 20 items: viewMode 2 picks 3, 11 and 19; viewMode 3 picks 7, 15 and 19.
            // Index 19 is the last one, so it is appended instead of inserted.
            snapshot.forEachIndexed { index, _ ->
                val cond1 = viewModel.viewMode == 2
                        && (index == 3 || index > 3 && (index - 3) % 8 == 0)
                val cond2 = viewModel.viewMode > 2
                        && (index + 1) % 8 == 0
                if (cond1
                    || cond2 || index == snapshot.size - 1
                ) {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("") + index
                    val adData = AdapterData<Any>()
                    adData.viewType = ThemeAdapter.adViewType()
                    // Index 3 gets its own adPosition value; every other slot shares the second
                    // one.
                    if (index == 3) {
                        adData.adPosition = StringDecryptor.decrypt("")
                    } else {
                        adData.adPosition = StringDecryptor.decrypt("")
                    }
                    if (index == snapshot.size - 1) {
                        adapterDatas.add(adData)
                    } else {
                        adapterDatas.add(index, adData)
                    }
                }
            }
        }
        if (viewModel.viewMode == 2) {
            adapter.replaceItems(adapterDatas)
        } else {
            adapter.appendItems(adapterDatas)
        }
    }

    /**
     * Image loading is paused while the list moves and resumed once it settles, which keeps
     * decoding off the scrolling frames.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (activity == null) return
                if (!binding.recyclerView.isAttachedToWindow) return
                ImageLoader.with(this@ThemeInnerFrg).run {
                    resumeRequests()
                }
                if (!binding.recyclerView.canScrollVertically(1)) {
                    binding.recyclerView.stopScroll()
                }
                // scrollOffset holds only the dy of the last onScrolled call, so this reports when
                // the final movement was downward.
                if (scrollOffset > 0) {
                    EventTracker2.report(StringDecryptor.decrypt(""), ScrollAction.SCROLL_DOWN)
                }
                // canScrollVertically(-1) is false only at the very top, where the back-to-top
                // button is hidden.
                if (!recyclerView.canScrollVertically(-1)) {
                    EventTracker2.report(StringDecryptor.decrypt(""), ScrollAction.SCROLL_TOP)
                    binding.backToTop.visibility = View.GONE
                } else {
                    if (binding.backToTop.visibility != View.VISIBLE) binding.backToTop.visibility = View.VISIBLE
                }
            } else {
                ImageLoader.with(this@ThemeInnerFrg).run {
                    pauseRequests()
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollOffset = dy
        }
    }

    internal object ScrollAction {
        const val SCROLL_DOWN = 1
        const val SCROLL_TOP = 2
    }

    private fun onRefresh(layout: RefreshEvent) {
        refreshData()
    }

    private fun onBackToTopClick(v: View) {
        binding.backToTop.visibility = View.GONE
        binding.recyclerView.scrollToPosition(0)
    }

    /**
     * Runs from the footer; uses the same offset rule as loadMoreIfNeeded but without its
     * duplicate guard.
     */
    private fun onLoadMore(layout: RefreshEvent) {
        loadingMore = true
        viewModel.requestPage(
            category?.categoryId ?: return,
            prefetchThreshold,
            adapter.getItems().count { it.getViewType() == ThemeAdapter.itemViewType() })
    }

    companion object {
        /**
         * Stores the category under the key that the category getter reads back.
         */
        fun newInstance(bean: ThemeCategoryBean): ThemeInnerFrg {
            val fragment = ThemeInnerFrg()
            fragment.arguments = Bundle().apply { putSerializable("category", bean) }
            return fragment
        }
    }
}
