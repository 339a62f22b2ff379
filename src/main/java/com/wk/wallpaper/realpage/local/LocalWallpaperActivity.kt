/*
 * Shows one wallpaper record handed in through the router, either as a still image or as a video
 * in an embedded player, and lets the user apply it. initView injects the record and source type,
 * renders it with showWallpaper and wires the preview button. That button checks the file size,
 * then after a random delay swaps itself for one of two apply buttons. Both apply buttons lead to
 * onApplyAction: source type 1024 goes through a login check and an overlay-permission guide
 * dialog before handing the record to WallpaperController, while other types call selectAndApply
 * directly. onActivityResult and onPermissionResult may then open the ad prompt dialog, and the
 * player follows the activity's pause, resume and destroy.
 */
package com.wk.wallpaper.realpage.local

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.setShapeBackground
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.ActivityLocalWallpaperBinding
import com.wk.wallpaper.realpage.details.control.WallpaperController
import com.wk.wallpaper.realpage.details.view.VideoPlayView
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.dialog.GuidePermissionOpenDialog
import java.io.File
import unnamed.AppLogger
import unnamed.DeviceUtils
import unnamed.DialogHelper
import unnamed.EventTracker3
import unnamed.FeatureFlags
import unnamed.ImageLoader
import unnamed.LoginChecker
import unnamed.Logger
import unnamed.PermissionCallback
import unnamed.RandomUtils
import unnamed.StatusBarHelper
import unnamed.StringDecryptor
import unnamed.TaskScheduler

/**
 * 本地壁纸预览与设置页
 *   - sourceType=1024：使用 tvSetLocal 按钮，设置前检查权限
 *   - 其他 sourceType：使用 tvSet 按钮
 */
@Route(path = "/wallpaper/localSet")
class LocalWallpaperActivity : AbstractActivity<ActivityLocalWallpaperBinding>(),
    PermissionCallback {

    // ARouter 注入需要 @JvmField
    @JvmField
    @Autowired
    var record: WallPaperSourceBean.RecordsBean? = null

    /**
     * Router-injected source type, left at 1 when absent; the code compares it against 2 (image
     * with a 20 MB limit) and localSourceType (local apply button and permission path).
     */
    @JvmField
    @Autowired
    var sourceType: Int = 1

    val overlayRequestCode: Int = 1000

    val settingsRequestCode: Int = 1002

    // — 弹窗 / UI 状态 —
    private var permissionDialog: GuidePermissionOpenDialog? = null

    val maxSizeMb: Int = 100

    val wallpaperRequestCode: Int = 8888

    /**
     * Selects the tvSetLocal button and the guide-dialog path; onActivityResult also ignores
     * results whose request code equals this value.
     */
    private val localSourceType: Int = 1024

    // 随机 3~6 秒的延时
    private var delaySeconds = RandomUtils.seeded(System.currentTimeMillis()).nextInt(3, 7)

    /**
     * Created in initView only after the record has been checked as non-null.
     */
    private lateinit var videoView: VideoPlayView

    // 壁纸操作入口
    private var controller: WallpaperController = WallpaperController(this)


    /**
     * Closes any loading dialog first, then builds the prompt on the UI thread, because the
     * permission and activity-result callbacks call it.
     */
    private fun showAdAskDialog() {
        DialogHelper.dismissLoading()
        runOnUiThread {
            Logger.setFlag(StringDecryptor.decrypt(""), true)
            val dialog = AdAskDialog(
                this,
                StringDecryptor.decrypt(""),
                ""
            )


            var btnCancelText = StringDecryptor.decrypt("")
            var btnConfirmText = StringDecryptor.decrypt("")
            // Record type 2 gets its own button labels and dialog mode 2; any other type uses mode
            // 1.
            if (record!!.type == 2) {
                btnCancelText = StringDecryptor.decrypt("")
                btnConfirmText = StringDecryptor.decrypt("")
            }
            dialog.configure(
                if (record!!.type == 2) 2 else 1,
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                btnCancelText,
                btnConfirmText
            )

            dialog.setOnDismissListener {}

            dialog.show()
        }
    }

    /**
     * 创建权限引导弹窗
     */
    private fun showPermissionGuide() {
        // Only stores the dialog without showing it; previewOrShowGuide shows it later, and
        // tapping open starts the overlay permission request.
        permissionDialog = GuidePermissionOpenDialog(this).setOnOpenListener {
            requestOverlayPermission()
        }
    }

    /**
     * Logged-in users get an event tracked, the guide dialog closed and the record previewed;
     * otherwise only a different event is tracked and nothing is applied.
     */
    private fun applyIfPermitted() {
        if (LoginChecker.isLogin(this)) {
            StringDecryptor.decrypt("")

            EventTracker3.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )

            permissionDialog!!.dismiss()

            controller.previewWallpaper(record!!)

        } else {
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            StringDecryptor.decrypt("")
        }
    }


    /**
     * Previews at once when no guide dialog exists or the user is logged in; otherwise it shows
     * the guide, which leads to applyIfPermitted through requestOverlayPermission.
     */
    private fun previewOrShowGuide() {

        if (permissionDialog == null || LoginChecker.isLogin(this)) {
            StringDecryptor.decrypt("")
            controller.previewWallpaper(record!!)

        } else {
            // Showing a dialog on a finishing or destroyed activity fails because its window is
            // gone, so the guide is skipped in that state.
            if (!isFinishing && !isDestroyed) {
                permissionDialog?.show()
            }
        }
    }


    /**
     * Granted and denied both call applyIfPermitted, so the result of the request does not change
     * the path; only the login check decides.
     */
    private fun requestOverlayPermission() {
        // Before Android M, draw-over-apps permission is granted at install time, so nothing needs
        // to be requested there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                override fun onGranted() {
                    applyIfPermitted()
                }

                override fun onDenied() {
                    applyIfPermitted()
                }
            })
        } else {
            applyIfPermitted()
        }
    }


    /**
     * Source type 1024 follows the guide and login path; every other type is applied straight
     * through the controller.
     */
    private fun onApplyAction() {
        if (sourceType == localSourceType) {
            previewOrShowGuide()
        } else {
            controller.selectAndApply(record!!)
            // Sets a boolean extra on this activity's own intent; initView reads a boolean extra
            // from the intent when the page is built.
            intent.putExtra(StringDecryptor.decrypt(""), true)

        }

    }


    override fun createBinding(inflater: LayoutInflater): ActivityLocalWallpaperBinding {
        return ActivityLocalWallpaperBinding.inflate(inflater)
    }

    override fun initView() {
        // Must run before record and sourceType are read; without it they keep their defaults
        // (null and 1), and the page finishes at the null check below.
        ARouter.getInstance().inject(this)

        StatusBarHelper.setLightStatusBar(this, false)

        // 部分变体使用 nature 风格的返回图标
        if (!FeatureFlags.isStyleOne() && DeviceUtils.isSpecialDevice()) {
            run { binding.ivBack }.setImageResource(R.drawable.ic_sys_back_nature)
        }

        // Each style flag picks the preview button's background and text colour, and styles three
        // and four also tint the page background; when no flag matches, the layout defaults stay.
        if (FeatureFlags.isStyleTwo()) {
            run { binding.tvPreview }.setShapeBackground(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            run { binding.tvPreview }.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))

        } else if (FeatureFlags.isStyleThree()) {

            run { binding.tvPreview }.setShapeBackground(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            run { binding.tvPreview }.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
            run { binding.viewBackground }.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")))
        } else if (FeatureFlags.isStyleFour()) {
            run { binding.tvPreview }.setShapeBackground(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            run { binding.tvPreview }.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
            run { binding.viewBackground }.setBackgroundColor(Color.parseColor(StringDecryptor.decrypt("")))

        } else if (FeatureFlags.isStyleFive()) {
            run { binding.tvPreview }.setShapeBackground(

                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )

            run { binding.tvPreview }.setTextColor(Color.parseColor(StringDecryptor.decrypt("")))
        }

        binding.ivBack.setOnClickListener { v ->
            onBackPressed()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }

        // Returns before the player is created, so videoView stays uninitialised on this path.
        if (record == null) {
            finish()
            return
        }

        videoView = VideoPlayView(this)

        // 显示壁纸
        showWallpaper(record!!)

        // 主按钮：校验文件大小后，延时显示设置按钮
        binding.tvPreview.setOnClickListener { v ->
            if (record != null) {
                // sourceUrl is treated as a local file path; if the file is missing, the tap only
                // reports the click to analytics.
                val file = File(record!!.sourceUrl)
                if (file.exists()) {
                    // Integer division floors to whole megabytes, e.g. a 20.9 MB file gives 20 and
                    // passes the image limit, while 21 MB is rejected for source type 2 and 51 MB
                    // for any type.
                    val length = file.length() / 1024 / 1024
                    if (sourceType == 2 && length > 20) {
                        ToastUtils.showShort(StringDecryptor.decrypt(""))
                    } else if (length > 50) {
                        ToastUtils.showShort(StringDecryptor.decrypt(""))
                    } else {
                        DialogHelper.showLoading(this, StringDecryptor.decrypt(""))
                        // Waits delaySeconds × 1000 ms, e.g. 4 gives 4000 ms; the delay is drawn
                        // once per activity, so repeated taps wait the same time.
                        TaskScheduler.schedule({
                            DialogHelper.dismissLoading()
                            AppLogger.logInfo(StringDecryptor.decrypt(""))

                            // The task can fire after the user has left, so views are not touched
                            // once the activity is finishing or destroyed.
                            if (this@LocalWallpaperActivity.isFinishing || this@LocalWallpaperActivity.isDestroyed) {
                                return@schedule
                            } else {
                                // Hides the preview button and reveals the apply button that
                                // matches the source type, the same swap initView does when its
                                // intent flag is set.
                                run { binding.tvPreview }.visibility = View.GONE
                                if (this@LocalWallpaperActivity.sourceType == localSourceType) {
                                    run { binding.tvSetLocal }.visibility = View.VISIBLE
                                } else {
                                    run { binding.tvSet }.visibility = View.VISIBLE
                                }
                            }

                        }, (delaySeconds * 1000).toLong())
                    }
                }
            }

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }



        // 设置按钮
        run { binding.tvSet }.setOnClickListener { v ->

            onApplyAction()

            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


        // The local apply button shares onApplyAction with tvSet; onApplyAction branches on
        // sourceType again.
        run { binding.tvSetLocal }.setOnClickListener { v ->
            onApplyAction()
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }


        // 初始化权限引导弹窗
        showPermissionGuide()

        // When the intent carries this flag, the page skips the preview step, shows the apply
        // button at once, opens the ad prompt and then clears the flag so the prompt is not
        // repeated.
        if (intent.getBooleanExtra(StringDecryptor.decrypt(""), false)) {
            run { binding.tvPreview }.visibility = View.GONE
            if (this@LocalWallpaperActivity.sourceType == localSourceType) {
                run { binding.tvSetLocal }.visibility = View.VISIBLE
            } else {
                run { binding.tvSet }.visibility = View.VISIBLE
            }
            showAdAskDialog()
            intent.putExtra(StringDecryptor.decrypt(""), false)
        }
    }

    /**
     * A grant opens the ad prompt; a denial is only logged.
     */
    override fun onPermissionResult(granted: Boolean) {
        if (granted) showAdAskDialog() else AppLogger.logError(StringDecryptor.decrypt(""))
    }

    /**
     * Results are ignored when there is no record or when the request code is 1024.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("") + requestCode + StringDecryptor.decrypt("") + resultCode
        if (record == null) {
            return
        }
        if (requestCode == localSourceType) return
        when (resultCode) {
            Activity.RESULT_OK -> {
                // 设置成功后弹出广告询问弹窗
                showAdAskDialog()

            }

            // Covers RESULT_CANCELED (0) and 1, the value of RESULT_FIRST_USER; both are logged as
            // errors without further action.
            Activity.RESULT_CANCELED, 1 -> {
                AppLogger.logError(StringDecryptor.decrypt(""))

            }

            else -> {}
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // The player exists only if initView got past the null-record check, so it is released
        // only when initialised.
        if (::videoView.isInitialized) {
            videoView.releasePlayer()
        }
    }

    override fun onPause() {
        super.onPause()
        // Playback pauses while the page is hidden and restarts in onResume.
        videoView.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        videoView.startPlayback()
    }

    /**
     * Supplies this activity as the context that PermissionCallback asks for.
     */
    override fun getContext(): Activity {
        return this
    }

    /**
     * For the local source type, resets the record type to 1, so a later showAdAskDialog uses mode
     * 1 and its default labels.
     */
    override fun onPermissionReset() {
        if (sourceType == localSourceType) {
            record?.type = 1
        }

    }

    /**
     * Source type 2 shows only the image from sourceUrl; every other type shows the video layout
     * with a cover loaded from sourceUrlSmall, which is hidden once the video renders or buffering
     * ends.
     */
    fun showWallpaper(current: WallPaperSourceBean.RecordsBean) {

        if (sourceType == 2) {
            // 壁纸加载
            run { binding.ivWallpaper }.visibility = View.VISIBLE
            run { binding.layoutVideo }.visibility = View.GONE

            ImageLoader.with(this).load(current.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading).into(binding.ivWallpaper)

        } else {
            run { binding.layoutVideo }.visibility = View.VISIBLE
            run { binding.ivWallpaper }.visibility = View.GONE
            run { binding.ivCover }.visibility = View.VISIBLE
            ImageLoader.with(this).load(current.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading).into(binding.ivCover)
        }

        // 监听回调
        videoView.setOnVideoStateListener(object : VideoPlayView.VideoStateListener {
            // When buffering ends, the frame is ready, so both the cover and the spinner are
            // hidden.
            override fun onBufferingEnd(state: Int) {
                run { binding.ivCover }.visibility = View.GONE
                run { binding.loadingView }.visibility = View.GONE
            }

            override fun onPauseRequested() {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
            }

            override fun onBufferingStart(state: Int) {
                run { binding.loadingView }.visibility = View.VISIBLE
            }

            // Logs the player's message and code, then hides the spinner so the page does not look
            // stuck loading.
            override fun onError(errCode: Int, errMsg: String) {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("") + errCode
                AppLogger.logError("$errMsg:$errCode")

                run { binding.loadingView }.visibility = View.GONE
            }

            override fun onAudioStart(state: Int) {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                run { binding.loadingView }.visibility = View.GONE
            }

            override fun onResumeRequested() {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
            }

            override fun onVideoRendered(state: Int) {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                run { binding.ivCover }.visibility = View.GONE
            }

            // Shows the spinner again while the player handles a rotation change.
            override fun onVideoRotationChanged(state: Int) {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                run { binding.loadingView }.visibility = View.VISIBLE
            }
        })

        // 添加view到Container里面
        run { binding.videoContainer }.removeAllViews()
        // The container is cleared first so that calling showWallpaper again leaves exactly one
        // player view.
        run { binding.videoContainer }.addView(videoView)
        // Resumes playback when loading completes; the listener is registered before playRecordAt
        // so this callback is already in place when the load runs.
        videoView.setLoadCompleteListener {
            videoView.resumePlayback()
        }
        videoView.playRecordAt(current, 0)
    }
}
