/*
 * Hosts the main tabbed screen: a NoSlideViewPager of fragments built from tab data that
 * MainViewModel loads, a MainTabView bound to it, a red-packet guide banner, an optional floating
 * entry and several ad loaders. onCreate picks a layout, injects ARouter fields and reads launch
 * extras, then calls initViews and observeViewModel; the latter registers observers and only then
 * calls loadTab. The tabs observer builds the fragments and adapter and decides the guide
 * animation, the launch ad and the starting tab. Page changes update currentPosition, which back
 * handling, the banner check and one ad event read. Ad pacing relies on timestamps and counters
 * stored through Logger, and onNewIntent re-injects fields to switch or reload tabs.
 */
package com.wp.host.module.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blizzard.tool.base.fragment.AbstractFragment
import com.tools.base.ui.MainSectionsPagerAdapter
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.mine.MineViewModel
import com.wp.host.R
import com.wp.host.module.main.bean.MainTabBean
import com.wp.host.module.main.dialog.ExitDialog
import com.wp.host.module.main.view.MainTabView
import com.wp.host.module.main.view.NoSlideViewPager
import unnamed.AdListener2
import unnamed.AdLoader2
import unnamed.AdWrapper
import unnamed.AppConfig
import unnamed.AppRuntime
import unnamed.BrowserLauncher
import unnamed.DateTimeUtils
import unnamed.DeviceUtils
import unnamed.EventReporter
import unnamed.EventTracker
import unnamed.Logger
import unnamed.NetworkUtil
import unnamed.ScreenTypeUtil
import unnamed.StatusBarHelper
import unnamed.StringCipher
import unnamed.StringMatcher
import unnamed.WidgetPinHelper

/**
 * app的主Activity
 */
@Route(path = "/launch/mainActivity")
class MainActivity : AppCompatActivity() {
    /**
     * Index of the selected page; it changes only in onPageSelected, and only after a tab bean is
     * found for that position. It starts at 0, so the first page counts as current until the user
     * changes page.
     */
    private var currentPosition: Int = 0
    /**
     * Shared by loadAdWithCallbacks and loadAdIfAllowed; their listeners call show on whatever
     * loader this field holds when the ad loads, so a later call replaces the target of an earlier
     * one.
     */
    private var adLoader: AdWrapper? = null

    /**
     * Null until the first non-empty tab list arrives; until then selectTabById does nothing and
     * getFragmentTabId returns -1.
     */
    private var pagerAdapter: MainSectionsPagerAdapter? = null

    /**
     * Set by handleIntent when the launch extra matches and never cleared, so for this instance it
     * suppresses the launch ad and makes each tab load jump to tab 351.
     */
    private var hasLaunchParams: Boolean = false
    /**
     * Injected by ARouter; the tabs observer clears it at the end of every emission, so a reload
     * request affects only the next load.
     */
    @Autowired(name = "reloadTab")
    @JvmField
    var reloadTab = false

    /**
     * True from the start of loadAdWithCallbacks until that ad loads or fails; showInterstitialAd
     * returns early while it is set.
     */
    private var floatAdLoading: Boolean = false
    /**
     * Once true, updatePacketGuide keeps the banner hidden; set by the close button or by
     * setGuideDismissed.
     */
    private var guideDismissed: Boolean = false

    private var askDialog: AdAskDialog? = null

    /**
     * Holds the interstitial loader so its onAdLoaded can show it and onDestroy can call refreshAd
     * on it.
     */
    private var retryAdLoader: AdWrapper? = null

    /**
     * Recomputed on every non-empty tab list as whether any tab has id 385.
     */
    private var hasSpecialTab: Boolean = false
    /**
     * Passed with intentPageIndex to createFragments; getIntExtra falls back to the current value,
     * so a missing extra keeps the default or the previous value.
     */
    private var intentTabId = 0

    /**
     * Set true in onCreate; onResume requests red-packet info only while this is true, and other
     * code can change it through setActive.
     */
    private var active: Boolean = false

    /**
     * Defaults to -1; onNewIntent passes it to selectTabById, which switches only if some fragment
     * carries that id.
     */
    @Autowired(name = "tabId")
    @JvmField
    var tabId: Int = -1

    @Autowired(name = "tabIndex")
    @JvmField
    var tabIndex = -1
    /**
     * Replaced on every non-empty tab list. While it is empty, getFragmentAt returns null and the
     * last-page check in updatePacketGuide compares against -1.
     */
    private var fragments: List<AbstractFragment<*>> = mutableListOf()
    private var intentPageIndex: Int = 1

    /**
     * Activity-scoped view model delegate; it is read only through getMainViewModel.
     */
    private val modelLazy: Lazy<MainViewModel> = viewModels()
    private val mineViewModel = MineViewModel()

    private var isFirstLoad: Boolean = true
    private val adIntervalMillis = 60 * 1000



    /**
     * Returns null before any fragments exist, so onBackPressed then skips fragment handling.
     */
    private fun currentFragment(): AbstractFragment<*>? =
        getFragmentAt(currentPosition)

    /**
     * Puts the screen into its loading state (error view hidden, loading view shown), binds the
     * tab view to the pager and installs the page listener and click handlers. onCreate calls it
     * before observeViewModel, which later switches the loading state off.
     */
    private fun initViews() {
        findViewById<View>(R.id.error_view).visibility = View.GONE
        findViewById<View>(R.id.loading_view).visibility = View.VISIBLE

        findViewById<MainTabView>(R.id.tab_view).setupWithViewPager(findViewById(R.id.view_pager))
        if (ScreenTypeUtil.isLineHidden()) {
            findViewById<View>(R.id.line).visibility = View.GONE
        }

        findViewById<NoSlideViewPager>(R.id.view_pager).addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                if (findViewById<MainTabView>(R.id.tab_view) == null) {
                    return
                }
                // Page 2 stops the infinite bounce animation before hiding the chosen-guide arrow,
                // and also hides the banner.
                if (position == 2) {
                    findViewById<ImageView>(R.id.iv_chosen_guide).clearAnimation()
                    findViewById<ImageView>(R.id.iv_chosen_guide).visibility = View.GONE
                    findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
                }
                // Returns before currentPosition is updated when the tab view has no bean for this
                // position, so the previous index stays in effect.
                val mainTabData =
                    findViewById<MainTabView>(R.id.tab_view).getTabBean(position) ?: return
                currentPosition = position
                //红包TAB不显示引导
                if (mainTabData.title == StringCipher.decrypt("")) {
                    findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
                } else {
                    // Tabs with any other title re-run the full visibility check instead of
                    // forcing the banner on.
                    updatePacketGuide()
                }

                // maybeShowGuide returns true only when it opened a page; in that case no
                // interstitial is attempted for this page change.
                if (!maybeShowGuide()) {
                    showInterstitialAd()
                }
            }
        })

        findViewById<View>(R.id.error_view).findViewById<View>(R.id.no_network_retry_view)
            .setOnClickListener {
                // Reloads tabs; if the result is non-empty, the tabs observer hides the error
                // view.
                getMainViewModel().loadTab()
            }

        findViewById<RelativeLayout>(R.id.ll_packet_guide).setOnClickListener {
            EventTracker.track(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )
            // Opens the default URL when there is no red-packet info yet, or when popupType is 1
            // and remainingReceiveCount is not 0 (a null count also passes, since null != 0).
            // Otherwise the page URL opens through openInBrowser; for example popupType 1 with 0
            // remaining goes there.
            if (getMainViewModel().getRedPacketInfo().value == null) {
                BrowserLauncher.openUrl(this, AppConfig.getDefaultUrl(), true)
            } else {
                if (getMainViewModel().getRedPacketInfo().value?.popupType == 1 && getMainViewModel().getRedPacketInfo().value?.redPacketInfo?.remainingReceiveCount != 0) {
                    BrowserLauncher.openUrl(this, AppConfig.getDefaultUrl(), true)
                } else {
                    val url =
                        AppConfig.getPageUrl(StringCipher.decrypt(""), null)
                    BrowserLauncher.openInBrowser(this, url, true)
                }
            }
        }


        findViewById<ImageView>(R.id.iv_packet_guide_close).setOnClickListener {
            // Keeps the banner hidden for the rest of this activity instance, because
            // updatePacketGuide checks this flag first.
            guideDismissed = true
            findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
            EventTracker.track(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )
        }
    }

    /**
     * Never runs in lite mode. For non-VIP users who are online, it opens the default URL only
     * while a stored flag is 0 and then writes 1, so later calls return false. The page-change
     * listener and the tabs observer both call it.
     */
    private fun maybeShowGuide(): Boolean {
        if (ScreenTypeUtil.isLiteMode()) return false

        if (!DeviceUtils.isVip() && !NetworkUtil.isOffline()) {
            if (Logger.getInt(StringCipher.decrypt(""), 0) == 0) {
                val url = AppConfig.getDefaultUrl()

                BrowserLauncher.openUrl(this, url, true)
                Logger.putInt(StringCipher.decrypt(""), 1)
                return true
            }
        }
        return false
    }


    /**
     * Returns null instead of throwing for an empty list or an out-of-range index; with 4
     * fragments, index 4 gives null.
     */
    private fun getFragmentAt(i: Int): AbstractFragment<*>? =
        if (!fragments.isNullOrEmpty() && i >= 0 && i <= fragments.size - 1) fragments[i] else null

    /**
     * Checks its gates in order: offline, float ad still loading, less than 30 s since either of
     * two stored timestamps, then a daily cap of 3. Example: a stored count of 3 with a last ad
     * time from yesterday resets to 0 locally, so the ad loads.
     */
    private fun showInterstitialAd() {
        if (NetworkUtil.isOffline()) return
        if (floatAdLoading) {
            StringCipher.decrypt("")
            return
        }
        val lastTime = Logger.getLong(StringCipher.decrypt(""), 0)
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastTime < 30000L) return
        val lastBackTime = Logger.getLong(StringCipher.decrypt(""), 0)
        if (currentTime - lastBackTime < 30000L) return
        // The listener captures this local count. onAdClosed increments it and writes it back
        // together with the current time, which advances the same-day check used for the cap.
        var count = Logger.getInt(StringCipher.decrypt(""), 0)
        val lastAdTime = Logger.getLong(StringCipher.decrypt(""), 0)
        if (!DateTimeUtils.isSameDay(lastAdTime, System.currentTimeMillis())) {
            count = 0
        }
        if (count >= 3) return
        retryAdLoader = AdLoader2.load(this, StringCipher.decrypt(""),
            object : AdListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    // The ad is shown through the field that the return value of AdLoader2.load
                    // was assigned to.
                    retryAdLoader?.show(this@MainActivity)
                }

                override fun onAdClosed() {
                    count++
                    Logger.putInt(StringCipher.decrypt(""), count)
                    Logger.putLong(StringCipher.decrypt(""), System.currentTimeMillis())
                }
            })
        retryAdLoader?.tryShow()
    }

    /**
     * Acts only in lite mode or when the float entry is enabled. The container is hidden when
     * offline or for VIP users; otherwise it is shown and an exposure is tracked. Each call
     * installs the click handlers again, replacing the earlier ones.
     */
    private fun showFloatView() {
        if (!ScreenTypeUtil.isLiteMode() && !ScreenTypeUtil.isFloatEnabled()) return
        if (NetworkUtil.isOffline() || DeviceUtils.isVip()) {
            findViewById<FrameLayout>(R.id.float_container).visibility = View.GONE
        } else {
            findViewById<FrameLayout>(R.id.float_container).visibility = View.VISIBLE
            EventTracker.track(StringCipher.decrypt(""), StringCipher.decrypt(""))
        }
        findViewById<ImageView>(R.id.iv_float_close).setOnClickListener {
            findViewById<FrameLayout>(R.id.float_container).visibility = View.GONE
            EventTracker.track(StringCipher.decrypt(""), StringCipher.decrypt(""))
        }
        findViewById<ImageView>(R.id.iv_float_view).setOnClickListener {
            val url = AppConfig.getPageUrl(StringCipher.decrypt(""), null)
            BrowserLauncher.open(this@MainActivity, url)
            EventTracker.track(StringCipher.decrypt(""), StringCipher.decrypt(""))
        }
    }

    /**
     * Skips a destroyed or finishing activity and the offline case. Sets floatAdLoading so that
     * showInterstitialAd waits, and clears it on load or failure; a close does not touch it.
     */
    private fun loadAdWithCallbacks(activity: Activity,adId: String) {
        if (activity.isDestroyed || activity.isFinishing) return
        if (NetworkUtil.isOffline()){
            return
        }
        floatAdLoading = true
        adLoader = AdLoader2.load(activity,adId, object : AdListener2() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adLoader?.show(activity)
                floatAdLoading = false
            }

            override fun onAdClosed() {
                // For one ad id only, a close updates a daily counter. The count resets to 0 if
                // the stored time is not today, and then count + 1 is stored with the current
                // time; a stored 2 from yesterday becomes 1.
                if (adId == StringCipher.decrypt("")) {
                    var count = Logger.getInt(StringCipher.decrypt(""), 0)
                    val lastTime = Logger.getLong(StringCipher.decrypt(""))
                    if (!DateTimeUtils.isSameDay(System.currentTimeMillis(), lastTime)) {
                        count = 0
                    }
                    Logger.putInt(StringCipher.decrypt(""), count + 1)
                    Logger.putLong(StringCipher.decrypt(""), System.currentTimeMillis())
                }
            }

            override fun onAdFailed(msg: String?) {
                floatAdLoading = false
            }
        })
        adLoader?.tryShow()
    }

    /**
     * Acts only when the intent has the channel extra and StringMatcher.contains matches it. It
     * then records launch params and reads the tab id and page index used by the next
     * createFragments. With reload true, as from onNewIntent, it also sets reloadTab and reloads
     * tabs so the fragments are rebuilt with the new values; onCreate passes false because
     * observeViewModel loads tabs anyway.
     */
    private fun handleIntent(intent: Intent?, reload: Boolean) {
        if (intent != null && intent.hasExtra(StringCipher.decrypt(""))) {
            val channelIdTag =
                intent.getStringExtra(StringCipher.decrypt(""))
            if (StringMatcher.contains(
                    channelIdTag,
                    StringCipher.decrypt("")
                )
            ) {
                hasLaunchParams = true
                intentTabId =
                    intent.getIntExtra(StringCipher.decrypt(""), intentTabId)
                intentPageIndex = intent.getIntExtra(StringCipher.decrypt(""), intentPageIndex)
                if (reload) {
                    this.reloadTab = reload
                    getMainViewModel().loadTab()
                }
                EventTracker.track(
                    StringCipher.decrypt(""),
                    StringCipher.decrypt("") + intent.getStringExtra(
                        StringCipher.decrypt("")
                    )
                )
            }
        }
    }

    /**
     * Scans the adapter items in order and smooth-scrolls to the first fragment whose int argument
     * equals id. A null adapter or no match leaves the selection unchanged; a fragment without
     * that argument reads as 0 under Bundle.getInt.
     */
    private fun selectTabById(id: Int) {
        pagerAdapter?.let { adapter ->
            for (i in 0 until adapter.count) {
                val fragment = adapter.getItem(i)
                val args = fragment.arguments
                if (args?.getInt(StringCipher.decrypt("")) == id) {
                    findViewById<NoSlideViewPager>(R.id.view_pager).setCurrentItem(i, true)
                    return
                }
            }
        }
    }

    private fun getMainViewModel(): MainViewModel {
        return modelLazy.value
    }

    /**
     * Returns -1 when there is no adapter, when index is not below count, or when the fragment has
     * no arguments.
     */
    private fun getFragmentTabId(index: Int): Int {
        pagerAdapter?.let { adapter ->
            if (adapter.count > index) {
                val fragment = adapter.getItem(index)
                val args = fragment.arguments
                return args?.getInt(StringCipher.decrypt("")) ?: -1
            }
        }
        return -1
    }

    fun hasSpecialTab(): Boolean {
        return hasSpecialTab
    }

    fun getAskDialog(): AdAskDialog? {
        return askDialog
    }

    /**
     * Hides the banner if any condition holds, such as the chosen-guide arrow being visible or the
     * last page being selected (with 5 fragments, position 4). Otherwise it shows the banner and
     * tracks an exposure on every such call.
     */
    fun updatePacketGuide() {
        if (findViewById<ImageView>(R.id.iv_chosen_guide).visibility == View.VISIBLE
            || guideDismissed
            || NetworkUtil.isOffline()
            || DeviceUtils.isVip()
            || currentPosition == fragments.size - 1
            || ScreenTypeUtil.isLiteMode()
            || ScreenTypeUtil.isFloatEnabled()
        ) {
            findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.VISIBLE
            EventTracker.track(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )
        }
    }

    fun setGuideDismissed(dismissed: Boolean) {
        this.guideDismissed = dismissed
    }

    fun setSpecialTab(hasSpecialTab: Boolean) {
        this.hasSpecialTab = hasSpecialTab
    }

    fun setActive(active: Boolean) {
        this.active = active
    }

    fun isGuideDismissed(): Boolean {
        return guideDismissed
    }

    fun isActive(): Boolean {
        return active
    }

    fun setAskDialog(dialog: AdAskDialog?) {
        this.askDialog = dialog
    }

    /**
     * Back presses go first to the current fragment, then to the widget pin helper; the exit
     * dialog appears only if neither consumes the press.
     */
    override fun onBackPressed() {
        currentFragment()?.let {
            if (it.handleBackPressed()) {
                return
            }
        }
        if (WidgetPinHelper.getInstance().pinWidgetWithLimit(applicationContext)) {
            return
        }
        ExitDialog(this).show()
    }

    /**
     * The layout is chosen by screen variant, and each variant is read below through the same view
     * ids. Status-bar styling goes to the activity hook when one exists. ARouter injection runs
     * before handleIntent and before the views and observers are set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        active = true;

        when {
            ScreenTypeUtil.isVariantA() -> {
                setContentView(R.layout.activity_main_110738)
            }

            ScreenTypeUtil.isVariantB() -> {
                setContentView(R.layout.activity_main_110777)
            }

            else -> {
                setContentView(R.layout.activity_main)
            }
        }
        if (AppRuntime.getInstance().getActivityHook() == null) {
            StatusBarHelper.setStatusBarLight(this, DeviceUtils.isVip())
        } else {
            AppRuntime.getInstance().getActivityHook()?.attach(this)
        }
        ARouter.getInstance().inject(this)
        handleIntent(intent, false)

        initViews()
        observeViewModel()

        // Both branches call showFloatView, which repeats this same check itself.
        if (ScreenTypeUtil.isLiteMode()) {
            showFloatView()
        }else{
            if (ScreenTypeUtil.isFloatEnabled()) {
                showFloatView()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls refreshAd on both ad loaders when the activity is destroyed.
        adLoader?.refreshAd()
        retryAdLoader?.refreshAd()
    }

    /**
     * setIntent makes later getIntent calls see the new intent, and injection overwrites tabId and
     * reloadTab. The tab switch uses the existing adapter before any reload, and reloadTab and
     * handleIntent can each call loadTab on the same intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // 设置新的 intent
        setIntent(intent)
        // 重新注入参数
        ARouter.getInstance().inject(this)
        selectTabById(tabId)
        if (reloadTab) {
            getMainViewModel().loadTab()
        }
        handleIntent(intent, true)
    }

    override fun onResume() {
        super.onResume()

        if (!ScreenTypeUtil.isLiteMode() && !DeviceUtils.isVip()) {
            // Red-packet info is requested again on every resume while not in lite mode, not VIP
            // and active.
            if (active) getMainViewModel().getRedPackInfo() //获取红包信息
        }
    }

    /**
     * Registers the observers and then calls loadTab. An empty tab list shows the error view; a
     * non-empty one rebuilds the fragments, adapter and tab view and decides the guide, launch ad
     * and starting tab.
     */
    private fun observeViewModel() {
        getMainViewModel().getTabs().observe(this) {
            if (it.isNotEmpty()) {
                findViewById<MainTabView>(R.id.tab_view).visibility = View.VISIBLE
                findViewById<View>(R.id.error_view).visibility = View.GONE
                findViewById<View>(R.id.loading_view).visibility = View.GONE

                findViewById<MainTabView>(R.id.tab_view).preloadTabIcons(it)

                fragments = getMainViewModel().createFragments(it as MutableList<MainTabBean>, intentTabId, intentPageIndex)

                hasSpecialTab = it.any { tab -> tab.id == 385 }

                pagerAdapter = MainSectionsPagerAdapter(supportFragmentManager, 1).also { adapter ->
                    adapter.setFragments(fragments)
                    findViewById<MainTabView>(R.id.tab_view).setFragmentAdapter(adapter)
                    findViewById<NoSlideViewPager>(R.id.view_pager).adapter = adapter
                    // Keeping as many offscreen pages as there are fragments keeps every page
                    // alive while switching.
                    findViewById<NoSlideViewPager>(R.id.view_pager).offscreenPageLimit =
                        fragments.size
                    adapter.notifyDataSetChanged()
                }

                findViewById<MainTabView>(R.id.tab_view).setTabs(it)

                val launchCount = Logger.getInt(
                    StringCipher.decrypt(""),
                    0
                )

                if (launchCount == 1&& ScreenTypeUtil.isGuideEnabled()) {
                    findViewById<ImageView>(R.id.iv_chosen_guide).visibility = View.VISIBLE
                    // 创建平移动画
                    val animation = TranslateAnimation(
                        0f,  // fromXDelta
                        0f,  // toXDelta
                        0f,  // fromYDelta
                        -40f  // toYDelta
                    ).apply {
                        // With values of 0 to -40 pixels, a 600 ms duration, reverse mode and
                        // infinite repeat, the arrow bounces up and down until the page-change
                        // listener clears the animation.
                        duration = 600
                        repeatMode = Animation.REVERSE
                        repeatCount = Animation.INFINITE
                    }
                    findViewById<ImageView>(R.id.iv_chosen_guide).startAnimation(animation)

                } else if (launchCount > 0) {
                    if (!reloadTab && !hasLaunchParams) {
                        loadAdWithCallbacks(this@MainActivity,StringCipher.decrypt(""))
                    }
                }
                updatePacketGuide()

                // The first tab flagged isShowDefault is selected. The first tab's title is
                // tracked only when no tab is flagged or the flagged tab has index 0.
                val showDefaultTab = it.find { it.isShowDefault }
                showDefaultTab?.let { tab ->
                    selectTabById(tab.id)
                }

                if (showDefaultTab == null || showDefaultTab.index == 0 ) {
                    EventTracker.trackTitle(it[0].title)
                }

                // Launch params jump to tab 351 without calling maybeShowGuide; in every other
                // case maybeShowGuide runs.
                if (reloadTab || hasLaunchParams) {
                    if (hasLaunchParams) {
                        selectTabById(351)
                    } else {
                        maybeShowGuide()
                    }
                } else {
                    maybeShowGuide()
                }

                Logger.putInt(
                    StringCipher.decrypt(""),
                    launchCount + 1
                )
            } else {
                findViewById<View>(R.id.error_view).visibility = View.VISIBLE
                findViewById<View>(R.id.loading_view).visibility = View.GONE
            }
            // Cleared after every emission, empty or not.
            reloadTab = false
        }
        getMainViewModel().getRedPacketInfo().observe(this) { redPackInfoBottom ->
            if (redPackInfoBottom == null) {
                return@observe
            } else {
                updatePacketGuide()
            }
        }
        // Called after the observers are registered, so the first result is delivered to them.
        getMainViewModel().loadTab()

        EventReporter.observeString(
            StringCipher.decrypt(""),
            this
        ) { adId ->
            if (adId == StringCipher.decrypt("")) {
                // This ad id loads only while the first page is selected; other ids go through
                // loadAdIfAllowed.
                if (currentPosition == 0) {
                    loadAdWithCallbacks(this@MainActivity,adId)
                }
            } else {
                loadAdIfAllowed(this@MainActivity,adId)
            }
        }
        EventReporter.observeInteger(
            StringCipher.decrypt(""),
            this
        ) { i ->
            when (i) {
                // Value 2 re-runs the banner check; any other value hides the banner.
                2 -> {
                    updatePacketGuide()
                }

                else -> {
                    findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
                }
            }
        }
        EventReporter.observeInteger(
            StringCipher.decrypt(""),
            this
        ) { i ->
            if (i == 1 && NetworkUtil.isOffline()) {
                findViewById<RelativeLayout>(R.id.ll_packet_guide).visibility = View.GONE
            }
            if (!ScreenTypeUtil.isLiteMode() && !DeviceUtils.isVip()) {
                if (!NetworkUtil.isOffline()) {
                    getMainViewModel().getRedPackInfo() //获取红包信息
                }
            }
        }

        EventReporter.observeString(StringCipher.decrypt(""), this) { key ->
            showFloatView()
        }
    }

    /**
     * Uses the same destroyed, finishing and offline guards as loadAdWithCallbacks but leaves
     * floatAdLoading alone. On close it stores the current time under its own key.
     */
    private fun loadAdIfAllowed(activity: Activity,str: String){
        if (activity.isDestroyed || activity.isFinishing) return
        if (NetworkUtil.isOffline()){
            return
        }
        adLoader = AdLoader2.load(this, str,
            object : AdListener2() {
                override fun onAdLoaded() {
                    super.onAdLoaded()
                    adLoader?.show(activity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()
                    Logger.putLong(StringCipher.decrypt(""), System.currentTimeMillis())
                }

            })
        adLoader?.tryShow()
    }


}
