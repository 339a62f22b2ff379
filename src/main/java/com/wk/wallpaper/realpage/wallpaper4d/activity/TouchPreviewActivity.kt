/*
 * Shows a preview image for one touch-wallpaper record and preloads its layer asset. It lets the
 * user set the record as the live wallpaper, which VIP users can do at once and others only after
 * a rewarded ad or a VIP purchase. The set button, the VIP observer and the ad completion all lead
 * through checkLivePermission or startLiveWallpaper. From there the flow goes either to the system
 * live-wallpaper chooser through a delegate activity or, when this service is already the
 * wallpaper, to the ad-ask dialog. onActivityResult routes both request codes back into that flow.
 * vipPending links the purchase page, onResume and the VIP LiveData observer.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.hide
import com.blizzard.tool.network.response.IResponse
import com.tools.base.utils.FileDownloadUtil
import com.tools.base.viewmodel.HuaHuaVipMsg
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.Preview4dData
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.ActivityTouchPreviewBinding
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.dialog.GuideLivePermissionOpenDialog
import com.wk.wallpaper.realpage.dialog.VipOrAdBottomDialog
import com.wk.wallpaper.realpage.mine.MineViewModel
import com.wk.wallpaper.touch.TouchWallpaperService
import com.wk.wallpapersdk.activity.LiveWallpaperSettingDelegateActivity
import com.xiang.yun.encode.EncodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.JvmField
import unnamed.AppConfig
import unnamed.BrowserLauncher
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.NetworkUtil
import unnamed.PermissionChecker
import unnamed.ProviderFactory
import unnamed.RequestBuilder
import unnamed.StatusBarHelper
import unnamed.StringDecryptor
import unnamed.TaskScheduler
import unnamed.WallpaperAdManager

@Route(path = "/wallpaper/touchPreview")
class TouchPreviewActivity : AbstractActivity<ActivityTouchPreviewBinding>() {

    /**
     * Nullable and never checked up front: every use goes through ?. or let. A missing record
     * loads a null image model, skips source tracking and sends a null sourceId in the data
     * request.
     */
    @JvmField
    @Autowired
    var wallpaperRecord: WallPaperSourceBean.RecordsBean? = null

    private var wallpaperViewModel: WallpaperViewModel? = null
    /**
     * Set to true only after the purchase page is opened. onResume refetches VIP info only while
     * it is true, and the vipLiveData observer clears it on each emission.
     */
    private var vipPending = false
    /**
     * Request code for the app-details settings screen; onActivityResult answers it by running the
     * permission check again.
     */
    private val livePermissionRequestCode = 7788
    /**
     * Request code for the live-wallpaper delegate; onActivityResult uses its result code to
     * choose between the ad-ask dialog and a toast.
     */
    private val liveSettingRequestCode = 101
    private val mineViewModel = MineViewModel()
    /**
     * Ad manager used only by the watch-ad action of the VIP-or-ad bottom dialog.
     */
    private val presenter = WallpaperAdManager(this, null)

    /**
     * Every touch, even one a child view consumes, first hides both the gesture guide and the tip,
     * then dispatches as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        binding.gestureGuide.hide()
        binding.gestureTip.hide()
        return super.dispatchTouchEvent(ev)
    }

    override fun initView() {
        StatusBarHelper.setStatusBarDarkText(this, false)

        // Shows the small source image with a placeholder while it loads.
        ImageLoader.with(this).load(wallpaperRecord?.sourceUrlSmall)
            .placeholder(R.drawable.icon_common_placeholder)
            .into( binding.ivPreview)

        binding.btnSetWallpaper.setOnClickListener {
            trackEvent(
                StringDecryptor.decrypt("")
            )
            wallpaperRecord?.let { record ->
                EventTracker3.trackWithSource(
                    StringDecryptor.decrypt(""),
                    record.sourceId,
                    record.id
                )
            }
            // VIP users skip both the dialog and the permission check. Everyone else reaches
            // checkLivePermission only after an ad finishes.
            if (NetworkUtil.isVip()) {
                startLiveWallpaper()
            } else {
                showVipOrAdDialog()
            }
        }

        binding.ivBack.setOnClickListener {
            // onBackPressed runs first, including its own time-based report, before the back-click
            // event is tracked.
            onBackPressed()
            trackEvent(
                StringDecryptor.decrypt("")
            )
        }

        // Page-open tracking: one event, two stored strings, then a per-record event when a record
        // is present.
        trackEvent(StringDecryptor.decrypt(""))
        Logger.putString(
            StringDecryptor.decrypt(""),
            ""
        )
        Logger.putString(
            StringDecryptor.decrypt(""),
            ""
        )
        wallpaperRecord?.let {
            EventTracker3.trackWithSource(
                StringDecryptor.decrypt(""),
                it.sourceId,
                it.id
            )
        }
    }

    /**
     * All page events share one event key, with the given name passed as the value.
     */
    private fun trackEvent(eventName: String) {
        EventTracker3.track(
            StringDecryptor.decrypt(""),
            eventName
        )
    }

    override fun createBinding(inflater: LayoutInflater): ActivityTouchPreviewBinding =
        ActivityTouchPreviewBinding.inflate(inflater)

    /**
     * The extra hint is passed empty, so setExtraHint is skipped. Finishing the ad runs
     * checkLivePermission rather than startLiveWallpaper.
     */
    private fun showVipOrAdDialog() {
        showVipOrAdBottomDialog(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            "",
            StringDecryptor.decrypt(""),
            Runnable { checkLivePermission() }
        )
    }

    /**
     * Reached after the wallpaper is set, or when it is already current. It attaches the dialog to
     * the top activity and shows nothing if that activity is missing or is not an
     * AppCompatActivity.
     */
    private fun showAdAskDialog() {
        wallpaperRecord?.let {
            EventTracker3.trackWithSource(
                StringDecryptor.decrypt(""),
                it.sourceId,
                it.id
            )
        }

        val activeActivity = ActivityUtils.getTopActivity()
        if (activeActivity != null && activeActivity is AppCompatActivity) {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            val adDialog = AdAskDialog(
                activeActivity,
                StringDecryptor.decrypt(""),
                ""
            )
            val confirmText = StringDecryptor.decrypt("")
            adDialog.setAdInfo(10, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), confirmText, "")
            trackEvent(
                StringDecryptor.decrypt("")
            )
            // Every callback here only tracks events; onBuyVip has no action.
            adDialog.setCallback(object : DialogCallback {
                override fun onClose() {
                    trackEvent(
                        StringDecryptor.decrypt("")
                    )
                }

                override fun onWatchAd() {
                    trackEvent(
                        StringDecryptor.decrypt("")
                    )
                }

                override fun onBuyVip() {
                }
            })
            adDialog.show()
        }
    }

    /**
     * If the pop-up permission check passes, it goes straight to startLiveWallpaper. Otherwise a
     * guide dialog opens the app-details settings, and returning from them runs this check again,
     * so the user keeps landing here until it passes. Below API 23 the confirm button does
     * nothing.
     */
    private fun checkLivePermission() {
        if (PermissionChecker.isXiaomiPopupAllowed(this)) {
            startLiveWallpaper()
        } else {
            GuideLivePermissionOpenDialog(this)
                .setOnConfirm {
                    if (Build.VERSION.SDK_INT >= 23) {
                        startActivityForResult(
                            IntentUtils.getLaunchAppDetailsSettingsIntent(packageName),
                            livePermissionRequestCode
                        )
                    }
                }
                .show()
        }
    }

    private fun startLiveWallpaper() {
        // When this service is already the wallpaper, the chooser is skipped and the same steps as
        // a RESULT_OK from the delegate run: two stored strings are copied, then the ad-ask dialog
        // is shown.
        if (TouchWallpaperService.isCurrentWallpaper(this)) {
            Logger.putString(
                StringDecryptor.decrypt(""),
                Logger.getString(
                    StringDecryptor.decrypt("")
                )
            )
            Logger.putString(
                StringDecryptor.decrypt(""),
                Logger.getString(
                    StringDecryptor.decrypt("")
                )
            )
            showAdAskDialog()
            return
        }
        try {
            // The extra carries the service class name for the delegate to apply. setPackage keeps
            // the intent inside this app.
            val intent = Intent(this, LiveWallpaperSettingDelegateActivity::class.java).apply {
                putExtra(StringDecryptor.decrypt(""), TouchWallpaperService::class.java.name)
                setPackage(packageName)
            }
            startActivityForResult(intent, liveSettingRequestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Runs on the IO dispatcher in lifecycleScope, so it is cancelled when the activity is
     * destroyed. The Boolean result is dropped.
     */
    private fun downloadAsset(url: String, path: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            downloadIfMissing(url, path)
        }
    }

    /**
     * Turns the download callback into a suspend result. An existing file returns true with no
     * network call, success returns true and failure returns false.
     */
    private suspend fun downloadIfMissing(url: String, path: String): Boolean =
        suspendCoroutine { cont ->
            if (FileUtils.isFileExists(path)) {
                cont.resume(true)
            } else {
                FileDownloadUtil.downloadFileWithoutProgress(url, path, "", object : FileDownloadUtil.FileDownloadCallback {
                    override fun onSuccess(filePath: String) {
                        cont.resume(true)
                    }

                    override fun onFailure(code: Int, message: String) {
                        cont.resume(false)
                    }
                })
            }
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("") + requestCode
        // Both request codes come from startActivityForResult calls in this class; any other code
        // is ignored.
        if (requestCode == liveSettingRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                Logger.putString(
                    StringDecryptor.decrypt(""),
                    Logger.getString(
                        StringDecryptor.decrypt("")
                    )
                )
                Logger.putString(
                    StringDecryptor.decrypt(""),
                    Logger.getString(
                        StringDecryptor.decrypt("")
                    )
                )
                showAdAskDialog()
            } else {
                // A cancelled or failed set only shows a toast and tracks the record, and the
                // screen stays open.
                ToastUtils.showShort(StringDecryptor.decrypt(""))
                wallpaperRecord?.let { record ->
                    EventTracker3.trackWithSource(
                        StringDecryptor.decrypt(""),
                        record.sourceId,
                        record.id
                    )
                }
            }
        } else if (requestCode == livePermissionRequestCode) {
            // Runs the check again after returning from settings, so a permission granted there
            // continues into startLiveWallpaper.
            checkLivePermission()
        }
    }

    /**
     * cancelButtonText never appears on the dialog. It is used only as the key passed to
     * presenter.showAdWithKey.
     */
    private fun showVipOrAdBottomDialog(
        titleText: String,
        descText: String,
        extraHint: String,
        cancelButtonText: String,
        onAdPlayCompleted: Runnable
    ) {
        val dialog = VipOrAdBottomDialog(this, titleText)
        dialog.setDescription(descText)
        if (extraHint.isNotEmpty()) {
            dialog.setExtraHint(extraHint)
        }

        dialog.setCallback(object : DialogCallback {
            override fun onWatchAd() {
                trackEvent(
                    StringDecryptor.decrypt("")
                )
                // Loading is shown before the ad and hidden in both outcomes. Only onAdFinished
                // moves on, so a failed ad leaves the user where they were.
                DialogHelper.showLoading(this@TouchPreviewActivity)
                presenter.showAdWithKey(cancelButtonText, object : WallpaperAdManager.AdShowCallback {
                    override fun onAdFinished() {
                        DialogHelper.hideLoading()
                        onAdPlayCompleted.run()
                    }

                    override fun onAdFailed() {
                        DialogHelper.hideLoading()
                    }
                })
            }

            override fun onBuyVip() {
                trackEvent(
                    StringDecryptor.decrypt("")
                )
                BrowserLauncher.open(
                    this@TouchPreviewActivity,
                    AppConfig.buildUrl(StringDecryptor.decrypt(""), null),
                    true
                )
                // Set after the purchase page is opened, so the next onResume refetches VIP status
                // and the observer decides again.
                vipPending = true
            }

            override fun onClose() {
                trackEvent(
                    StringDecryptor.decrypt("")
                )
            }
        })
        dialog.show()
        // The dialog's exposure event is tracked after show is called.
        trackEvent(
            StringDecryptor.decrypt("")
        )
    }


    /**
     * The observer is registered before the request, so a VIP refresh triggered later by onResume
     * is handled even while the data request is still running.
     */
    override fun initData() {
        DialogHelper.showLoadingWithText(this, StringDecryptor.decrypt(""))
        // This is the activity itself, captured so the background task can check isDestroyed and
        // isFinishing.
        val fragmentManager = this
        mineViewModel.vipLiveData.observe(this, Observer<HuaHuaVipMsg> {
            vipPending = false
            if (NetworkUtil.isVip()) {
                startLiveWallpaper()
            } else {
                showVipOrAdDialog()
            }
        })
        val apiService = ProviderFactory.lookup(
            RequestBuilder.create(AppConfig.getBaseUrl())
        )
        // The source request is keyed by the record's sourceId. The response body is an encoded
        // string that is decoded off the main thread.
        apiService.requestSourceData(StringDecryptor.decrypt(""), wallpaperRecord?.sourceId)
            .enqueue(object : IResponse<String?> {
                override fun onSuccess(decodedBytes: String?) {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("") + decodedBytes
                    TaskScheduler.runInBackground {
                        // If the activity is already gone, the task returns before decoding.
                        if (fragmentManager.isDestroyed || fragmentManager.isFinishing) return@runInBackground
                        val decodedPayload: String? = EncodeUtils.aDe1(decodedBytes)
                        StringDecryptor.decrypt("")
                        StringDecryptor.decrypt("") + decodedPayload
                        // A null or empty decoded payload, or one equal to a fixed marker, counts
                        // as no data: a toast is shown and loading is hidden.
                        if (decodedPayload == null || decodedPayload.isEmpty() || decodedPayload == StringDecryptor.decrypt("")) {
                            ToastUtils.showShort(StringDecryptor.decrypt(""))
                            runOnUiThread { DialogHelper.hideLoading() }
                            return@runInBackground
                        }
                        val previewLayerData = JSON.parseObject(decodedPayload, Preview4dData::class.java)
                        // layerUrl needs at least two entries. Element 1 is passed as the URL and
                        // element 0 as the path. With two entries the download starts; with one it
                        // is skipped.
                        if (previewLayerData != null && previewLayerData.layerUrl != null && previewLayerData.layerUrl.size > 1) {
                            downloadAsset(
                                previewLayerData.layerUrl[1],
                                previewLayerData.layerUrl[0]
                            )
                        }
                        // Loading is hidden at once and does not wait for the layer download,
                        // which runs on its own in lifecycleScope.
                        runOnUiThread { DialogHelper.hideLoading() }
                    }
                }

                // A request failure only shows a toast and hides loading, and the VIP flow is
                // unaffected.
                override fun onFailure(code: String?, msg: String?) {
                    ToastUtils.showShort(
                        StringDecryptor.decrypt("")
                    )
                    runOnUiThread { DialogHelper.hideLoading() }
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // Refetching only while vipPending is set keeps ordinary resumes from triggering the
        // observer's set-wallpaper decision.
        if (vipPending) {
            mineViewModel.fetchVipInfo()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The stored time is compared with now. For example, with now at 100000 ms a stored value
        // of 60000 gives 40000 and reports, while 80000 gives 20000 and does not.
        val lastMillis = Logger.getLong(
            StringDecryptor.decrypt("")
        )
        // Only report when the stored time is at least 30 seconds old
        val diff = System.currentTimeMillis() - lastMillis
        if (diff >= 30_000L) {
            EventTracker2.report(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
        }
    }

}
