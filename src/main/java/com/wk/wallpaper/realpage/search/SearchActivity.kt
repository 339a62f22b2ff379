/*
 * Runs the search screen, which is reached by route path and may receive a keyword to search.
 * initView builds the history tag flow, the search bar callbacks, the wrapping hot-keyword list,
 * the two tabs and any theme styling. initData subscribes to the view model's keyword and history
 * streams, builds the two-page result pager and starts the interstitial ad. Tag taps, search bar
 * submits, the string event channel and the injected keyword all end in search(). search() accepts
 * at most one call per second, shows the result area, records history and posts the keyword. A
 * main-thread handler rotates the search hint every five seconds until onDestroy removes it.
 */
package com.wk.wallpaper.realpage.search

import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.onClick
import com.blizzard.tool.base.ext.setShapeBackground
import com.blizzard.tool.base.ext.visible
import com.blizzard.tool.base.live.Live
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.ActivitySearchBinding
import com.wk.wallpaper.realpage.chosen.adapter.ChosenListAdapter
import com.wk.wallpaper.realpage.chosen.vm.ChosenViewModel
import com.wk.wallpaper.realpage.middlepage.adapter.PaperBaseAdapter
import com.wk.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.wk.wallpaper.realpage.search.vm.SearchViewModel
import com.wk.wallpaper.view.SearchBar
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import com.zhy.view.flowlayout.FlowLayout
import unnamed.AdConfig2
import unnamed.AdListener2
import unnamed.AdLoader2
import unnamed.AdWrapper
import unnamed.DimenUtils
import unnamed.EventReporter
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.FeatureFlags
import unnamed.KeyboardUtils2
import unnamed.NetworkUtil
import unnamed.StatusBarHelper
import unnamed.StringDecryptor
import unnamed.TagAdapter
import unnamed.TaskScheduler
import unnamed.TouchHelper

@Route(path = "/wallpaper/searchActivity")
class SearchActivity : AbstractActivity<ActivitySearchBinding>() {

    @Autowired(name = "keyword")
    @JvmField
    var keyword: String = ""

    /**
     * Time in milliseconds of the last accepted search. Starting at 0 lets the first call through,
     * because the current time is far more than 1000 ms past zero.
     */
    private var lastSearchTime = 0L

    /**
     * Holds the hot keywords shown in flexList, and HintRotatorRunnable reads the search hint from
     * these same items.
     */
    private val searchAdapter = PaperBaseAdapter()
    private val searchViewModel = SearchViewModel()
    private val fragments = ArrayList<Fragment>()
    private var tagAdapter: TagAdapter<String>? = null
    /**
     * Runs hintRotator on the main thread, so the hint updates touch views safely. onDestroy
     * removes its pending callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Index of the next hot keyword to use as the hint. The rotator resets it to 0 once it reaches
     * the list size, which also covers a list that has shrunk.
     */
    private var currentIndex = 0

    /**
     * Created on first access, which is initChosenList.
     */
    private val chosenVM by lazy { ChosenViewModel() }

    /**
     * Kept in a field so the load callback can show the same ad that AdLoader2.create returned.
     */
    private var interstitialAd: AdWrapper? = null

    override fun inflateBinding(inflater: LayoutInflater): ActivitySearchBinding {
        return ActivitySearchBinding.inflate(inflater)
    }

    override fun initView() {
        EventTracker3.trackPageView(StringDecryptor.decrypt(""))
        // Assigns the @Autowired keyword field from the launching intent.
        ARouter.getInstance().inject(this)
        StatusBarHelper.setStatusBarLightMode(this, false)

        // The tag adapter is built over searchViewModel.history. The click handlers below index
        // that list by position, so positions must match the list the tags were drawn from.
        val keywords = searchViewModel.history
        tagAdapter = object : TagAdapter<String>(keywords) {
            override fun getView(parent: FlowLayout, position: Int, t: String?): View {
                val view = LayoutInflater.from(this@SearchActivity)
                    .inflate(R.layout.item_search_tag, binding.tagFlow, false)

                val tvTag = view.findViewById<TextView>(R.id.tvTag)
                tvTag.text = t
                // Vivo devices get up to 8 ems and others 7. Longer tags are cut to one line
                // ending in an ellipsis.
                tvTag.maxEms = if (RomUtils.isVivo()) 8 else 7
                tvTag.setSingleLine(true)
                tvTag.ellipsize = TextUtils.TruncateAt.END

                val ivClose = view.findViewById<ImageView>(R.id.ivClose)
                // Removes this tag's entry by its position and persists the shortened history.
                ivClose.setOnClickListener {
                    searchViewModel.history.removeAt(position)
                    searchViewModel.saveHistory()

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                // Puts the tag's text into the search bar, hides the keyboard and runs it through
                // search(), which also adds it to history again.
                tvTag.setOnClickListener {
                    binding.searchBar.setEditText(searchViewModel.history[position])
                    KeyboardUtils2.hideKeyboard(this@SearchActivity)

                    val keyword = searchViewModel.history[position]
                    search(keyword)

                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }

                return view
            }
        }
        binding.tagFlow.adapter = tagAdapter

        binding.searchBar.setListener(object : SearchBar.SearchListener {
            override fun onCancel() {
                EventTracker3.trackClick(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                if (binding.suggestLayout.visibility == View.VISIBLE) {
                } else {
                }
                finish()
            }

            override fun onTextCleared() {
                if (binding.suggestLayout.visibility == View.VISIBLE) {
                } else {
                }
            }

            // Null text is ignored. Any other text goes through search() and its one-second
            // throttle.
            override fun onSearch(text: String?, searchState: Int) {
                if (binding.suggestLayout.visibility == View.VISIBLE) {
                } else {
                }
                text?.let {
                    search(it)
                }
            }

            override fun onClick() {
                if (binding.suggestLayout.visibility == View.VISIBLE) {
                } else {
                }
            }
        })

        binding.clearHistoryButton.setOnClickListener { view ->
            onClearHistoryClick(view)
        }

        // Row direction with wrapping lets hot keyword items flow across lines like tags.
        val lm = FlexboxLayoutManager(this)
        lm.flexDirection = FlexDirection.ROW
        lm.flexWrap = FlexWrap.WRAP
        binding.flexList.layoutManager = lm
        binding.flexList.adapter = searchAdapter

        // Each tab restyles both tabs and switches the pager to its index. The screen opens on tab
        // 0.
        binding.chosenTab.onClick {
            updateTabStyle(0)
        }
        binding.rankTab.onClick {
            updateTabStyle(1)
        }
        updateTabStyle(0)
        initChosenList()
        // The light theme swaps the backgrounds of the top bar, results, content and search box,
        // and gives the edit field a white shape.
        if (FeatureFlags.isLightTheme()) {
            binding.topBar.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")))
            binding.resultLayout.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")))
            binding.contentLayout.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")))
            binding.searchBox.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")))
            binding.searchBar.setEditBackground(R.drawable.shape_white)
        }
        // The rounded theme gives the search box a shape background and 12 dp side margins, and
        // zeroes the tabs' outer margins. The margin casts need the parents to supply
        // MarginLayoutParams.
        if (FeatureFlags.isRoundedTheme()) {
            binding.searchBox.setShapeBackground(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            (binding.searchBox.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = DimenUtils.dp2px(
                12f
            )
            (binding.searchBox.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = DimenUtils.dp2px(
                12f
            )
            (binding.chosenTab.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = 0
            (binding.rankTab.layoutParams as ViewGroup.MarginLayoutParams).rightMargin = 0
        }
    }

    /**
     * Empties the history list and persists it, then reports the click to analytics.
     */
    private fun onClearHistoryClick(view: View) {
        EventTracker3.trackClick(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        searchViewModel.history.clear()
        searchViewModel.saveHistory()
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * Does nothing when offline. Otherwise it loads the banner 500 ms later through the
     * container's message queue.
     */
    private fun scheduleAd() {
        if (NetworkUtil.isOffline()) return
        binding.adContainer.postDelayed({ loadBannerAd() }, 500)
    }

    private fun loadBannerAd() {
        // By the time the delayed post runs, the activity may be finishing or destroyed, so the
        // load is skipped.
        if (isDestroyed || isFinishing) return
        val config = AdConfig2().apply {
            setContainer(binding.adContainer)
        }
        val adHandler = XYAdHandler(
            this, XYAdRequest(StringDecryptor.decrypt("")), config
        )
        // A loaded banner stretches the container to full width, reveals it and shows the ad. A
        // closed banner hides the container.
        adHandler.setAdListener(object : AdListener2() {
            override fun onAdClosed() {
                super.onAdClosed()
                binding.adContainer.gone()
            }

            override fun onAdLoaded() {
                // Loading completes asynchronously, so the activity state is checked again before
                // its views are touched.
                if (isDestroyed || isFinishing) return
                val lp = binding.adContainer.layoutParams
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                binding.adContainer.layoutParams = lp
                binding.adContainer.visible()
                adHandler.show(this@SearchActivity)
            }
        })
        adHandler.load()
    }

    private fun initChosenList() {
        val adapter = ChosenListAdapter(this, StringDecryptor.decrypt(""))
        binding.chosenList.layoutManager = LinearLayoutManager(this)
        binding.chosenList.adapter = adapter
        // The observer is tied to this activity's lifecycle. The chosen container becomes visible
        // only once the first list of items arrives.
        chosenVM.collections.observe(this) { items ->
            adapter.setItems(items)
            binding.chosenContainer.visibility = View.VISIBLE
        }
        chosenVM.loadCollections()
    }

    private fun loadInterstitialAd() {
        if (NetworkUtil.isOffline()) return
        // The listener shows the ad as soon as it loads. tryShow is called right after creation.
        interstitialAd = AdLoader2.create(this, StringDecryptor.decrypt(""), object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                interstitialAd?.show(this@SearchActivity)
            }
        })
        interstitialAd?.tryShow()
    }

    // Cycles the search bar hint through the hot keywords every 5 seconds.
    private inner class HintRotatorRunnable : Runnable {
        /**
         * Runs only while posted on handler. With 3 items, the hint shows items 0, 1 and 2; the
         * index then reaches 3 and resets to 0. The runnable reposts itself every 5000 ms even
         * when the list is empty, so it keeps running until removed.
         */
        override fun run() {
            val list = searchAdapter.getItems()
            if (list.isNotEmpty()) {
                if (currentIndex >= list.size) currentIndex = 0
                binding.searchBar.editText.hint = list[currentIndex++].getData().toString()
            }
            handler.postDelayed(this, 5000)
        }
    }

    /**
     * One shared instance, so handler.removeCallbacks in onDestroy matches what was posted.
     */
    private val hintRotator = HintRotatorRunnable()

    override fun initData() {
        // Each string from this event channel, observed within this activity's lifecycle, is
        // searched through onKeywordChanged.
        EventReporter.observeString(StringDecryptor.decrypt(""), this) {
            onKeywordChanged(it)
        }
        // An empty keyword list hides historyLayout. A non-empty list shows it, converts the
        // keywords into searchAdapter items and posts the hint rotator.
        Live.observe(searchViewModel.keywords) { mutableList ->
            if (mutableList.isEmpty()) {
                binding.historyLayout.visibility = View.GONE
            } else {
                binding.historyLayout.visibility = View.VISIBLE
                searchAdapter.submitData(searchViewModel.toAdapterData(mutableList))
                handler.post(hintRotator)
            }
        }
        // The request's result arrives through the keywords observer above.
        searchViewModel.requestKeywords()

        // The history title is shown only when history has entries. The tag flow is redrawn on
        // every emission.
        Live.observe(searchViewModel.historyLive) { mutableList ->
            if (mutableList.isEmpty()) {
                binding.historyTitle.visibility = View.GONE
            } else {
                binding.historyTitle.visibility = View.VISIBLE
            }
            tagAdapter?.notifyDataChanged()
        }
        searchViewModel.loadHistory()

        initViewPager()

        loadInterstitialAd()
        // A non-empty injected keyword is searched after a 50 ms delay through TaskScheduler.
        if (!TextUtils.isEmpty(keyword)) {
            TaskScheduler.runDelayed({ restoreKeyword() }, 50)
        }
    }

    private fun restoreKeyword() {
        search(keyword)
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // On each new touch, TouchHelper decides from the focused view and the event whether to
        // hide the keyboard.
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            TouchHelper.hideKeyboardIfNeeded(currentFocus, ev)
        }
        // An IllegalArgumentException thrown during dispatch is printed and the touch is reported
        // as not handled.
        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            false
        }
    }

    override fun finish() {
        // Set right after finish so the fade animation applies to this exit, including the exit
        // from onCancel.
        super.finish()
        overridePendingTransition(R.anim.activity_fade_enter, R.anim.activity_fade_exit)
    }

    private fun onKeywordChanged(text: String) {
        search(text)
    }

    /**
     * The single search path, shared by every entry point. Calls are ignored after the activity
     * starts finishing.
     */
    fun search(keyword: String) {
        if (isDestroyed || isFinishing) return
        // Calls within 1000 ms of the last accepted one are dropped. If the last search ran at t =
        // 10,000, a call at 10,900 is dropped and one at 11,001 runs. The timestamp is updated
        // only for accepted calls.
        if (System.currentTimeMillis() - lastSearchTime <= 1000) return
        binding.resultLayout.visibility = View.VISIBLE
        lastSearchTime = System.currentTimeMillis()
        // When the suggestion panel was showing, the screen returns to tab 0 and its page.
        if (binding.suggestLayout.visibility == View.VISIBLE) {
            updateTabStyle(0)
        }
        // The keyword goes into the bar only when the bar is empty, so text the user typed is
        // never overwritten.
        if (binding.searchBar.editText.text.toString().isEmpty()) {
            binding.searchBar.setEditText(keyword)
            KeyboardUtils2.hideKeyboard(this)
        }
        binding.suggestLayout.visibility = View.GONE
        searchViewModel.addHistory(keyword)
        KeyboardUtils2.hideKeyboard(this)

        // The key ends with this instance's hashCode, so each SearchActivity instance posts under
        // its own key.
        EventTracker2.post(
            StringDecryptor.decrypt("") + hashCode(),
            keyword
        )
    }

    /**
     * Creates two result fragments, with 1 for tab index 0 and 2 for tab index 1. An offscreen
     * limit of 2 keeps both pages alive. With swiping turned off, only updateTabStyle changes the
     * page.
     */
    fun initViewPager() {
        fragments.clear()
        fragments.add(SearchResultFragment.newInstance(1))
        fragments.add(SearchResultFragment.newInstance(2))

        binding.pager.adapter = LazyCommonViewPageFrgAdapter(this, fragments)
        binding.pager.offscreenPageLimit = 2
        binding.pager.currentItem = 0
        binding.pager.isUserInputEnabled = false
    }

    /**
     * Selects a tab by index: 0 is the chosen tab and anything else is the rank tab. The
     * indicator, light and rounded themes first clear both tab backgrounds and hide both decor
     * views. The selected tab is then styled by theme, checking rounded first, then indicator,
     * then light, then the default, and the pager ends on the page at index.
     */
    private fun updateTabStyle(index: Int) {
        if (FeatureFlags.isIndicatorTheme() || FeatureFlags.isLightTheme() || FeatureFlags.isRoundedTheme()) {
            binding.rankTab.background = null
            binding.chosenTab.background = null
            binding.leftDecor.visibility = View.GONE
            binding.rightDecor.visibility = View.GONE
        }
        if (index == 0) {
            if (FeatureFlags.isRoundedTheme()) {
                binding.chosenTab.setShapeBackground(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                binding.rankText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.chosenText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.rankTab.background = null
            } else if (FeatureFlags.isIndicatorTheme()) {
                binding.chosenIndicator.visibility = View.VISIBLE
                binding.rankIndicator.visibility = View.GONE
                binding.rankText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.chosenText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                // Both typefaces are built from rankText's current typeface. The selected label
                // gets the bold style and the other label the normal style.
                binding.rankText.setTypeface(Typeface.create(binding.rankText.typeface, Typeface.NORMAL), Typeface.NORMAL)
                binding.chosenText.setTypeface(
                    Typeface.create(
                        binding.rankText.typeface,
                        Typeface.NORMAL
                    ), Typeface.BOLD
                )
            } else if (FeatureFlags.isLightTheme()) {
                binding.rankText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.chosenText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.rankText.setTypeface(Typeface.create(binding.rankText.typeface, Typeface.NORMAL), Typeface.NORMAL)
                binding.chosenText.setTypeface(
                    Typeface.create(
                        binding.rankText.typeface,
                        Typeface.NORMAL
                    ), Typeface.BOLD
                )
            } else {
                binding.rankTab.background = null
                binding.chosenTab.setShapeBackground(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                binding.rankText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.chosenText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
            }
        } else {
            if (FeatureFlags.isRoundedTheme()) {
                binding.rankTab.setShapeBackground(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                binding.rankText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.chosenText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.chosenTab.background = null
            } else if (FeatureFlags.isIndicatorTheme()) {
                binding.chosenIndicator.visibility = View.GONE
                binding.rankIndicator.visibility = View.VISIBLE
                binding.chosenText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.rankText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.chosenText.setTypeface(
                    Typeface.create(
                        binding.rankText.typeface,
                        Typeface.NORMAL
                    ), Typeface.NORMAL
                )
                binding.rankText.setTypeface(
                    Typeface.create(
                        binding.rankText.typeface,
                        Typeface.NORMAL
                    ), Typeface.BOLD
                )
            } else if (FeatureFlags.isLightTheme()) {
                binding.rankText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.chosenText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.chosenText.setTypeface(
                    Typeface.create(
                        binding.rankText.typeface,
                        Typeface.NORMAL
                    ), Typeface.NORMAL
                )
                binding.rankText.setTypeface(
                    Typeface.create(
                        binding.rankText.typeface,
                        Typeface.NORMAL
                    ), Typeface.BOLD
                )
            } else {
                binding.chosenTab.background = null
                binding.rankTab.setShapeBackground(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                binding.rankText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
                binding.chosenText.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
            }
        }
        binding.pager.currentItem = index
    }

    /**
     * Shows the suggestion panel and hides the results with INVISIBLE, so they keep their layout
     * space. The next search() hides the panel again.
     */
    fun showSuggestions() {
        binding.suggestLayout.visibility = View.VISIBLE
        EventTracker2.post(StringDecryptor.decrypt(""), "")
        binding.resultLayout.visibility = View.INVISIBLE
    }

    /**
     * Stops the self-reposting hint rotator before the activity is torn down.
     */
    override fun onDestroy() {
        KeyboardUtils2.hideKeyboard(this)
        handler.removeCallbacks(hintRotator)
        super.onDestroy()
    }

}
