/*
 * Runs a wallpaper search screen with a text field, a flow of removable history tags and a
 * two-page pager of result fragments whose tabs are styled by switchTab. A search can start from
 * the keyboard's search action, a tapped history tag, a routed keyword or a string posted under
 * KEY_SEARCH_KEYWORD_FROM_HOT, and each of these goes through performSearch. performSearch hides
 * the history panel, adds the keyword to the view model's history and posts it on a channel named
 * after this instance. SearchViewModel owns the history list, and its live data shows or hides the
 * history section and refreshes the tag adapter.
 */
package com.quavetix.wallpaper.search

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.ActivityFakeSearchBinding
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.onClick
import com.blizzard.tool.base.live.observeData
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.noober.background.drawable.DrawableCreator
import com.wk.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.wk.wallpaper.realpage.search.SearchResultFragment
import com.wk.wallpaper.realpage.search.vm.SearchViewModel
import com.zhy.view.flowlayout.FlowLayout
import unnamed.DimenUtils
import unnamed.EventTracker2
import unnamed.StatusBarHelper
import unnamed.TagAdapter
import unnamed.TaskScheduler

@Route(path = "/fake/searchActivity")
class FakeSearchActivity : AbstractActivity<ActivityFakeSearchBinding>(),
    TextView.OnEditorActionListener {
    /**
     * Built directly here. Its mHistoryData list is read by position in the tag adapter's click
     * handlers.
     */
    private val searchViewModel = SearchViewModel()

    private var fragments = ArrayList<Fragment>()

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Null until initView builds it, so the history observer calls it through a safe call.
     */
    private var historyTagAdapter: TagAdapter<String>? = null

    /**
     * Time of the last accepted search. It drives the one-second debounce in performSearch.
     */
    private var lastSearchTime = 0L

    /**
     * ARouter.inject in initView fills this from the route extras. If it isn't empty, initData
     * starts a search with it.
     */
    @Autowired(name = "keyword")
    @JvmField
    var keyword: String = "" // 搜索关键词

    override fun finish() {
        super.finish()
    }

    override fun inflateBinding(inflater: LayoutInflater) =
        ActivityFakeSearchBinding.inflate(inflater)

    /**
     * Drops the call if the activity is going away or if the previous accepted search was too
     * recent. Otherwise it shows the result area, records the search and broadcasts the keyword.
     */
    fun performSearch(keyword: String) {
        if (isDestroyed || isFinishing) return

        // If a search is accepted at 10,000 ms, a call at 10,800 ms is dropped because 800 ≤ 1000,
        // while one at 11,001 ms passes. Dropped calls leave lastSearchTime unchanged.
        if (System.currentTimeMillis() - lastSearchTime <= 1000) {
            return
        }

        binding.searchResult.visibility = View.VISIBLE
        lastSearchTime = System.currentTimeMillis()

        // The tab is reset to the first page only when leaving the history view. Later searches
        // keep the tab the user picked.
        if (binding.historyScrollView.visibility == View.VISIBLE) {
            switchTab(0)
        }
        // The box is filled only when it is empty, such as for routed or hot keywords, so text the
        // user typed is not overwritten.
        if (binding.searchInput.text.toString().isEmpty()) {
            binding.searchInput.setText(keyword)
            binding.searchInput.setSelection(keyword.length)
            KeyboardUtils.hideSoftInput(this)
        }
        binding.historyScrollView.visibility = View.GONE // 隐藏 ScrollView

        searchViewModel.addHistory(keyword)

        KeyboardUtils.hideSoftInput(this)

        // The channel name includes this instance's hash code, so each search screen posts on its
        // own channel.
        EventTracker2.post("KEY_SEARCH_KEYWORD${this.hashCode()}", keyword)
    }

    override fun initView() {
        binding.backButton.setOnClickListener {
            onBackPressed()
        }
        ARouter.getInstance().inject(this)

        StatusBarHelper.setDarkMode(
            this,
            false
        )
        binding.searchClear.setOnClickListener {
            binding.searchInput.setText("")
        }

        val history = searchViewModel.mHistoryData
        historyTagAdapter = object : TagAdapter<String>(history) {
            override fun getView(
                parent: FlowLayout,
                position: Int,
                tag: String?
            ): View {

                val tagView = LayoutInflater.from(this@FakeSearchActivity).inflate(
                    R.layout.item_search_tag,
                    binding.historyTagFlowLayout,
                    false
                )
                val tvTag = tagView.findViewById<TextView>(R.id.tvTag)
                tvTag.text = tag
                tvTag.also {
                    // The keyword is limited to one line of 8 ems on Vivo devices, or 7 elsewhere,
                    // and anything longer ends in an ellipsis.
                    it.maxEms = if (RomUtils.isVivo()) 8 else 7
                    it.isSingleLine = true
                    it.ellipsize = TextUtils.TruncateAt.END
                }

                // 删除按钮点击事件
                val ivClose = tagView.findViewById<ImageView>(R.id.ivClose)
                ivClose.setOnClickListener {
                    // 删除当前标签
                    searchViewModel.mHistoryData.removeAt(position)
                    searchViewModel.saveHistory()
                }

                // 文本点击事件
                tvTag.setOnClickListener {
                    // The keyword is read from the list when the tag is clicked, using the bound
                    // position.
                    binding.searchInput.setText(searchViewModel.mHistoryData[position])
                    binding.searchInput.setSelection(searchViewModel.mHistoryData[position].length)

                    // 隐藏键盘逻辑
                    KeyboardUtils.hideSoftInput(this@FakeSearchActivity)

                    val keyword = searchViewModel.mHistoryData[position]

                    // 触发搜索逻辑
                    performSearch(keyword)

                }
                return tagView

            }

        }

        binding.searchInput.setOnEditorActionListener(this)


        binding.historyTagFlowLayout.adapter = historyTagAdapter

        // Clears the whole history and saves the empty list.
        binding.deleteIcon.setOnClickListener {
            searchViewModel.mHistoryData.clear()
            searchViewModel.saveHistory()
        }

        // 配置FlexboxLayoutManager
        val layoutManager = FlexboxLayoutManager(this).apply {
            flexDirection = FlexDirection.ROW          // 横向排列
            flexWrap = FlexWrap.WRAP                   // 允许换行
        }
        binding.tabDynamic.onClick {
            switchTab(0)
        }
        binding.tabStatic.onClick {
            switchTab(1)
        }
        // Sets the initial tab styling to match the pager's first page.
        switchTab(0)

        binding.cancelText.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * When i is 0 the dynamic tab gets the rounded white background and the highlight color, and
     * any other value highlights the static tab. Then the pager moves to page i. Swiping is turned
     * off in setupViewPager, so this is the only way pages change.
     */
    private fun switchTab(i: Int) {
        if (i == 0) {
            binding.tabDynamic.background = DrawableCreator.Builder().apply {
                setSolidColor(Color.parseColor("#ffffff"))
                setCornersRadius(
                    DimenUtils.dp2px(48F),
                    DimenUtils.dp2px(48F),
                    DimenUtils.dp2px(48F),
                    DimenUtils.dp2px(48F)
                )
            }.build()
            binding.tabStatic.background = null
            binding.dynamicText.setTextColor(Color.parseColor("#565DFF"))
            binding.staticText.setTextColor(Color.parseColor("#b3000000"))
        } else {
            binding.tabStatic.background = DrawableCreator.Builder().apply {
                setSolidColor(Color.parseColor("#ffffff"))
                setCornersRadius(
                    DimenUtils.dp2px(48F),
                    DimenUtils.dp2px(48F),
                    DimenUtils.dp2px(48F),
                    DimenUtils.dp2px(48F)
                )
            }.build()
            binding.tabDynamic.background = null
            binding.dynamicText.setTextColor(Color.parseColor("#b3000000"))
            binding.staticText.setTextColor(Color.parseColor("#565DFF"))
        }
        binding.viewPager.currentItem = i
    }




    /**
     * An IllegalArgumentException thrown while dispatching is logged, and the touch is reported as
     * not handled instead of crashing.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            // 获取当前获得焦点的输入框
            val v = currentFocus
        }
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun onDestroy() {
        // 在Activity销毁时隐藏键盘
        KeyboardUtils.hideSoftInput(this)
        // Stops refreshRunnable from posting itself again after the activity is gone.
        handler.removeCallbacks(refreshRunnable)
        super.onDestroy()
    }

    override fun initData() {
        // Keywords posted on this channel go through performSearch, so they share its debounce and
        // empty-box fill.
        EventTracker2.observeString("KEY_SEARCH_KEYWORD_FROM_HOT", this) {
            performSearch(it)
        }
        searchViewModel.requestKeywords()
        // An empty history hides the whole history section. In either case, the tag adapter is
        // asked to redraw from mHistoryData.
        searchViewModel.historyLive.observeData {
            if (it.isEmpty()) {
                binding.historyView.visibility = View.GONE
            } else binding.historyView.visibility = View.VISIBLE
            historyTagAdapter?.notifyDataChanged() // 数据加载完成后刷新 Adapter
        }
        // 加载历史记录
        searchViewModel.loadHistory()

        setupViewPager()
        // The search runs 50 ms later instead of right away. Because the box is still empty,
        // performSearch copies the keyword into it.
        if (!TextUtils.isEmpty(keyword)) {
            TaskScheduler.postDelayed({
                performSearch(keyword)
            }, 50L)
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId ==  EditorInfo.IME_ACTION_SEARCH) {
            // Trimming with it <= ' ' removes spaces and control characters from both ends.
            var keyword = binding.searchInput.text.toString().trim { it <= ' ' }
            if (keyword.isEmpty()) {
                // 输入为空时使用提示文字，默认提示文字不触发搜索
                keyword = binding.searchInput.hint.toString().trim { it <= ' ' }
                if ("搜索你想要的壁纸" == keyword) {
                    return false // 返回false表示事件未被完全消费
                }
            }

            // 触发搜索逻辑
            performSearch(keyword)
            return true // 返回true表示事件已被完全消费
        }
        return false // 其他Action返回false
    }

    /**
     * Once posted, this runnable posts itself again every 5000 ms on the main-thread handler until
     * onDestroy removes it.
     */
    private val refreshRunnable = object : Runnable {
        override fun run() {
            handler.postDelayed(this, 5000) // 每5秒再次执行
        }
    }


    /**
     * Page 0 is SearchResultFragment(1) and page 1 is SearchResultFragment(2), matching tab
     * indexes 0 and 1. With an offscreen limit of 2, both pages stay alive.
     */
    fun setupViewPager() {
        fragments.clear()
        fragments.add(SearchResultFragment.newInstance(1))
        fragments.add(SearchResultFragment.newInstance(2))

        binding.viewPager.adapter = LazyCommonViewPageFrgAdapter(this, fragments)
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.currentItem = 0
        binding.viewPager.isUserInputEnabled = false
    }

    fun tryFix() {}

}
