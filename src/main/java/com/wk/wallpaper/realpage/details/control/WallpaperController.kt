/*
 * Drives the wallpaper actions of one screen for the given activity: preview, apply, save to a
 * file, and reporting an operation to the server. Call init first; it registers the controller as
 * a lifecycle observer and stores the page, sort, category and source values that later calls pass
 * on. Every entry point first stores its bean in currentWallpaper, and the private apply and save
 * steps read that shared field when they run. Applying and saving go through the same permission
 * check: act if granted, show a dialog if a request was already recorded, otherwise request and
 * record the outcome. On resume, VIP info is fetched again when refreshOnResume is set.
 */
package com.wk.wallpaper.realpage.details.control

import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.model.WallpaperOperateModel
import com.wk.wallpaper.realpage.details.vm.WallpaperViewModel
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.mine.MineViewModel

import java.io.File

import unnamed.AdHelper
import unnamed.AppLogger
import unnamed.ChannelHelper
import unnamed.DeviceUtils
import unnamed.DialogHelper
import unnamed.DownloadCallback
import unnamed.EventTracker3
import unnamed.PermissionChecker
import unnamed.PermissionHelper2
import unnamed.StringDecryptor
import unnamed.TimeUtils2
import unnamed.WallpaperAdManager
import unnamed.WallpaperDownloader
import unnamed.MuteSettings
import unnamed.OperateResultCallback
import unnamed.WallpaperRecordHelper

class WallpaperController(val activity: AppCompatActivity) : LifecycleObserver {
    private val mineViewModel = MineViewModel()

    /**
     * Lazy, so sourceType is read on first use, when a permission dialog is first shown; if that
     * happens before init, the helper keeps the default of -1.
     */
    private val dialogHandler: AdHelper by lazy { AdHelper(activity, sourceType) }

    private val adController: WallpaperAdManager by lazy {
        WallpaperAdManager(activity, null)
    }

    private var lastTime: Long = 0
    /**
     * Read only in onResume; while true, every resume of the activity fetches VIP info again.
     */
    var refreshOnResume: Boolean = false
    private var lastLoadTime: Long = 0
    private var wallpaperViewModel: WallpaperViewModel? = null

    var adShown: Boolean = false

    var autoApply: Boolean = false

    /**
     * Shared by all entry points and read when a step runs, not when it starts, so a new selection
     * made while a download is still running changes which wallpaper the completed download
     * reports.
     */
    var currentWallpaper: WallPaperSourceBean.RecordsBean? = null
    var adFree = false

    /**
     * Closes any loading dialog first, then picks the downloader call by type: 1 passes the mute
     * setting plus 1 when mute is enabled and 0 otherwise, 2 may download before applying. A null
     * wallpaper or any other type only closes the dialog.
     */
    private fun applyWallpaper() {
        DialogHelper.dismissLoading()
        when (currentWallpaper?.type) {
            1 -> {
                WallpaperDownloader.getInstance()
                    .applyWallpaper(
                        activity,
                        currentWallpaper,
                        MuteSettings.getSetting(activity),
                        sortType,
                        null,
                        false,
                        1,
                        if (MuteSettings.isEnabled(activity)) 1 else 0)
            }

            2 -> {
                WallpaperDownloader.getInstance()
                    .applyWallpaperOrDownload(
                        activity, currentWallpaper,
                        sortType,
                        null,
                        false,
                        3
                    )
            }
        }
    }

    /**
     * These keep their defaults until init runs; sortType is passed into both downloader apply
     * calls.
     */
    private var pageId: Long = -100
    private var sortType = 1
    private var categoryId = -1
    private var sourceType = -1

    /**
     * Runs the permission check and saves through the download path; it does not apply the
     * wallpaper.
     */
    fun selectWallpaper(bean: WallPaperSourceBean.RecordsBean) {
        this.currentWallpaper = bean
        checkPermissionAndSave()
    }

    /**
     * The bean is stored before the activity check, so currentWallpaper is updated even when the
     * preview is skipped because the activity is finishing or destroyed.
     */
    fun previewWallpaper(bean: WallPaperSourceBean.RecordsBean) {
        this.currentWallpaper = bean
        if (activity.isDestroyed || activity.isFinishing) return
        WallpaperDownloader.getInstance().setAsWallpaper(
            activity,
            bean,
            MuteSettings.getPreviewSetting(activity),
            null
        )
    }

    fun selectAndApply(bean: WallPaperSourceBean.RecordsBean) {
        this.currentWallpaper = bean
        applyWithPermission()
    }


    /**
     * Call once per controller before any other entry point, so the lifecycle callbacks and
     * dialogHandler see the stored values.
     */
    fun init(pageId: Long, sortType: Int, categoryId: Int, sourceType: Int) {
        // 注册生命周期观察者，由activity管理其生命周期
        activity.lifecycle.addObserver(this)
        wallpaperViewModel = WallpaperViewModel(activity, 0)

        this.pageId = pageId
        this.sortType = sortType
        this.categoryId = categoryId
        this.sourceType = sourceType

    }

    fun applyWithPermission() {
        // The permission check runs only on a target device whose channel matches; every other
        // device or channel applies at once with no check.
        if (DeviceUtils.isTargetDevice()) {
            if (ChannelHelper.getChannel(activity) == StringDecryptor.decrypt("")) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        StringDecryptor.decrypt("")
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    this.applyWallpaper()
                } else {
                    // A positive record means a request was made earlier, so the code shows the
                    // helper's dialog instead of asking the system again.
                    if (PermissionHelper2.getRecord(StringDecryptor.decrypt("")) > 0) {
                        dialogHandler.showPermissionDialog(StringDecryptor.decrypt(""))
                    } else {
                        EventTracker3.track(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                        // Both outcomes save the record before doing anything else, so the next
                        // call goes down the dialog branch instead of requesting again.
                        PermissionChecker.requestStoragePermission(object : PermissionUtils.SimpleCallback {
                            override fun onGranted() {
                                PermissionHelper2.saveRecord(
                                    StringDecryptor.decrypt("")
                                )
                                applyWallpaper()
                                EventTracker3.track(
                                    StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("")
                                )
                            }

                            override fun onDenied() {
                                PermissionHelper2.saveRecord(
                                    StringDecryptor.decrypt("")
                                )
                                dialogHandler.showPermissionDialog(StringDecryptor.decrypt(""))
                                EventTracker3.track(
                                    StringDecryptor.decrypt(""),
                                    StringDecryptor.decrypt("")
                                )
                            }
                        })
                    }
                }
            } else {
                applyWallpaper()
            }
        } else {
            applyWallpaper()
        }
    }

    /**
     * 对壁纸进行操作
     * @param bean 壁纸数据 RecordsBean
     * @param flag 操作标志
     * @param callback 操作结果回调（参数为 true 或 false）
     */
    fun operateWallpaper(
        bean: WallPaperSourceBean.RecordsBean,
        flag: Boolean,
        callback: OperateResultCallback
    ) {
        // The bean is stored before the request goes out; the timestamp comes from TimeUtils2 and
        // the reply is handled by ResponseCallback, which also updates the local record.
        this.currentWallpaper = bean
        WallpaperOperateModel.sendOperateWithFlag(
            bean.id,
            bean.type,
            TimeUtils2.getCurrentTime(),
            flag,
            ResponseCallback(callback, bean)
        )
    }

    /**
     * 检查存储权限并保存壁纸，未授权时申请权限或弹出提示。
     */
    fun checkPermissionAndSave() {
        if (ContextCompat.checkSelfPermission(
                activity,
                StringDecryptor.decrypt("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 已有权限，直接保存壁纸
            saveWallpaper()
        } else {
            // Same rule as in applyWithPermission: once a request is recorded, later calls only
            // show the dialog.
            if (PermissionHelper2.getRecord(StringDecryptor.decrypt("")) > 0) {
                dialogHandler.showPermissionDialog(StringDecryptor.decrypt(""))
            } else {
                EventTracker3.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
                // 未授权，申请权限
                PermissionChecker.requestStoragePermission(object : PermissionUtils.SimpleCallback {
                    // Saving starts only after the grant is recorded, so a save that fails still
                    // leaves the record in place.
                    override fun onGranted() {
                        PermissionHelper2.saveRecord(
                            StringDecryptor.decrypt("")
                        )
                        saveWallpaper()
                        EventTracker3.track(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                    }

                    override fun onDenied() {
                        PermissionHelper2.saveRecord(
                            StringDecryptor.decrypt("")
                        )
                        dialogHandler.showPermissionDialog(StringDecryptor.decrypt(""))
                        EventTracker3.track(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                    }
                })
            }
        }
    }

    /**
     * Downloads currentWallpaper in the home mode. The download status goes to the callback, and
     * the result is never returned.
     */
    private fun saveWallpaper() {
        WallpaperDownloader.getInstance()
            .download(
                currentWallpaper,
                object : DownloadCallback {
                    override fun onDownloaded(
                        bean: WallPaperSourceBean.RecordsBean?,
                        file: File?
                    ) {
                        DialogHelper.dismissLoading()
                        // The dialog is shown on the current top activity, not the controller's
                        // own activity, because the callback can arrive after the user has left
                        // this screen.
                        val activity = ActivityUtils.getTopActivity()
                        // 检查 Activity 是否有效且为 AppCompatActivity 实例
                        if (activity != null && !activity.isDestroyed && !activity.isFinishing && activity is AppCompatActivity) {
                            val dialog = AdAskDialog(
                                activity,
                                StringDecryptor.decrypt(""),
                                ""
                            )
                            val mainText = StringDecryptor.decrypt("")
                            val subText = StringDecryptor.decrypt("")
                            // Type 2 picks one label; null and every other type get the other.
                            val typeText = if (currentWallpaper?.type == 2) StringDecryptor.decrypt("") else StringDecryptor.decrypt("")
                            dialog.setContent(5, mainText, subText, typeText, "")
                            dialog.show()
                        }

                        // 记录该壁纸的操作
                        currentWallpaper?.let {
                            WallpaperOperateModel.sendOperate(
                                it.id,
                                it.type,
                                TimeUtils2.getCurrentTime(),
                                null
                            )
                        }
                    }

                    // On failure the loading dialog is closed and a log line is written; no
                    // operation is reported and the user sees no dialog.
                    override fun fail() {
                        DialogHelper.dismissLoading()
                        AppLogger.log(StringDecryptor.decrypt(""))
                    }
                },
                false,
                WallpaperDownloader.MODE_HOME.toInt()
            )
    }

    /**
     * Runs on each ON_RESUME of the activity once init has registered the observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (refreshOnResume) {
            mineViewModel.fetchVipInfo()
        }
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {

    }




    /**
     * 壁纸操作接口的响应回调：解析结果并回调
     */
    class ResponseCallback(
        private val callback: OperateResultCallback,
        private val bean: WallPaperSourceBean.RecordsBean
    ) : IResponse<JSONObject> {
        /**
         * The result flag is read from a field of the JSON reply and passed to the caller first.
         * The local record for the bean is then updated with false, and its result is ignored.
         */
        override fun onSuccess(response: JSONObject) {
            val success = response.getBoolean(StringDecryptor.decrypt(""))
            callback.onResult(success)
            WallpaperRecordHelper.getInstance().updateRecord(
                bean,
                false
            ) { _: Boolean ->
            }

        }

        /**
         * Only logs; the caller's callback is not called, so a caller waiting on onResult gets no
         * answer when the request fails.
         */
        override fun onFailure(code: String?, msg: String?) {
            AppLogger.logFailure(StringDecryptor.decrypt(""))
        }
    }

}
