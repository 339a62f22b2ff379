/*
 * Shows a three-column grid of wallpaper records that ChosenDetailViewModel loads page by page,
 * with pull-to-refresh and load-more on one refresh layout. initView builds the grid and the
 * refresh callbacks. observeViewModel subscribes to the records LiveData, then starts the first
 * load behind a loading dialog. The loadingMore flag is set by whichever refresh callback fired
 * last and decides whether the next emission is appended or replaces the list. Tapping a cell
 * routes to the wallpaper detail page with paging and position extras.
 */
package com.quavetix.wallpaper.home

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.ActivityFakeDailyRecommendBinding
import com.blizzard.tool.base.activity.AbstractActivity
import com.tools.base.ui.GridSpaceDecoration
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.wk.wallpaper.realpage.chosen.vm.ChosenDetailViewModel
import com.wk.wallpaper.view.CusLoadMoreLayout
import com.wk.wallpaper.view.CusRefreshLayout
import com.xiang.yun.component.views.RoundImageView

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import unnamed.DialogHelper
import unnamed.DimenUtils
import unnamed.EventTracker3
import unnamed.ImageLoader
import unnamed.ClickStatistics
import unnamed.StatusBarHelper
import unnamed.ThreadPool

/**
 * ARouter can open this screen by this path, and start() opens it directly by class.
 */
@Route(path = "/fake/chosenNewDetail")
class FakeDailyRecommendActivity: AbstractActivity<ActivityFakeDailyRecommendBinding>() {

    companion object{
        /**
         * Launches with no extras, so the fields below keep their declared defaults.
         */
        fun start(context: Context){
            val intent = Intent(context, FakeDailyRecommendActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var mAdapter: WallpaperAdapter

    /**
     * Maps view ids to views for findCachedView. Only successful lookups are stored, so an id that
     * is not found is searched again on every call.
     */
    var viewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Paging state lives in the view model. The refresh listener resets the page to 1 before
     * calling this, while load-more calls it as is.
     */
    private fun loadRecords() {
        getChosenViewModel().loadData()
    }

    /**
     * Resolved on the first call to getChosenViewModel and scoped to this activity's
     * ViewModelStore.
     */
    private val viewModelLazy: Lazy<ChosenDetailViewModel> =
            ViewModelLazy(
                    ChosenDetailViewModel::class, { this.viewModelStore }, { this.defaultViewModelProviderFactory })

    /**
     * True after a load-more and false after a pull-to-refresh. The initial load runs with false,
     * so its result replaces the list.
     */
    private var loadingMore: Boolean = false

    private fun getChosenViewModel(): ChosenDetailViewModel {
        return viewModelLazy.value
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityFakeDailyRecommendBinding {
        return ActivityFakeDailyRecommendBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarHelper.setStatusBarLightMode(this,true)
        initRecycler()
        setupRefreshLayout()
        // Uses the current date in the default locale, e.g. 5 March prints 3月5日.
        binding.tvDate.text = SimpleDateFormat("M月d日").format(Date())
        binding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    override fun observeViewModel() {
        getChosenViewModel().getRecordsLiveData()
                .observe(this) { newData ->
                    DialogHelper.dismissLoading()
                    // A null emission stops both footer and header animations and leaves the grid
                    // unchanged.
                    if (null == newData) {
                        binding.refreshLayout.finishLoadMore()
                        binding.refreshLayout.finishRefresh()
                        return@observe
                    }
                    if (loadingMore) {
                        binding.refreshLayout.finishLoadMore()
                        // An empty page during load-more means there is nothing further. Because
                        // pageType is fixed at 2, the footer then switches to its no-more-data
                        // state.
                        if (newData.isNotEmpty()) {
                            mAdapter.appendRecords(newData)
                        } else {
                            if (pageType==2)
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        // Refresh or initial load swaps the whole list, even when the new list is
                        // empty.
                        binding.refreshLayout.finishRefresh()
                        mAdapter.replaceRecords(newData)
                    }
                }

        getChosenViewModel().getExtraRecordsLiveData()
                .observe(this) {
                    // 仅订阅，不做任何处理
                }
        // Loading starts only after both observers are registered, so the first emission is not
        // missed.
        loadRecords()
        DialogHelper.showLoading(this)
    }
    /**
     * Looks the id up in the activity's view hierarchy only on a cache miss.
     */
    fun findCachedView(i: Int): View? {
        var view = viewCache[
            i]
        if (view == null) {
            view = findViewById<View>(
                i)
            if (view != null) {

                viewCache[
                    i] = view
            }
        }
        return view
    }

    /**
     * Forgets all cached views, so later lookups search the hierarchy again.
     */
    fun clearViewCache() {
        viewCache.clear()
    }
    private fun setupRefreshLayout() {
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setEnableFooterTranslationContent(true)
        binding.refreshLayout.setEnableNestedScroll(true)
        val refreshHeader = CusRefreshLayout(this)
        val loadMoreLayout = CusLoadMoreLayout(this)
        binding.refreshLayout.setRefreshHeader(refreshHeader)
        binding.refreshLayout.setRefreshFooter(loadMoreLayout)
        binding.refreshLayout.setOnLoadMoreListener {
            // Must be set before loadRecords, because the observer reads it when the result
            // arrives to decide between append and replace.
            loadingMore = true
            loadRecords()
        }
        binding.refreshLayout.setOnRefreshListener {
            // Cleared so the refreshed page replaces the list instead of being appended.
            loadingMore = false
            // 刷新时页码重置为1
            getChosenViewModel().setPageNumber(1)
            loadRecords()
        }
    }

    private fun initRecycler() {
        mAdapter = WallpaperAdapter(this, ArrayList())

        // 设置布局管理器为网格布局，列数为3
        val gridLayoutManager = GridLayoutManager(this, 3)
        binding.rvWallpaper.layoutManager=gridLayoutManager
        binding.rvWallpaper.setAdapter(this.mAdapter)
        // Spacing values are given in dp and converted to pixels for the current screen density.
        binding.rvWallpaper.addItemDecoration(GridSpaceDecoration(3, DimenUtils.dp2px(9F), DimenUtils.dp2px(8F), DimenUtils.dp2px(12F)))

        // pageNumber is the view model's page minus one, e.g. page 3 sends 2. lastPagePosition is
        // the tapped adapter position. pushType is 24 or 25 for the two entrance labels and -1 for
        // anything else, including the empty default.
        mAdapter.setItemClickListener { data, lastPagePosition ->
            ARouter.getInstance().build("/wallpaper/detailActivity")
                .withString("paperId", paperId.toString())
                .withInt("pageNumber", getChosenViewModel().getPageNumber() - 1)
                .withInt("lastPagePosition", lastPagePosition)
                .withInt("listType", 1)
                .withInt("wallpaperType", wallpaperType)
                .withInt("style", 1)
                .withInt("pageType", pageType)
                .withInt("pushType",when(openEntrance){
                    "精选合辑详情页"->24
                    "限时免费"->25
                    else->-1
                })
                .withString("openEntrance",openEntrance)
                .navigation()
        }
    }
    private var wallpaperType = -1 //壁纸类型
    private var paperId = -1
    /**
     * Fixed at 2, so the no-more-data branch in the observer is always taken when load-more
     * returns an empty list.
     */
    private val pageType = 2

    private var openEntrance: String = ""
    /**
     * Appends modify the held list in place, while replaceRecords swaps in a fresh copy.
     */
    class WallpaperAdapter( private val context: Context, private var mData: MutableList<RecordsBean>) : RecyclerView.Adapter<WallpaperAdapter.WallpaperViewHolder>() {
        private var itemClickListener: ((RecordsBean, Int) -> Unit)? = null

        override fun getItemCount(): Int {
            return mData.size
        }

        fun appendRecords(data: List<RecordsBean>) {
            if (data.isNotEmpty()) {
                // With 30 items and 15 new ones, positions 30 to 44 are reported as inserted. An
                // empty input sends no notification.
                val startPosition = mData.size
                mData.addAll(data)
                notifyItemRangeInserted(startPosition, data.size)
            }
        }

        override fun onBindViewHolder(holder: WallpaperViewHolder, position: Int) {
            val data = mData[position]
             // Runs on every bind, so cells scrolled back into view are tracked again.
             EventTracker3.track("壁纸曝光",data.sourceId,
                 data.id
             )
            // Both badges are set in every branch because recycled holders keep the visibility
            // from their previous item.
            when (data.type) {
                1 -> {
                    holder.smallIcon.visibility = View.VISIBLE
                    holder.smallIcon4d.visibility = View.GONE
                }
                10 -> {
                    holder.smallIcon4d.visibility = View.VISIBLE
                    holder.smallIcon.visibility = View.GONE
                }
                else -> {
                    holder.smallIcon4d.visibility = View.GONE
                    holder.smallIcon.visibility = View.GONE
                }
            }

            // A null or empty title shows nothing. Otherwise the title gets a # prefix, e.g. sea
            // becomes #sea.
            holder.titleView.text = if (TextUtils.isEmpty(data.title)) "" else "#${data.title}"
            // The same placeholder is shown while loading and on failure.
            ImageLoader.with(context)
                .load(data.sourceUrlSmall)
                .placeholder(ThreadPool.getPlaceholder())
                .error(ThreadPool.getPlaceholder()).into(holder.thumbnail)

            // The captured position stays valid because appends only add at the end, and
            // replaceRecords rebinds everything.
            holder.itemView.setOnClickListener {
                ClickStatistics.save(mData)
                itemClickListener?.invoke(data, position)
            }
        }
        @SuppressLint("NotifyDataSetChanged")
        fun replaceRecords(data: List<RecordsBean>) {
            // Copies into a new list, so later appends never modify the caller's list. A full
            // refresh is signalled because the size may change.
            mData = data.toMutableList()
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WallpaperViewHolder {
            // The view is not attached here, because RecyclerView attaches it itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.fake_item_collection_new_detail, parent, false)
            return WallpaperViewHolder(view)
        }

        fun setItemClickListener(listener: (RecordsBean, Int) -> Unit) {
            itemClickListener = listener
        }

        /**
         * Child views are looked up once per holder and reused on every bind.
         */
        class WallpaperViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val thumbnail: RoundImageView = itemView.findViewById(R.id.iv_item_img)
            val smallIcon: ImageView = itemView.findViewById(R.id.iv_small_icon)
            val smallIcon4d: ImageView = itemView.findViewById(R.id.iv_small_icon_4d)
            val titleView: TextView = itemView.findViewById(R.id.tv_title)
        }
    }

}
