/*
 * Shows a vertically paged list of 3D wallpaper items and moves one shared Unity player view onto
 * whichever page is selected. Tapping an item's setting button applies its scene as a live
 * wallpaper. It does this by broadcasting to the wallpaper service if that service is running, or
 * else by starting the live-wallpaper delegate for a result. Without network, it offers an unlock
 * dialog whose ad or VIP path leads back to applying the wallpaper. The background and emoji
 * buttons record which slot is being edited, check a runtime permission and open an editor route.
 * When a picked image path comes back, they launch a crop whose output file is kept per slot and
 * given to the current page when the crop returns OK. onActivityResult sends each request code on
 * to the next step of its flow, and styleType 11 switches the layout, labels, ad positions and
 * stat category.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.cf.unity3dwallpaper.UnityWallpaperManager
import com.cf.unity3dwallpaper.service.Unity3DWallpaperService
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.tools.base.viewmodel.HuaHuaVipMsg
import com.unity3d.player.MainViewModel
import com.wk.wallpaper.R
import com.wk.wallpaper.adapter.CustomLayoutManager
import com.wk.wallpaper.databinding.ActivityUnityPreviewBinding
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.dialog.GuideLivePermissionOpenDialog
import com.wk.wallpaper.realpage.dialog.NormalDialog
import com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog
import com.wk.wallpaper.realpage.mine.MineViewModel
import com.wk.wallpaper.realpage.wallpaper4d.view.BaseUnityContentView
import com.wk.wallpaper.realpage.wallpaper4d.view.UnityPlayerView
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity
import com.xm.interaction.model.Wp3DItemData

import java.io.File

import kotlin.jvm.JvmField

import unnamed.AdHelper
import unnamed.BrowserLauncher
import unnamed.ConfigStore
import unnamed.CropFileHelper
import unnamed.DebugLog
import unnamed.DeviceInfo
import unnamed.DialogCallback
import unnamed.EventBus2
import unnamed.EventReporter
import unnamed.ImageLoader
import unnamed.ImageRequestBuilder
import unnamed.LoadingHelper
import unnamed.MediaUriResolver
import unnamed.NetworkUtil
import unnamed.PermissionHelper
import unnamed.PermissionRecord
import unnamed.StatTracker
import unnamed.StatusBarHelper
import unnamed.StringCipher
import unnamed.ThreadHelper
import unnamed.Wp3DItemRepository

@Route(path = "/wallpaper/unityPreview")
class UnityPreviewActivity : AbstractActivity<ActivityUnityPreviewBinding>(), CustomLayoutManager.CustomPageListener {

    /**
     * One player instance for all pages; onPageSelected removes it from its old parent before
     * attaching it to the new page, because a View can have only one parent.
     */
    private lateinit var playerView: UnityPlayerView

    /**
     * Filled in by the router from the launch extras; observeData scrolls the list to this index.
     */
    @Autowired
    @JvmField
    var initialPosition: Int = 0

    /**
     * The value 11 selects the relax item layout, emoji buttons, labels, ad positions and stat
     * category; any other value gets the gravity variants.
     */
    @Autowired
    @JvmField
    var styleType: Int = 0

    internal var layoutManager: CustomLayoutManager? = null
    /**
     * Set by onPageSelected and null until the first page is selected; while it is null, the
     * wallpaper-apply and crop-result paths do nothing.
     */
    private var currentContentView: BaseUnityContentView? = null
    private lateinit var adapter: BaseQuickAdapter<Wp3DItemData, BaseViewHolder>
    /**
     * Request codes that onActivityResult uses to tell the flows apart, so each one must stay
     * distinct from the others.
     */
    private val requestService = 101
    private val requestPickImage = 102
    internal val requestPermission = 666
    private val requestAppSettings = 7788

    /**
     * Its vipLiveData is observed in observeData; fetchVipInfo runs only from onResume, and only
     * while needsRefresh is set.
     */
    private val mineViewModel = MineViewModel()
    /**
     * Set when the unlock dialog's other button opens a browser page, so returning here refetches
     * VIP info; cleared when the VIP status arrives.
     */
    internal var needsRefresh = false

    /**
     * Slot ids for the image being edited; backgroundTarget is 0, so the default selectedTarget of
     * 0 means the background slot.
     */
    internal val targetEmoji1 = 1
    internal val targetEmoji2 = 2
    internal var backgroundTarget = 0

    /**
     * Crop output files, one per slot. Each is assigned in onImagePicked before the crop starts
     * and read in onActivityResult. All three are cleared on page selection, so a crop that
     * returns after a page change is ignored.
     */
    private var emojiFile1: File? = null
    private var emojiFile2: File? = null
    private var backgroundFile: File? = null
    internal var selectedTarget = 0
    internal val downloadHelper = AdHelper(this, null)

    /**
     * The player view is created before initRecyclerView so that pages have a player to receive
     * when they are selected.
     */
    override fun setupViews() {
        StatusBarHelper.setLightMode(this, false)
        playerView = UnityPlayerView(this)
        initRecyclerView()
        UnityWallpaperManager.getActivityManager().init(applicationContext)
        binding.backButton.setOnClickListener { view ->
            onBackPressed()
            trackEvent(StringCipher.decrypt(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        trackEvent(StringCipher.decrypt(""))
    }

    /**
     * Logs both arguments but does not pass them on. If the wallpaper service is running, it
     * broadcasts an action limited to this package. Otherwise it starts the delegate activity with
     * the service class name as an extra and waits for requestService. Any exception is printed
     * and then ignored.
     */
    internal fun startWallpaper(config: String, sceneName: String) {
        DebugLog.log(StringCipher.decrypt(""), config)
        DebugLog.log(StringCipher.decrypt(""), sceneName)
        try {
            if (ServiceUtils.isServiceRunning(Unity3DWallpaperService::class.java)) {
                val intent =
                    Intent(StringCipher.decrypt(""))
                intent.setPackage(packageName)
                sendBroadcast(intent)
            } else {
                val intent = Intent(this, LiveWallpaperSettingDelegateActivity::class.java)
                intent.putExtra(
                    StringCipher.decrypt(""),
                    Unity3DWallpaperService::class.java.name
                )
                intent.setPackage(packageName)
                startActivityForResult(intent, requestService)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * If the permission check fails, a guide dialog opens the app settings. The requestAppSettings
     * result calls this method again, so the prompt comes back until the permission is granted or
     * the user gives up.
     */
    private fun applyWallpaperIfPermitted() {
        if (PermissionHelper.check(this)) {
            currentContentView?.let {
                startWallpaper(it.unityConfig, it.sceneName)
            }
        } else {
            val activity = this
            GuideLivePermissionOpenDialog(this)
                .setCallback { openAppSettings(activity) }
                .show()
        }
    }

    /**
     * Routes to the editor page with an int extra of 2 and a boolean extra of true.
     */
    internal fun openEditorPage() {
        ARouter.getInstance()
            .build(StringCipher.decrypt(""))
            .withInt(StringCipher.decrypt(""), 2)
            .withBoolean(StringCipher.decrypt(""), true)
            .navigation()
    }

    /**
     * Runs when the background or emoji buttons are tapped and again when the user returns from
     * app settings. If the permission is granted, it opens the editor.
     */
    internal fun checkStoragePermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                StringCipher.decrypt("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openEditorPage()
        } else {
            // A recorded denial time above zero means the user was asked before, so it goes
            // straight to the settings dialog and skips the explanation.
            if (PermissionRecord.getLastDeniedTime(StringCipher.decrypt("")) > 0L) {
                showPermissionDialog()
            } else {
                val dialog = NormalDialog(this, StringCipher.decrypt(""))
                // The explanation dialog is kept from dismissing itself; only confirm has an
                // action, which tracks the tap and requests the permission through
                // PermissionCallback.
                dialog.setAutoDismiss(false)
                dialog.setTitle(StringCipher.decrypt(""))
                dialog.setMessage(StringCipher.decrypt(""))
                dialog.setCallback(object : DialogCallback {
                    override fun onConfirm() {
                        StatTracker.track(
                            StringCipher.decrypt(""),
                            StringCipher.decrypt("")
                        )
                        PermissionHelper.request(PermissionCallback(this@UnityPreviewActivity))
                    }

                    override fun onCancel() {}

                    override fun onOther() {}
                })
                dialog.show()
            }
        }
    }

    internal fun showPermissionDialog() {
        val dialog = NormalDialog(this, StringCipher.decrypt(""))
        // The no-permission image is set only on screens that are not large.
        if (!DeviceInfo.isLargeScreen()) {
            dialog.setIconRes(R.drawable.bg_dialog_no_permission)
        }
        dialog.setMessage(StringCipher.decrypt(""))
        dialog.setTitle(Html.fromHtml(StringCipher.decrypt("")))
        dialog.setButtonText(StringCipher.decrypt(""))
        dialog.setCallback(object : DialogCallback {
            // Opens this app's details settings for requestPermission; the result calls
            // checkStoragePermission again.
            override fun onConfirm() {
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName)
                startActivityForResult(intent, this@UnityPreviewActivity.requestPermission)
            }

            override fun onCancel() {}

            override fun onOther() {}
        })
        dialog.show()
    }

    /**
     * Shared bottom dialog behind the unlock flow. Confirm shows a loading indicator and plays the
     * ad under adPosKey, wrapping onAdSuccess in RunAfterCallback. Cancel only tracks. Other opens
     * a URL taken from config.
     */
    private fun showVipOrAdDialog(
        btnTitle: String,
        subTitle: String,
        bonusText: String,
        adPosKey: String,
        onAdSuccess: Runnable
    ) {
        val dialog = VipOrAdBottomDialog(this, btnTitle)
        dialog.setSubtitle(subTitle)
        // With an empty bonusText, such as the "" passed by showUnlockDialog, no bonus line is
        // set.
        if (bonusText.isNotEmpty()) {
            dialog.setBonus(bonusText)
        }
        dialog.setCallback(object : DialogCallback {
            override fun onConfirm() {
                trackEvent(
                    StringCipher.decrypt("")
                )
                LoadingHelper.show(this@UnityPreviewActivity)
                downloadHelper
                    .showAdWithKey(adPosKey, RunAfterCallback(onAdSuccess))
            }

            override fun onCancel() {
                trackEvent(
                    StringCipher.decrypt("")
                )
            }

            override fun onOther() {
                trackEvent(
                    StringCipher.decrypt("")
                )
                BrowserLauncher.openUrl(
                    this@UnityPreviewActivity,
                    ConfigStore.getConfigValue(StringCipher.decrypt(""), null),
                    true
                )
                // Makes onResume fetch VIP info when the user comes back, and the vipLiveData
                // observer then continues the apply flow.
                needsRefresh = true
            }
        })
        dialog.show()
        trackEvent(StringCipher.decrypt(""))
    }

    /**
     * The button label and ad position come from styleType; after the ad succeeds, the
     * permission-checked apply path runs.
     */
    internal fun showUnlockDialog() {
        val btnText =
            if (styleType == 11) StringCipher.decrypt("") else StringCipher.decrypt("")
        val subTitle = StringCipher.decrypt("")
        val adPos =
            if (styleType == 11) StringCipher.decrypt("") else StringCipher.decrypt("")

        showVipOrAdDialog(
            btnText,
            subTitle,
            "",
            adPos,
            Runnable { callApplyIfPermitted(this@UnityPreviewActivity) })
    }

    private fun showAdAskDialog() {
        // Uses the top activity, not this one, and shows nothing unless that activity is an
        // AppCompatActivity.
        val topActivity = ActivityUtils.getTopActivity()
        if (topActivity != null && topActivity is AppCompatActivity) {
            StringCipher.decrypt("")
            StringCipher.decrypt("")
            val dialog = AdAskDialog(
                topActivity,
                StringCipher.decrypt(""),
                ""
            )
            val btnText =
                if (styleType == 11) StringCipher.decrypt("") else StringCipher.decrypt("")
            dialog.setup(
                10,
                StringCipher.decrypt(""),
                StringCipher.decrypt(""),
                btnText,
                ""
            )
            trackEvent(StringCipher.decrypt(""))
            dialog.setCallback(object : DialogCallback {
                override fun onConfirm() {
                    trackEvent(
                        StringCipher.decrypt("")
                    )
                }

                override fun onCancel() {
                    trackEvent(
                        StringCipher.decrypt("")
                    )
                }

                override fun onOther() {}
            })
            dialog.show()
        }
    }

    /**
     * Every event is filed under one of two categories, chosen by whether styleType is 11.
     */
    internal fun trackEvent(event: String) {
        StatTracker.track(
            if (styleType == 11) StringCipher.decrypt("") else StringCipher.decrypt(
                ""
            ), event
        )
    }

    /**
     * Non-content views are ignored. For a content page, it drops any slot files from the previous
     * page, moves the shared player here and prepares the adapter item at this position.
     */
    override fun onPageSelected(view: View, position: Int) {
        if (view is BaseUnityContentView) {
            currentContentView = view
            backgroundFile = null
            emojiFile1 = null
            emojiFile2 = null
            val parent = playerView.getParent()
            if (parent is ViewGroup) {
                parent.removeView(playerView)
            }
            view.setPlayerView(playerView)
            view.prepareItem(adapter.getItem(position))
        }
    }

    override fun onPageDeselected(view: View, position: Int) {
        // No-op
    }

    override fun observeData() {
        val activity = this
        // These observers are tied to this activity's lifecycle. The VIP event shows the ad-ask
        // dialog and the scroll event pauses the current page; neither uses the value it receives.
        val bus = EventBus2.with<Boolean>(StringCipher.decrypt(""))
        bus.observe(this) { onVipEvent(activity, it) }
        EventBus2.with<Int>(StringCipher.decrypt(""))
            .observe(this) { onScrollEvent(activity, it) }
        // Depends on the adapter attached in initRecyclerView to have items at initialPosition.
        binding.recyclerView.scrollToPosition(initialPosition)
        val viewModel = MainViewModel()
        viewModel.downloadAppIconAsset()
        // Picked image paths from this subscription start the crop flow in onImagePicked.
        EventReporter.subscribe(
            StringCipher.decrypt(""),
            this
        ) { onImagePicked(activity, it) }
        // Every VIP status update continues the apply flow, whatever the status is.
        val liveData = mineViewModel.vipLiveData
        liveData.observe(this) { onVipStatusChanged(activity, it) }
    }

    private fun initRecyclerView() {
        // styleType 11 uses the relax item layout, anything else the gravity one
        val layoutRes =
            if (styleType == 11) R.layout.adapter_unity_preview_list_item_relax else R.layout.adapter_unity_preview_list_item_gravity
        // The repository's list is cast to MutableList and handed to the adapter.
        val items = Wp3DItemRepository.getItems()
        adapter =
            object : BaseQuickAdapter<Wp3DItemData, BaseViewHolder>(layoutRes, items as MutableList<Wp3DItemData>) {
                // Binds one page: it loads the preview image with a placeholder, sets the preview
                // callback and wires the buttons to the companion handlers, which receive this
                // activity.
                override fun convert(holder: BaseViewHolder, data: Wp3DItemData) {
                    (ImageLoader.with(context).load(data.preview_img).placeholder(R.drawable.icon_common_placeholder) as ImageRequestBuilder)
                        .into(holder.getView<ImageView>(R.id.iv_item_img))
                    val contentView =
                        holder.getView<BaseUnityContentView>(R.id.unity_content_view)
                    contentView.setPreviewCallback(UnityPreviewModeCallback(this@UnityPreviewActivity))
                    holder.getView<View>(R.id.ll_setting).setOnClickListener { view ->
                        onSettingClick(
                            this@UnityPreviewActivity,
                            holder,
                            view
                        )
                    }
                    holder.getView<View>(R.id.tv_background).setOnClickListener { view ->
                        onBackgroundClick(
                            this@UnityPreviewActivity,
                            view
                        )
                    }
                    // The emoji slots are wired only for style 11, and the views are looked up
                    // with safe calls.
                    if (styleType == 11) {
                        holder.getView<View>(R.id.tv_emoji_1)?.setOnClickListener { view ->
                            onEmoji1Click(this@UnityPreviewActivity, view)
                        }
                        holder.getView<View>(R.id.tv_emoji_2)?.setOnClickListener { view ->
                            onEmoji2Click(this@UnityPreviewActivity, view)
                        }
                    }
                }
            } as BaseQuickAdapter<Wp3DItemData, BaseViewHolder>
        layoutManager = CustomLayoutManager(this, 1)
        // This activity receives onPageSelected from the layout manager, and that is where the
        // player is moved between pages.
        layoutManager?.setPageListener(this)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setAdapter(adapter)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityUnityPreviewBinding {
        return ActivityUnityPreviewBinding.inflate(inflater)
    }

    /**
     * Sends each request code to the next step of its flow. Result codes are checked only for the
     * image crop.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        StringCipher.decrypt("")
        StringCipher.decrypt("") + requestCode

        if (requestCode == requestService) {
            // If the service is running after the delegate returns, the wallpaper was set, so the
            // ad-ask dialog follows; otherwise a toast is shown.
            if (ServiceUtils.isServiceRunning(Unity3DWallpaperService::class.java)) {
                showAdAskDialog()
            } else {
                ToastUtils.showShort(StringCipher.decrypt(""))
            }
        } else if (requestCode == requestAppSettings) {
            applyWallpaperIfPermitted()
        } else if (requestCode == requestPermission) {
            checkStoragePermission()
        } else if (requestCode == requestPickImage) {
            // Any result other than OK is ignored. Otherwise the crop file for the chosen slot
            // goes to the current page, and only when that file and the page both exist.
            if (resultCode == Activity.RESULT_OK) {
                if (selectedTarget == backgroundTarget) {
                    backgroundFile?.let { currentContentView?.setBackgroundFile(it) }
                } else if (selectedTarget == targetEmoji1) {
                    emojiFile1?.let { currentContentView?.setEmojiFile1(it) }
                } else if (selectedTarget == targetEmoji2) {
                    emojiFile2?.let { currentContentView?.setEmojiFile2(it) }
                }
            }
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventReporter.report(
            StringCipher.decrypt(""),
            StringCipher.decrypt("")
        )
    }

    override fun onPause() {
        super.onPause()
        // Cleanup runs only when finishing, so pausing to go to settings, a crop or the browser
        // keeps the scene and surface alive.
        if (isFinishing) {
            UnityWallpaperManager.getActivityManager().loadEmptyScene()
            val surfaceTexture = playerView.mSurfaceTexture
            surfaceTexture?.release()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches only after the browser path set the flag.
        if (needsRefresh) {
            mineViewModel.fetchVipInfo()
        }
    }

    /**
     * Static handlers that take the activity as their first argument, so the listeners and
     * observers can call back into it.
     */
    companion object {
        @JvmStatic
        private fun onSettingClick(view: UnityPreviewActivity, viewHolder: BaseViewHolder, view2: View) {
            view.trackEvent(
                StringCipher.decrypt("")
            )
            val unityView = viewHolder.getView<BaseUnityContentView>(R.id.unity_content_view)
            if (NetworkUtil.isNetworkAvailable()) {
                if (unityView.assetReady) {
                    view.startWallpaper(unityView.unityConfig, unityView.sceneName)
                }
            } else {
                view.showUnlockDialog()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view2)
        }

        @JvmStatic
        private fun onEmoji1Click(view: UnityPreviewActivity, view2: View) {
            // Records the slot before the permission check, because onImagePicked and
            // onActivityResult later read selectedTarget to choose the file.
            view.selectedTarget = view.targetEmoji1
            view.checkStoragePermission()
            SensorsDataAutoTrackHelper.trackViewOnClick(view2)
        }

        @JvmStatic
        private fun onEmoji2Click(view: UnityPreviewActivity, view2: View) {
            view.selectedTarget = view.targetEmoji2
            view.checkStoragePermission()
            SensorsDataAutoTrackHelper.trackViewOnClick(view2)
        }

        @JvmStatic
        private fun onBackgroundClick(view: UnityPreviewActivity, view2: View) {
            // backgroundTarget is 0, the same as selectedTarget's starting value.
            view.selectedTarget = view.backgroundTarget
            view.checkStoragePermission()
            SensorsDataAutoTrackHelper.trackViewOnClick(view2)
        }

        @JvmStatic
        private fun onScrollEvent(view: UnityPreviewActivity, it: Int?) {
            // Waits 10 ms on the UI thread and then calls onPause on the current page; the scroll
            // value is not used.
            ThreadHelper.runOnUiDelayed(
                Runnable { resumeContentView(view) },
                10L
            )
        }

        @JvmStatic
        private fun onVipEvent(view: UnityPreviewActivity, it: Boolean?) {
            ThreadHelper.runOnUi(Runnable { callShowAdAsk(view) })
        }

        @JvmStatic
        private fun onVipStatusChanged(view: UnityPreviewActivity, it: HuaHuaVipMsg) {
            // Cleared first so that a later onResume does not refetch. Without network, the unlock
            // dialog appears again.
            view.needsRefresh = false
            if (NetworkUtil.isNetworkAvailable()) {
                view.currentContentView?.let {
                    view.startWallpaper(it.unityConfig, it.sceneName)
                }
            } else {
                view.showUnlockDialog()
            }
        }

        @JvmStatic
        private fun onImagePicked(view: UnityPreviewActivity, it: String) {
            // Creates a new crop output file, then builds a crop intent whose data is the media
            // URI found for the picked path.
            val cropFile = CropFileHelper.createCropFile(view, true)
            StringCipher.decrypt("")
            StringCipher.decrypt("") + cropFile.absolutePath
            val intent =
                Intent(StringCipher.decrypt(""))
            intent.setDataAndType(MediaUriResolver.findMediaUri(view, File(it)), StringCipher.decrypt(""))
            intent.putExtra(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )
            // The sizes start at 300 by 300 with the flag true. For the background slot they
            // become 1080 and 1920 with the flag true; for either emoji slot they stay 300 and 300
            // with the flag false. If the slot matches none of these, the defaults are sent but no
            // file is kept, so the result is later ignored.
            var firstSize = 300
            var secondSize = 300
            var flag = true
            if (view.selectedTarget == view.backgroundTarget) {
                view.backgroundFile = cropFile
                firstSize = 1080
                secondSize = 1920
                flag = true
            } else if (view.selectedTarget == view.targetEmoji1) {
                view.emojiFile1 = cropFile
                flag = false
            } else if (view.selectedTarget == view.targetEmoji2) {
                view.emojiFile2 = cropFile
                flag = false
            }
            intent.putExtra(StringCipher.decrypt(""), firstSize)
            intent.putExtra(StringCipher.decrypt(""), secondSize)
            intent.putExtra(StringCipher.decrypt(""), flag)
            intent.putExtra(StringCipher.decrypt(""), true)
            intent.putExtra(StringCipher.decrypt(""), false)
            intent.putExtra(
                StringCipher.decrypt(""),
                Bitmap.CompressFormat.JPEG.toString()
            )
            intent.putExtra(StringCipher.decrypt(""), true)
            // On API 30 and above the output goes to the helper's content URI constant; below that
            // it goes to a file URI for cropFile.
            if (Build.VERSION.SDK_INT >= 30) {
                intent.putExtra(StringCipher.decrypt(""), CropFileHelper.CONTENT_URI)
            } else {
                intent.putExtra(StringCipher.decrypt(""), Uri.fromFile(cropFile))
            }
            // Its result comes back through requestPickImage, where the stored slot file is handed
            // to the current page.
            view.startActivityForResult(intent, view.requestPickImage)
        }

        @JvmStatic
        private fun callApplyIfPermitted(view: UnityPreviewActivity) {
            view.applyWallpaperIfPermitted()
        }

        @JvmStatic
        private fun callShowAdAsk(view: UnityPreviewActivity) {
            view.showAdAskDialog()
        }

        @JvmStatic
        private fun resumeContentView(view: UnityPreviewActivity) {
            view.currentContentView?.onPause()
        }

        @JvmStatic
        private fun openAppSettings(view: UnityPreviewActivity) {
            // Below API 23 nothing opens, so the guide dialog's callback has no effect there.
            if (Build.VERSION.SDK_INT >= 23) {
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(view.packageName)
                view.startActivityForResult(intent, view.requestAppSettings)
            }
        }
    }
}
