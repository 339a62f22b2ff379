/*
 * Builds the personal "mine" page: a header whose avatar, name and membership lines depend on
 * login state, mode flags and device restriction, and a three-page pager of wallpaper lists.
 * initView fills the pager, highlights the first tab, draws the header and attaches click
 * handlers, then subscribes to an event that reruns loadData. loadData also runs on every
 * onResume. It re-observes the view model's membership data, requests it, refreshes the visible
 * list page and, for logged-out users outside auto-login mode, requests exchange membership. Both
 * refreshUserInfo and the exchangeVipData observer write tvVipInfo, so whichever runs last decides
 * the text shown. currentPage, kept current by the pager callback, ties the tabs to loadData.
 */
package com.wk.wallpaper.realpage.mine.newmine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.fragment.AbstractFragment
import com.tools.base.utils.ARouterUtils
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.FrgMineBinding
import com.wk.wallpaper.model.WallpaperOperateModel
import com.wk.wallpaper.realpage.mine.LazyCommonViewPageFrgAdapter
import com.wk.wallpaper.realpage.mine.newmine.activity.MineWallpaperWatchActivity
import com.wk.wallpaper.realpage.mine.newmine.vm.MineFrgModel
import com.wk.wallpaper.realpage.setting.FunctionSwitchSettingActivity
import com.wk.wallpaper.realpage.setting.LazySettingActivity
import unnamed.BrowserLauncher
import unnamed.DeviceUtils
import unnamed.DimenUtils
import unnamed.DisplayModeSwitcher
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.FeatureFlags
import unnamed.ImageLoader
import unnamed.NetworkUtil
import unnamed.AppConfig
import unnamed.StringDecryptor
import unnamed.ThreadPool
import unnamed.TimeUtils2

/**
 * Registers the fragment under this ARouter path so it can be reached by string route as well as
 * by class.
 */
@Route(path = "/wallpaper/MineFrg")
class MineFrg : AbstractFragment<FrgMineBinding>() {
    /**
     * Fragment-scoped view model, created lazily on first access.
     */
    private val viewModel: MineFrgModel by viewModels()
    var categoryId: Int? = 4
    /**
     * Holds the three list pages in pager order, so indexes 0 to 2 match the tab buttons and
     * currentPage.
     */
    var fragments = ArrayList<MineWallpaperWatchListFragment>()
    var title: String = ""
    /**
     * Written only by the pager's onPageSelected callback and used by loadData to index fragments,
     * so it stays within 0 to 2.
     */
    private var currentPage = 0
    private var initialized = false

    companion object {
        @JvmField
        val TAG: String = StringDecryptor.decrypt("")
        /**
         * These are ids for updateTabSelection, not pager indexes: TAB_FIRST 4 maps to page 0,
         * TAB_SECOND 5 to page 1 and TAB_THIRD 10 to page 2.
         */
        val TAB_FIRST = 4
        val TAB_SECOND = 5
        val TAB_THIRD = 10
    }

    /**
     * Reads login, VIP and mode state directly from the helpers rather than from an observed
     * value, so any caller can run it to redraw the header. The recurring test "auto-login mode
     * and not a restricted device" selects the auto-login layout.
     */
    internal fun refreshUserInfo() {
        if (TimeUtils2.isLoggedIn()) {
            // The avatar is loaded from the user's URL only outside auto-login mode; in auto-login
            // mode the image set in initView stays.
            if (!FeatureFlags.isAutoLoginMode()) {
                context?.let {
                    ImageLoader.with(it)
                        .load(TimeUtils2.getAvatarUrl())
                        .placeholder(ThreadPool.defaultAvatar())
                        .error(ThreadPool.defaultAvatar())
                        .into(binding.ivAvatar)
                }
            }
            // In the auto-login layout the name is cleared here and may be replaced below by the
            // expiry line.
            if (FeatureFlags.isAutoLoginMode() && !DeviceUtils.isRestrictedDevice()) {
                binding.tvUserName.text = ""
            } else {
                binding.tvUserName.text = TimeUtils2.getNickname()
            }
            // Holds the VIP expiry time, not a nickname; a non-empty value selects the member
            // branch.
            val nickName =  NetworkUtil.getVipExpireTime()
            if (nickName.isNotEmpty()) {
                // Auto-login layout: the expiry is merged into the name line and tvVipInfo is
                // hidden. Other layouts show it on its own line, blank in lite mode.
                if (FeatureFlags.isAutoLoginMode() && !DeviceUtils.isRestrictedDevice()) {
                    binding.tvVipInfo.visibility = View.GONE
                    binding.tvUserName.text = StringDecryptor.decrypt("") +  NetworkUtil.getVipExpireTime()
                } else {
                    binding.tvVipInfo.visibility = View.VISIBLE
                    binding.tvVipInfo.text = if (FeatureFlags.isLiteMode()) {
                        ""
                    } else {
                        StringDecryptor.decrypt("") +  NetworkUtil.getVipExpireTime()
                    }
                }
            } else {
                // No expiry: the auto-login layout fills both lines with prompt text, while other
                // layouts simply hide the VIP line.
                if (FeatureFlags.isAutoLoginMode() && !DeviceUtils.isRestrictedDevice()) {
                    binding.tvUserName.text = StringDecryptor.decrypt("")
                    binding.tvVipInfo.visibility = View.VISIBLE
                    binding.tvVipInfo.text = StringDecryptor.decrypt("")
                } else {
                    binding.tvVipInfo.visibility = View.GONE
                }
            }
            // Runs on every logged-in refresh, so each resume and each loadData observer callback
            // triggers a like-data sync.
            WallpaperOperateModel.syncLikeData(1)
        } else {
            // Logged out: the bundled default avatar is loaded unless the auto-login layout is
            // active.
            if (!FeatureFlags.isAutoLoginMode() || DeviceUtils.isRestrictedDevice()) {
                context?.let {
                    ImageLoader.with(it)
                        .loadRes(R.drawable.ic_new_avatar)
                        .placeholder(ThreadPool.defaultAvatar())
                        .error(ThreadPool.defaultAvatar())
                        .into(binding.ivAvatar)
                }
            }
            binding.tvVipInfo.visibility = View.VISIBLE
            // The name and VIP texts are picked by the same condition, so the two lines always
            // come from the same layout pair.
            binding.tvUserName.text = StringDecryptor.decrypt(
                if (!FeatureFlags.isAutoLoginMode() || DeviceUtils.isRestrictedDevice()) {
                    "30mL2fbmEXg5wv4V1DOHeDehUUezoCj9tbLZNRcdM0Q="
                } else {
                    "78KnHEr8fahY6Tk6BIvtIN+/LTY+sgv2Z/0ExMQ0qP4="
                }
            )
            binding.tvVipInfo.text = StringDecryptor.decrypt(
                if (!FeatureFlags.isAutoLoginMode() || DeviceUtils.isRestrictedDevice()) {
                    "D6/QWeT1K24LFg+hCvY3zXVbsqww0V0uYIw/pHnn98s="
                } else {
                    "3s09tz4yKYfz/Nsu/tqTCmB/zDMNeFYcyxICbtmi/iy4pfIjzWgjHuyA8zA1+/pw"
                }
            )
        }
    }

    /**
     * Gives the chosen tab the white background and the other two the pale one. An id other than
     * the three constants leaves every background unchanged.
     */
    private fun updateTabSelection(tabId: Int) {
        when (tabId) {
            TAB_FIRST -> {
                binding.tvTabFirst.setBackgroundResource(R.drawable.radius_32_ffffffff)
                binding.tvTabSecond.setBackgroundResource(R.drawable.radiu_32_fff5f7fb)
                binding.tvTabThird.setBackgroundResource(R.drawable.radiu_32_fff5f7fb)
            }
            TAB_SECOND -> {
                binding.tvTabSecond.setBackgroundResource(R.drawable.radius_32_ffffffff)
                binding.tvTabFirst.setBackgroundResource(R.drawable.radiu_32_fff5f7fb)
                binding.tvTabThird.setBackgroundResource(R.drawable.radiu_32_fff5f7fb)
            }
            TAB_THIRD -> {
                binding.tvTabFirst.setBackgroundResource(R.drawable.radiu_32_fff5f7fb)
                binding.tvTabSecond.setBackgroundResource(R.drawable.radiu_32_fff5f7fb)
                binding.tvTabThird.setBackgroundResource(R.drawable.radius_32_ffffffff)
            }
        }
    }

    private fun setupViewPager() {
        // Cleared first so a repeated call (initView on a recreated view) does not add pages after
        // the previous three.
        fragments.clear()
        fragments.add(MineWallpaperWatchListFragment.newInstance(StringDecryptor.decrypt(""), 1, 3))
        fragments.add(MineWallpaperWatchListFragment.newInstance(StringDecryptor.decrypt(""), 2, 3))
        fragments.add(MineWallpaperWatchListFragment.newInstance(StringDecryptor.decrypt(""), 10, 3))
        // The adapter is built on the host activity, not on this fragment.
        binding.viewPager.adapter = LazyCommonViewPageFrgAdapter(requireActivity() as AppCompatActivity, fragments)
        binding.viewPager.currentItem = 0
        // Swiping is off, so pages change only through the tab clicks, which also update the
        // highlight. A swipe would move the page without updating it.
        binding.viewPager.isUserInputEnabled = false
    }

    private fun setupListeners() {
        binding.btnSetting.setOnClickListener {
            EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            startActivity(Intent(context, LazySettingActivity::class.java))
        }

        binding.ivAvatar.setOnClickListener {
            // The avatar and login buttons do nothing in the auto-login layout.
            if (FeatureFlags.isAutoLoginMode() && !DeviceUtils.isRestrictedDevice()) return@setOnClickListener
            EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            // The callback keeps a reference to this fragment.
            ARouterUtils.checkLogin(context, MineFrgAvatarLoginCallback(this@MineFrg))
        }

        binding.btnLogin.setOnClickListener {
            if (FeatureFlags.isAutoLoginMode() && !DeviceUtils.isRestrictedDevice()) return@setOnClickListener
            EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            ARouterUtils.checkLogin(context, MineFrgLoginCallback)
        }

        binding.btnWebPage.setOnClickListener {
            EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            BrowserLauncher.openUrl(context, AppConfig.getUrl(StringDecryptor.decrypt(""), null),true)
        }
        binding.btnSwitchMode.setOnClickListener {
            EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            // The mode checks run in order and the first one that holds wins; if none holds, the
            // default mode is used.
            val newMode = when {
                FeatureFlags.shouldSwitchToFollowSystem() -> FeatureFlags.FOLLOW_SYSTEM_MODE
                FeatureFlags.shouldSwitchToNight() -> FeatureFlags.NIGHT_MODE
                FeatureFlags.shouldSwitchToDay() -> FeatureFlags.DAY_MODE
                FeatureFlags.shouldSwitchToDiamond() -> FeatureFlags.DIAMOND_MODE
                else -> FeatureFlags.DEFAULT_MODE
            }
            DisplayModeSwitcher.switchMode(newMode)

        }

        // This button and the next four open the same activity, each with its own argument.
        // activity?.let skips the action when the fragment is detached.
        binding.btnWatch.setOnClickListener {
            activity?.let {
                MineWallpaperWatchActivity.start(it, StringDecryptor.decrypt(""))
                EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            }
        }

        binding.btnDownload.setOnClickListener {
            activity?.let {
                MineWallpaperWatchActivity.start(it, StringDecryptor.decrypt(""))
                EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            }
        }

        binding.btnListTitle.setOnClickListener {
            activity?.let {
                MineWallpaperWatchActivity.start(it, StringDecryptor.decrypt(""))
                EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            }
        }

        binding.btnListArrow.setOnClickListener {
            activity?.let {
                MineWallpaperWatchActivity.start(it, StringDecryptor.decrypt(""))
                EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            }
        }

        binding.btnListMore.setOnClickListener {
            activity?.let {
                MineWallpaperWatchActivity.start(it, StringDecryptor.decrypt(""))
                EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            }
        }
        binding.btnFunctionSwitch.setOnClickListener {
            EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            startActivity(Intent(context, FunctionSwitchSettingActivity::class.java))
        }
        binding.btnRoutePage.setOnClickListener {
            EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            ARouterUtils.navigate(StringDecryptor.decrypt(""), requireContext())
        }
        binding.tvTabFirst.setOnClickListener {
            EventTracker3.trackClick(StringDecryptor.decrypt(""),
               StringDecryptor.decrypt(  "")
                )
            // The highlight uses the tab constant while the pager uses the page index; the two
            // must stay paired as in the companion comment.
            updateTabSelection(TAB_FIRST)
            binding.viewPager.currentItem = 0
        }

        binding.tvTabSecond.setOnClickListener {
            EventTracker3.trackClick(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
                )
            updateTabSelection(TAB_SECOND)
            binding.viewPager.currentItem = 1
        }

        binding.tvTabThird.setOnClickListener {
            EventTracker3.trackClick(StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(    "")
            )
            updateTabSelection(TAB_THIRD)
            binding.viewPager.currentItem = 2
        }

        // Tracks the shown page so loadData refreshes the list the user is looking at.
        binding.viewPager.registerOnPageChangeCallback(object : androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                currentPage = position
            }
        })
        // On restricted devices the entry is hidden, but its click listener below is still
        // attached.
        if (DeviceUtils.isRestrictedDevice()) {
            binding.btnRouteEntry.visibility = View.GONE
        }
        binding.btnRouteEntry.setOnClickListener {
            EventTracker3.trackClick(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            ARouterUtils.navigate(StringDecryptor.decrypt(""), requireContext())
        }
        binding.btnLaunch.setOnClickListener {
            // The restricted launch is used only on a restricted device outside auto-login mode;
            // every other case uses the default launch.
            if (DeviceUtils.isRestrictedDevice() && !FeatureFlags.isAutoLoginMode()) {
                BrowserLauncher.launchRestricted(requireContext())
            } else {
                BrowserLauncher.launchDefault(requireContext())
            }
            EventTracker3.trackEvent( StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""))
        }

    }

    /**
     * Called on every resume and on each event from initView's subscription. It assumes
     * setupViewPager has already filled fragments.
     */
    private fun loadData() {
        // Removing earlier observers first stops callbacks from piling up, since this runs
        // repeatedly.
        viewModel.huaHuaVipData.removeObservers(this)
        viewModel.huaHuaVipData.observe(this) {
            refreshUserInfo()
        }
        viewModel.fetchHuaHuaVip()
        fragments[currentPage].refreshData()
        // Exchange membership is requested only for users who are logged out and not in auto-login
        // mode.
        if (!FeatureFlags.isAutoLoginMode() && !TimeUtils2.isLoggedIn()) {
            viewModel.fetchExchangeVip()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FrgMineBinding {
        // attachToParent is false because the fragment's container attaches the returned view.
        return FrgMineBinding.inflate(inflater, container, false)
    }

    /**
     * The auto-login avatar is set before refreshUserInfo, which skips loading an avatar in that
     * mode. The pager is built before the listeners that switch its pages.
     */
    override fun initView() {
        initialized = true
        if (FeatureFlags.isAutoLoginMode() && !DeviceUtils.isRestrictedDevice()) {
            binding.ivAvatar.setImageResource(R.drawable.ic_new_avatar_auto_login)
        }
        setupViewPager()
        updateTabSelection(TAB_FIRST)
        refreshUserInfo()
        setupListeners()
        EventTracker2.observe(StringDecryptor.decrypt(""), this) {
            loadData()
        }
        // Lite mode hides the launch and web-page entries and sets the content's top margin to
        // 20dp converted to pixels.
        if (FeatureFlags.isLiteMode()) {
            binding.btnLaunch.gone()
            binding.btnWebPage.gone()
            (binding.layoutContent.layoutParams as ViewGroup.MarginLayoutParams).topMargin = DimenUtils.dp2px(20f)
        }
    }

    override fun observeData() {
        // In the auto-login layout, a logged-out user has the VIP state reset both before and
        // after the observer is registered.
        if (FeatureFlags.isAutoLoginMode() && !TimeUtils2.isLoggedIn() && !DeviceUtils.isRestrictedDevice()) {
            viewModel.resetVipState()
        }
        viewModel.exchangeVipData.observe(this) {
            // Logged-in users ignore exchange data, so the text written by refreshUserInfo stays.
            if (TimeUtils2.isLoggedIn()) return@observe
            if (it.isExchangeMember) {
                binding.tvVipInfo.visibility = View.VISIBLE
                binding.tvVipInfo.text = StringDecryptor.decrypt("") + it.validEndTime
            } else {
                binding.tvVipInfo.visibility = View.VISIBLE
                binding.tvVipInfo.text = if (FeatureFlags.isAutoLoginMode() && !DeviceUtils.isRestrictedDevice()) {
                    StringDecryptor.decrypt("")
                } else {
                    StringDecryptor.decrypt("")
                }
            }
        }
        if (FeatureFlags.isAutoLoginMode() && !TimeUtils2.isLoggedIn() && !DeviceUtils.isRestrictedDevice()) {
            viewModel.resetVipState()

        }
    }

    override fun shouldLazyLoad(): Boolean = false

    /**
     * Reloads data each time the page resumes, then repeats the auto-login reset so a logged-out
     * user shows no leftover VIP state.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        if (FeatureFlags.isAutoLoginMode() && !TimeUtils2.isLoggedIn() && !DeviceUtils.isRestrictedDevice()) {
            viewModel.resetVipState()
        }
    }
}
