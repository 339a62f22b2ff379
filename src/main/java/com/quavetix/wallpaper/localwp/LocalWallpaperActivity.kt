/*
 * Shows a local image or video as a wallpaper preview, lets the user run an upload step, then sets
 * it as the wallpaper and reports success in a dialog. The record and album type arrive by route
 * injection. initView styles the screen, builds the player and preview, and wires the buttons.
 * Upload only waits a random delay behind a loading dialog, then swaps the upload button for the
 * matching set button. Video albums pass through an overlay-permission guide before the controller
 * previews the wallpaper, while other albums go straight to the controller. Success comes back
 * through onResult, onActivityResult or the isSetting intent flag, and each ends in
 * onWallpaperSet.
 */
package com.quavetix.wallpaper.localwp

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View

import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FakeActivityLocalWallpaperBinding
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.setRoundBackground
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.realpage.details.control.WallpaperController
import com.wk.wallpaper.realpage.details.view.VideoPlayView
import com.wk.wallpaper.realpage.dialog.AdAskDialog
import com.wk.wallpaper.realpage.dialog.GuidePermissionOpenDialog

import java.io.File

import kotlin.jvm.JvmField

import unnamed.DialogHelper
import unnamed.AppLogger
import unnamed.ImageLoader
import unnamed.PermissionCallback
import unnamed.RandomUtils
import unnamed.LoginChecker
import unnamed.StatusBarHelper
import unnamed.TaskScheduler
import unnamed.DeviceUtils
import unnamed.FeatureFlags
import unnamed.EventTracker3
import unnamed.Logger

@Route(path = "/fake/localSet")
class LocalWallpaperActivity : AbstractActivity<FakeActivityLocalWallpaperBinding>(), PermissionCallback {

    /**
     * Filled by route injection before initView reads it. A null record makes initView finish the
     * screen at once, and several later methods assert it with !!.
     */
    @JvmField
    @Autowired
    var wallpaperRecord: WallPaperSourceBean.RecordsBean? = null

    private lateinit var mVideoPlayView: VideoPlayView
    /**
     * Built in showPermissionGuide but shown only by applyOrShowGuide when overlay permission is
     * missing.
     */
    private var permissionDialog: GuidePermissionOpenDialog? = null

    val firstRequestCode: Int = 1000

    val overlayRequestCode: Int = 1002
    val mediaRequestCode: Int = 100
    val settingRequestCode: Int = 0x22b8
    /**
     * Album type that marks a video album. It is compared with albumType to pick the video button
     * and the permission path, and with requestCode in onActivityResult.
     */
    private val videoAlbumType = 1024

    /**
     * Injected album type. 2 selects the image preview and the 20 MB limit, and videoAlbumType
     * selects the video set path. The default 1 gets the video preview but the still-image set
     * path.
     */
    @JvmField
    @Autowired
    var albumType: Int = 1
    private var wallpaperController: WallpaperController

    // The simulated upload finishes after a random delay of 3 to 6 seconds
    private var uploadDelaySeconds: Int = RandomUtils.seeded(System.currentTimeMillis()).nextInt(3, 7)


    override fun getViewBinding(inflater: LayoutInflater): FakeActivityLocalWallpaperBinding {
        return FakeActivityLocalWallpaperBinding.inflate(inflater)
    }

    /**
     * Runs at construction, before any lifecycle callback, so the controller already exists when
     * initView wires the buttons. The controller receives this activity.
     */
    init {
        wallpaperController = WallpaperController(this)
    }

    override fun initView() {
        StatusBarHelper.setDarkMode(this, false)
        if (!FeatureFlags.isDefaultStyle() && DeviceUtils.isNatureStyle()) {
            binding.ivBack.setImageResource(R.drawable.ic_sys_back_nature)
        }

        // Feature flags choose the upload button's fill, corner radius and text colour, and
        // sometimes the root background. When no flag matches, the layout's own styling stays.
        if (FeatureFlags.isStyleTwo()) {
            binding.tvUpload.setRoundBackground("#00000", "16", "16", "16", "16")
            binding.tvUpload.setTextColor(Color.parseColor("#ffffff"))
        } else if (FeatureFlags.isDarkStyle()) {
            binding.tvUpload.setRoundBackground("#ffffff", "56", "56", "56", "56")
            binding.tvUpload.setTextColor(Color.parseColor("#000000"))
            binding.layoutRoot.setBackgroundColor(Color.parseColor("#000000"))
        } else if (FeatureFlags.isStyleFour()) {
            binding.tvUpload.setRoundBackground("#5889FF", "56", "56", "56", "56")
            binding.tvUpload.setTextColor(Color.parseColor("#ffffff"))
            binding.layoutRoot.setBackgroundColor(Color.parseColor("#C9D9FF"))
        } else if (FeatureFlags.isStyleFive()) {
            binding.tvUpload.setRoundBackground("#12332d", "56", "56", "56", "56")
            binding.tvUpload.setTextColor(Color.parseColor("#ffffff"))
        }

        binding.ivBack.setOnClickListener { onBackClick(it) }

        // Created before the null-record check, so the lifecycle overrides that touch this
        // lateinit player don't fail after finish().
        mVideoPlayView = VideoPlayView(this)
        if (wallpaperRecord == null) {
            finish()
            return
        }
        loadPreview(wallpaperRecord!!)

        binding.tvUpload.setOnClickListener { onUploadClick(it) }
        binding.tvSetWallpaper.setOnClickListener { onFirstSetClick(it) }
        binding.tvSetVideoWallpaper.setOnClickListener { onSecondSetClick(it) }
        // Only builds the guide dialog here; applyOrShowGuide shows it later.
        showPermissionGuide()
        // applyWallpaper puts isSetting true after a still-image apply. When initView sees it, the
        // upload step is skipped, the matching set button appears and the success dialog is shown.
        // The flag is then cleared so this fires once per set.
        if (intent.getBooleanExtra("isSetting", false)) {
            binding.tvUpload.isVisible = false
            if (albumType == videoAlbumType) {
                binding.tvSetVideoWallpaper.isVisible = true
            } else {
                binding.tvSetWallpaper.isVisible = true
            }
            onWallpaperSet()
            intent.putExtra("isSetting", false)
        }
    }

    private fun onBackClick(it: View?) {
        onBackPressed()
    }

    private fun onUploadClick(it: View?) {
        val record = wallpaperRecord ?: return
        val local = File(record.sourceUrl)
        if (!local.exists()) return

        // Integer division truncates, so a 20.9 MB file counts as 20 and passes the image limit,
        // while a 21 MB file counts as 21 and is rejected.
        val sizeMb = local.length() / 1024 / 1024
        // Example: albumType 2 with 30 MB hits the first toast, and albumType 1 with 30 MB passes
        // both checks. A file of any type above 50 MB that isn't caught by the first check is
        // rejected by the second.
        if (albumType == 2 && sizeMb > 20) {
            ToastUtils.showShort("图片超过20M无法上传")
            return
        } else if (sizeMb > 50) {
            ToastUtils.showShort("视频超过50M无法上传")
            return
        }

        // Nothing in this method sends the file. The loading dialog stays up for
        // uploadDelaySeconds (for example, 4 gives 4000 ms), and then onUploadFinished runs.
        DialogHelper.showLoading(this, "上传中")
        TaskScheduler.runDelayed({
            onUploadFinished(this)
        }, uploadDelaySeconds * 1000L)

    }

    /**
     * Hides the loading dialog even if the screen is gone, but touches views only while the
     * activity is alive, because the delayed task can outlive it.
     */
    private fun onUploadFinished(activity: LocalWallpaperActivity) {
        DialogHelper.hideLoading()
        AppLogger.logInfo("上传成功")
        if (!activity.isFinishing && !activity.isDestroyed) {
            binding.tvUpload.visibility = View.GONE
            if (albumType == videoAlbumType) {
                binding.tvSetVideoWallpaper.visibility = View.VISIBLE
            } else {
                binding.tvSetWallpaper.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Called from onResult, onActivityResult and initView. The dialog is posted to the UI thread
     * so callers on other threads can use this method.
     */
    private fun onWallpaperSet() {
        DialogHelper.hideLoading()
        runOnUiThread {
            showSuccessDialog(this)
        }
    }

    private fun showPermissionGuide() {
        permissionDialog =
            GuidePermissionOpenDialog(this).setOnOpenListener {
                requestOverlayPermission(this)
            }
    }

    /**
     * Reached from both the grant and the deny callbacks, so permission is checked again here and
     * the tracked event records the real outcome. On success the guide closes and the controller
     * previews the wallpaper.
     */
    private fun applyWallpaperIfPermitted() {
        if (LoginChecker.hasOverlayPermission(this)) {
            EventTracker3.track("获取悬浮窗权限", "授权成功")
            permissionDialog!!.dismiss()
            wallpaperController.previewWallpaper(wallpaperRecord!!)
        } else {
            EventTracker3.track("获取悬浮窗权限", "授权失败")
        }
    }

    /**
     * If the guide was never built, the controller is called without a permission check. A
     * finishing or destroyed activity skips showing the dialog.
     */
    private fun applyOrShowGuide() {
        if (permissionDialog != null && !LoginChecker.hasOverlayPermission(this)) {
            if (this.isFinishing || this.isDestroyed) return
            permissionDialog?.show()
        } else {
            wallpaperController.previewWallpaper(wallpaperRecord!!)
        }
    }

    private fun requestOverlayPermission(activity: LocalWallpaperActivity) {
        // Below Android M there is no runtime overlay prompt, so the check runs at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionUtils
                .requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        activity.applyWallpaperIfPermitted()
                    }

                    override fun onDenied() {
                        activity.applyWallpaperIfPermitted()
                    }
                })
        } else {
            activity.applyWallpaperIfPermitted()
        }
    }

    /**
     * Video albums need overlay permission first. Other albums are applied directly and mark the
     * intent with isSetting for initView.
     */
    private fun applyWallpaper() {
        if (albumType == videoAlbumType) {
            applyOrShowGuide()
        } else {
            wallpaperController.selectAndApply(wallpaperRecord!!)
            intent.putExtra("isSetting", true)
        }
    }

    /**
     * Both set buttons share applyWallpaper; which one is visible depends on albumType.
     */
    private fun onSecondSetClick(it: View?) {
        applyWallpaper()
    }

    private fun onFirstSetClick(it: View?) {
        applyWallpaper()
    }

    /**
     * A true result ends in the success dialog; a false result is only logged.
     */
    override fun onResult(result: Boolean) {
        if (result) {
            onWallpaperSet()
        } else {
            AppLogger.logError("设置失败")
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val message = " requestCode ----- $requestCode, $resultCode"

        // Without a record there is nothing to report, so the result is ignored.
        wallpaperRecord ?: kotlin.run {
            return
        }
        when (requestCode) {
            // Results for the videoAlbumType request code are left unhandled.
            videoAlbumType -> {

            }

            else -> {
                // RESULT_OK counts as a successful set. Cancel and RESULT_FIRST_USER are logged as
                // cancelled, and other codes are ignored.
                if (resultCode == Activity.RESULT_OK) {
                    onWallpaperSet()
                } else if (resultCode == Activity.RESULT_CANCELED || resultCode == Activity.RESULT_FIRST_USER) {
                    AppLogger.logError("取消设置")
                }
            }
        }
    }


    companion object {
        private fun showSuccessDialog(activity: LocalWallpaperActivity) {
            // Stores a flag showing the user has set a wallpaper at least once.
            Logger.putBoolean("USER_HAD_SET_WALLPAPER_ONCE", true)
            AdAskDialog(
                activity,
                "壁纸设置_成功",
                ""
            ).apply {
                val from: String
                val to: String
                // Record type 2 and every other type get different configure values, including the
                // first argument (2 versus 1).
                if (activity.wallpaperRecord!!.type == 2) {
                    from = "20018"
                    to = "30013"
                } else {
                    from = "20012"
                    to = "30011"
                }
                configure(
                    if (activity.wallpaperRecord!!.type == 2) 2 else 1,
                    "设置完成啦！",
                    "我知道了",
                    from,
                    to
                )
                setOnDismissListener { di -> onDialogDismiss(di) }
                show()
            }
        }

        private fun onDialogDismiss(dialog: DialogInterface) {
        }


        /**
         * Serves as the load-complete listener, so playback resumes once the player reports
         * loading is done.
         */
        private fun playVideoWhenLoaded(playView: VideoPlayView) {
            playView.resumePlayback()
        }
    }

    /**
     * Together with onPause and onResume, keeps the player in step with the screen: started on
     * resume, paused on pause and released on destroy.
     */
    override fun onDestroy() {
        super.onDestroy()
        mVideoPlayView.releasePlayer()
    }

    override fun onPause() {
        super.onPause()
        mVideoPlayView.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        mVideoPlayView.startPlayback()
    }

    /**
     * For video albums the record's type is reset to 1, which sends showSuccessDialog down its
     * non-type-2 branch.
     */
    override fun onPermissionReset() {
        if (albumType == videoAlbumType)
            wallpaperRecord?.type = 1
    }

    override fun getContext(): Activity {
        return this
    }

    /**
     * Album 2 shows the full image and hides the video area. Any other album shows the video area
     * with a small cover image until playback draws. The player is wired and started in both
     * cases.
     */
    fun loadPreview(entity: WallPaperSourceBean.RecordsBean) {
        if (albumType == 2) {
            binding.ivPreview.visibility = View.VISIBLE
            binding.layoutVideo.visibility = View.GONE
            ImageLoader.with(this)
                .load(entity.sourceUrl)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivPreview)
        } else {
            binding.layoutVideo.visibility = View.VISIBLE
            binding.ivPreview.visibility = View.GONE
            binding.ivCover.visibility = View.VISIBLE
            ImageLoader.with(this)
                .load(entity.sourceUrlSmall)
                .placeholder(R.drawable.bg_detail_loading)
                .error(R.drawable.bg_detail_loading)
                .into(binding.ivCover)
        }
        // Keeps the cover and loading views in step with playback. The cover hides once frames
        // render or buffering ends. The loading view shows during buffering or a rotation change,
        // and hides on audio start, buffering end or error.
        mVideoPlayView.setOnVideoStateListener(object : VideoPlayView.VideoStateListener {
            override fun onVideoRendered(position: Int) {
                binding.ivCover.visibility = View.GONE
            }

            override fun onVideoRotationChanged(width: Int) {
                binding.loadingView.visibility = View.VISIBLE
            }

            override fun onBufferingStart(bufferingTimeMs: Int) {
                binding.loadingView.visibility = View.VISIBLE
            }

            override fun onPauseRequested() {
            }

            override fun onBufferingEnd(result: Int) {
                binding.ivCover.visibility = View.GONE
                binding.loadingView.visibility = View.GONE
            }

            override fun onAudioStart(startPositionMs: Int) {
                binding.loadingView.visibility = View.GONE
            }

            override fun onResumeRequested() {
            }

            override fun onError(errCode: Int, errMsg: String) {
                val message = "onError : code = $errCode"
                AppLogger.logError("$errMsg:$errCode")
                binding.loadingView.visibility = View.GONE
            }
        })
        // removeAllViews runs first, so repeated calls leave a single player in the container.
        binding.viewVideoItemVideoParent.run {
            removeAllViews()
            addView(mVideoPlayView)
        }
        val view = mVideoPlayView
        view.setLoadCompleteListener {
            playVideoWhenLoaded(view)
        }
        // Playback starts only after both listeners and the container are set, so their events
        // reach this screen.
        mVideoPlayView.playRecordAt(entity, 0)
    }
}
