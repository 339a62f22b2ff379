/*
 * Renders a profile page fragment, registered with ARouter, that shows login, avatar and
 * membership state and routes taps to settings, wallpaper lists, the membership page, help and a
 * system-wallpaper restore. initView fills the header from TimeUtils2 and NetworkUtil, binds the
 * click handlers and the sound checkbox, and subscribes to a login event. Membership data comes
 * from MineFrgModel: observeViewModel re-attaches a single observer and triggers a fetch, and each
 * emission redraws the header through refreshUserInfo. That refresh runs on resume, on the login
 * event, and when the page becomes visible after initView has run.
 */
package com.quavetix.wallpaper.mine

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FragmentFakeMineBinding
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.ext.hide
import com.blizzard.tool.base.ext.show
import com.blizzard.tool.base.fragment.AbstractFragment
import com.tools.base.utils.ARouterUtils
import com.wk.wallpaper.realpage.dialog.NormalDialog
import com.wk.wallpaper.realpage.mine.newmine.vm.MineFrgModel
import com.wk.wallpaper.realpage.setting.FunctionSwitchSettingActivity
import com.wk.wallpaper.realpage.setting.LazySettingActivity
import com.wk.wallpaper.utils.MMVK
import unnamed.AppConfig
import unnamed.BrowserLauncher
import unnamed.DialogCallback
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.FeatureFlags
import unnamed.ImageLoader
import unnamed.LiveWallpaperHelper
import unnamed.MuteSettings
import unnamed.NetworkUtil
import unnamed.PageNavigator
import unnamed.TaskScheduler
import unnamed.TimeUtils2

@Route(path = "/fake/FakeMineFrg")
class FakeMineFrg : AbstractFragment<FragmentFakeMineBinding>() {

    /**
     * Set once initView runs; setUserVisibleHint checks it so a visibility change before the view
     * exists neither touches binding nor starts observing.
     */
    private var hasStarted = false

    private val viewModel: MineFrgModel by viewModels()

    /**
     * 刷新用户信息，包括昵称、头像、vip状态
     */
    private fun refreshUserInfo() {
        if (TimeUtils2.isLoggedIn()) {
            binding.ivAvatar.show()
            ImageLoader.with(requireContext())
                .load(TimeUtils2.getAvatarUrl())
                .placeholder(R.drawable.icon_default_avatar)
                .into(binding.ivAvatar)
            binding.tvLogin.text = TimeUtils2.getNickname()
            binding.tvMessage.text = "新朋友，你好啊"
            // In lite mode the header stops at the greeting, leaving the VIP banner's visibility
            // as it was and skipping the expiry lookup.
            if (FeatureFlags.isLiteMode()) {
                return
            }
            val endTime = NetworkUtil.getVipExpireTime()
            // A non-empty expiry string means an active membership, so the date is shown and the
            // membership banner is hidden; an empty string shows the not-opened text and the
            // banner.
            if (endTime.isNotEmpty()) {
                binding.tvMessage.text = "会员到期：${NetworkUtil.getVipExpireTime()}"
                binding.ivVip.hide()

            } else {
                binding.tvMessage.text = "暂未开通会员"
                binding.ivVip.show()
            }
        } else {
            // Logged-out users always get the membership banner, the default avatar and the login
            // prompt; the avatar's visibility is not changed here.
            binding.ivVip.show()
            ImageLoader.with(requireContext())
                .loadRes(R.drawable.icon_default_avatar)
                .placeholder(R.drawable.icon_default_avatar)
                .into(binding.ivAvatar)
            binding.tvLogin.text = "立即登录"
            binding.tvMessage.text = "登录发现更多玩法"
        }
    }

    companion object {
        const val logTag = "logMine"

        val menuItemId = 4

        val pageSize = 5

        val maxItems = 10
    }

    private var sessionCount = 0

    /**
     * Starts at menuItemId, which is 4.
     */
    var selectedId: Int? = menuItemId

    var label: String = ""

    private fun initState() {
    }

    var viewCache = mutableMapOf<Int, View>()

    fun clearViewCache() {
        viewCache.clear()
    }

    /**
     * Returns a view from the current hierarchy, storing hits by id; misses are not stored, so an
     * absent id is looked up again on every call, and with no view only an already cached entry
     * can be returned.
     */
    fun findViewByIdCached(id: Int): View? {
        var result = viewCache[id]
        if (result == null && view != null) {
            result = view?.findViewById(id)
            if (result != null) {
                viewCache[id] = result
            }
        }
        return result
    }

    override fun initView() {
        hasStarted = true
        initState()
        refreshUserInfo()
        bindClickListeners()
        // Each delivery of the CARP_FRUIT_LOGIN event re-subscribes and refetches membership data,
        // so the header follows a login made elsewhere.
        EventTracker2.observe("CARP_FRUIT_LOGIN", viewLifecycleOwner) {
            observeViewModel()
        }
        // Runs after the checkbox listener is bound, so if this differs from the layout's initial
        // state onWallpaperSoundToggled fires, writes the same mute value back and records a
        // toggle event.
        binding.cbWallpaperVoice.isChecked = !MuteSettings.isMuted(requireContext())
    }

    private fun bindClickListeners() {
        binding.llSetting.setOnClickListener(::onSettingsClick)
        binding.llLogin.setOnClickListener(::onLoginClick)
        binding.ivVip.setOnClickListener(::onMemberBannerClick)
        binding.llLike.setOnClickListener(::onLikedWallpapersClick)
        binding.llDownload.setOnClickListener(::onDownloadClick)
        binding.llFunctionSwitchSetting.setOnClickListener(::onFunctionSwitchClick)
        binding.llUsed.setOnClickListener(::onUsedWallpapersClick)
        binding.llReset.setOnClickListener(::onRestoreWallpaperClick)
        binding.llOnlineService.setOnClickListener(::onHelpClick)

        binding.cbWallpaperVoice.setOnCheckedChangeListener(::onWallpaperSoundToggled)
    }

    private fun onSettingsClick(view: View) {
        EventTracker3.trackClick("我的", "设置")
        startActivity(Intent(context, LazySettingActivity::class.java))
    }

    private fun onLoginClick(view: View) {
        EventTracker3.trackClick("我的", "点击登录")
        ARouterUtils.checkLogin(context) { aBoolean: Boolean, integer: Int? ->
            val s = "aBoolean=$aBoolean  integer=$integer"
        }

    }

    private fun onMemberBannerClick(view: View) {
        EventTracker3.trackClick("我的", "会员入口")
        BrowserLauncher.openUrl(
            context,
            AppConfig.getUrl("我的-会员banner", null), true
        )
    }

    private fun onLikedWallpapersClick(view: View) {
        val activity = activity
        // Opens the shared wallpaper list screen with this label; if the fragment is detached
        // nothing opens and nothing is tracked.
        if (activity != null) {
            FakeMineWallpaperWatchActivity.start(activity, "我的喜欢")
            EventTracker3.trackClick("我的", "喜欢")
        }
    }

    private fun onDownloadClick(view: View) {
        val activity = activity
        if (activity != null) {
            FakeMineWallpaperWatchActivity.start(activity, "我的下载")
            EventTracker3.trackClick("我的", "下载")
        }
    }

    private fun onFunctionSwitchClick(view: View) {
        EventTracker3.trackClick("我的", "功能开关")
        startActivity(Intent(context, FunctionSwitchSettingActivity::class.java))
    }

    private fun onUsedWallpapersClick(view: View) {
        val activity = activity
        if (activity != null) {
            FakeMineWallpaperWatchActivity.start(activity, "用过的壁纸")
            EventTracker3.trackClick("我的", "用过的壁纸")
        }
    }

    private fun onRestoreWallpaperClick(view: View) {
        val restoreDialog = NormalDialog(requireActivity(), "恢复系统壁纸提示")
        restoreDialog.setTitle("是否确定恢复系统壁纸？")
        restoreDialog.setCanceledOnTouchOutside(false)
        restoreDialog.setNegativeText("取消")
        restoreDialog.setPositiveText("确定")
        restoreDialog.setCallback(object : DialogCallback {
            override fun onConfirm() {
                // The wallpaper clear, live-wallpaper disable and restore flag run inside the task
                // posted to TaskScheduler, only after the user confirms; cancel and dismiss do
                // nothing.
                TaskScheduler.post {
                    requireContext().clearWallpaper()
                    LiveWallpaperHelper.disableLiveWallpaper(requireActivity())
                    MMVK.putBoolean("WALLPAPER_RESTORE_DEFAULT", true)
                    ToastUtils.showShort("已恢复系统壁纸")
                    EventTracker3.trackClick("我的", "功能开关_恢复系统壁纸")
                }
            }

            override fun onDismiss() {

            }

            override fun onCancel() {

            }
        })
        restoreDialog.show()
    }

    private fun onHelpClick(view: View) {
        PageNavigator.openHelpPage(requireContext())
    }

    // 选中表示开启壁纸声音
    private fun onWallpaperSoundToggled(button: CompoundButton, isChecked: Boolean) {
        // Checked means sound on; the live-wallpaper flag and the mute setting always get the same
        // value, the inverse of isChecked, e.g. unchecking passes true to both.
        if (isChecked) {
            LiveWallpaperHelper.setLiveWallpaperFlag(false, requireContext())
            MuteSettings.setMuted(false, requireContext())
        } else {
            LiveWallpaperHelper.setLiveWallpaperFlag(true, requireContext())
            MuteSettings.setMuted(true, requireContext())
        }
        EventTracker3.trackClick(
            "我的",
            if (isChecked) "功能开关_开启壁纸声音" else "功能开关_关闭壁纸声音"
        )
    }

    private fun observeViewModel() {
        val owner = viewLifecycleOwnerLiveData.value
        if (owner != null) {
            // Removing first keeps a single observer however many times this runs (resume,
            // visibility, login event); without it each call would add another and redraw the
            // header once per observer.
            viewModel.huaHuaVipData.removeObservers(owner)
            viewModel.huaHuaVipData.observe(owner) {
                refreshUserInfo()
            }
        }
        // The fetch runs even when there is no view lifecycle owner, in which case no observer is
        // attached and the result updates no header.
        viewModel.fetchHuaHuaVip()
    }

    override fun onResume() {
        super.onResume()
        observeViewModel()

    }

    override fun isLazyLoad() = false

    override fun initData() {

    }

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentFakeMineBinding {
        return FragmentFakeMineBinding.inflate(
            inflater, container, false
        )
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        // Page-view tracking and the membership refresh happen only when the page turns visible
        // and its view has already been initialised.
        if (isVisibleToUser && hasStarted) {
            EventTracker3.trackPageView("我的")
            observeViewModel()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops cached views so that views from the destroyed hierarchy are not returned after the
        // view is recreated.
        clearViewCache()
    }
}
