/*
 * Shows the result screen of an image-generation flow and lets the user download the picture.
 * Router-injected extras choose the mode: for text-to-image and image-to-image the screen shows a
 * local drawable, asks AIViewModel for a result and draws the returned base64 image through
 * bindResult. For resultType it shows originUrl and swaps in resultUrl five seconds later.
 * Downloading goes through a storage-permission check, then saveResult on a background thread,
 * which writes the image under the external pictures directory and broadcasts a media scan. The
 * shared saved flag decides whether leaving asks for confirmation first.
 */
package com.quavetix.wallpaper.ai

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.syteza.server.ctseligib.a.R
import com.syteza.server.ctseligib.a.databinding.FakeActivityAiresultBinding
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PathUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.base.activity.AbstractActivity
import com.blizzard.tool.base.ext.gone
import com.tools.base.utils.FileDownloadUtil
import com.wk.ai.model.AIViewModel
import com.wk.ai.model.bean.AiResultBean
import com.wk.wallpaper.realpage.dialog.NormalDialog
import java.io.File
import unnamed.CenterCropTransformation
import unnamed.DialogCallback
import unnamed.DialogHelper
import unnamed.EventTracker2
import unnamed.EventTracker3
import unnamed.FeatureFlags
import unnamed.FileProviderUtil
import unnamed.ImageLoader
import unnamed.Logger
import unnamed.PermissionChecker
import unnamed.PermissionHelper2
import unnamed.RoundedCornersTransformation
import unnamed.StatusBarHelper
import unnamed.TaskScheduler

@Route(path = "/fake/aiResultActivity")
class FakeAIResultActivity : AbstractActivity<FakeActivityAiresultBinding>() {

    private val viewModel: AIViewModel by viewModels()
    /**
     * Set only by bindResult when a non-empty image arrives; non-resultType saving returns without
     * doing anything while it is still null.
     */
    private var aiResult: AiResultBean? = null
    /**
     * False until a save succeeds or generation returns no image; while false, onBackPressed shows
     * the leave-confirmation dialog instead of closing.
     */
    private var saved = false
    val textToImageType = 1
    val imageToImageType = 2
    val resultType = 3

    @Autowired
    @JvmField
    var originUrl: String = ""

    @Autowired
    @JvmField
    var resultUrl: String = ""

    /**
     * Filled from the route extras; when no extra is given it stays textToImageType (1), which
     * selects the text-to-image request in initData.
     */
    @Autowired
    @JvmField
    var type: Int = textToImageType

    @Autowired
    @JvmField
    var filePath: String = ""

    @Autowired
    @JvmField
    var text: String = ""

    @Autowired
    @JvmField
    var styleType: String = ""

    @Autowired
    @JvmField
    var sizeType: String = ""

    @Autowired
    @JvmField
    var ratio: Float = 0f

    @Autowired
    @JvmField
    var strength: Float = 0f

    @Autowired
    @JvmField
    var imageRes: Int = 0

    override fun createBinding(inflater: LayoutInflater): FakeActivityAiresultBinding {
        return FakeActivityAiresultBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarHelper.setLightStatusBar(this, false)
        // ratio comes from the extras; with the default 0f the layout gets a ratio of zero.
        binding.ratioLayout.setRatio(ratio)
        // resultType shows an existing result: originUrl is shown first and resultUrl replaces it
        // five seconds later, with no generation request.
        if (type == resultType) {
            ImageLoader.with(this)
                .load(originUrl)
                .placeholder(R.drawable.icon_common_placeholder)
                .transform(CenterCropTransformation.create(RoundedCornersTransformation(10, 3)))
                .into(binding.ivResult)
            EventTracker2.reportEvent("EVENT_AI_CREATE_SUCCESS", 1)
            // reloadResultImage checks isFinishing and isDestroyed itself, because the activity
            // may be gone when the 5000 ms delay ends.
            TaskScheduler.runDelayed({ reloadResultImage(this) }, 5000L)
        } else {
            // The other modes show the local imageRes drawable until the generated image arrives
            // through bindResult.
            ImageLoader.with(this)
                .load(imageRes)
                .transform(CenterCropTransformation.create(RoundedCornersTransformation(10, 3)))
                .into(binding.ivResult)
        }
        bindClickListeners()
        // Any type other than textToImageType, resultType included, is tracked under the
        // image-to-image label.
        EventTracker3.trackPageView("作品详情", if (type == textToImageType) "文生图" else "图生图")
    }

    override fun initData() {
        // Observation starts before the request, so the result emitted by the call below reaches
        // bindResult.
        viewModel.resultLiveData().observe(this) { bindResult(this, it) }
        if (type == imageToImageType) {
            viewModel.imageToImage(text, styleType, sizeType, strength, filePath)
        } else if (type == textToImageType) {
            viewModel.textToImage(text, styleType, sizeType)
        }
        // Counts the times this screen was opened, resultType included; e.g. a stored 4 becomes 5.
        Logger.putInt(
            "COUNT_OF_AI_CREATE",
            Logger.getInt("COUNT_OF_AI_CREATE") + 1
        )
    }

    private fun onAgainClick(view: View) {
        EventTracker3.trackClick(
            "作品详情",
            "再来一张",
            if (type == textToImageType) "文生图" else "图生图"
        )
        // Like the back button, this goes through onBackPressed, so an unsaved result still asks
        // for confirmation first.
        onBackPressed()
    }

    private fun onBackClick(view: View) {
        EventTracker3.trackClick(
            "作品详情",
            "返回",
            if (type == textToImageType) "文生图" else "图生图"
        )
        onBackPressed()
    }

    private fun onDownloadClick(view: View) {
        EventTracker3.trackClick(
            "作品详情",
            "下载",
            if (type == textToImageType) "文生图" else "图生图"
        )
        checkPermissionAndSave()
    }

    /**
     * Three paths: permission granted saves now; a stored denial time sends the user to the
     * settings dialog, because another system prompt is not shown; otherwise the system request
     * runs once.
     */
    private fun checkPermissionAndSave() {
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // 拥有权限
            saveResultAsync()
        } else {
            val lastPermissionRequestTime =
                PermissionHelper2.getDeniedTime(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            if (lastPermissionRequestTime > 0) {
                showStoragePermissionDialog()
            } else {
                EventTracker3.trackStatus("获取存储权限", "触发获取")
                PermissionChecker.requestPermission(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        // Both outcomes record the request, so a later download with the
                        // permission still missing takes the settings-dialog branch.
                        PermissionHelper2.markRequested(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        onStoragePermissionGranted(this@FakeAIResultActivity)
                        EventTracker3.trackStatus("获取存储权限", "授权成功")
                    }

                    override fun onDenied() {
                        PermissionHelper2.markRequested(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        onStoragePermissionDenied(this@FakeAIResultActivity)
                        EventTracker3.trackStatus("获取存储权限", "授权失败")
                    }
                })
            }
        }
    }

    private fun showStoragePermissionDialog() {
        val dialog = NormalDialog(this, "存储权限")
        // The top illustration is added only when both FeatureFlags checks return false.
        if (!FeatureFlags.hasStorageAccess() && !FeatureFlags.hasLegacyStorage()) {
            dialog.setTopImage(R.drawable.bg_dialog_no_permission)
        }
        dialog.setLeftText("重新授权")
        dialog.setTitle("下载作品需要您的存储权限哦")
        dialog.setRightText("取消")
        dialog.setCallback(object : DialogCallback {
            override fun onLeftClick() {
                val intent =
                    IntentUtils.getLaunchAppDetailsSettingsIntent(this@FakeAIResultActivity.packageName)
                // Opens this app's system settings page; the request code 666 is used only here.
                this@FakeAIResultActivity.startActivityForResult(intent, 666)
            }

            override fun onRightClick() {

            }

            override fun onDismiss() {

            }
        })
        dialog.show()
    }

    /**
     * Replaces normal back handling: only after saved is true does the screen close directly;
     * otherwise the user must pick leave in the dialog, which calls finish.
     */
    override fun onBackPressed() {
        if (!saved) {
            showExitDialog()
        } else {
            super.onBackPressed()
        }
    }

    private fun showExitDialog() {
        val dialog = NormalDialog(this, "")
        dialog.setLeftText("取消")
        dialog.setTitle("还有作品未下载，确定离开吗？")
        dialog.setRightText("离开")
        dialog.setCallback(object : DialogCallback {
            override fun onLeftClick() {
                EventTracker3.trackEvent("未保存提示", "取消")
            }

            override fun onRightClick() {
                EventTracker3.trackEvent("未保存提示", "确定")
                finish()
            }

            override fun onDismiss() {

            }
        })
        dialog.show()
    }

    /**
     * 保存结果到本地
     */
    private fun saveResultAsync() {
        // saveResult does file and network work, so it runs off the main thread; its UI steps are
        // posted back through runOnMainThread.
        TaskScheduler.runInBackground {
            saveResult(this)
        }
    }

    private fun bindClickListeners() {
        binding.ivBack.setOnClickListener { onBackClick(it) }
        binding.tvDownload.setOnClickListener { onDownloadClick(it) }
        binding.tvAgain.setOnClickListener { onAgainClick(it) }
    }

    companion object {

        /**
         * Lives in the companion object and gets the activity as a parameter. It writes the
         * activity's private saved and aiResult fields directly.
         */
        private fun bindResult(
            activity: FakeAIResultActivity,
            data: AiResultBean?
        ) {
            // A null emission is ignored and leaves the loading view showing.
            if (data == null) {
                return
            }
            if (TextUtils.isEmpty(data.imageBase64)) {
                ToastUtils.showShort("无合适的结果，换个关键字再试")
                // Setting saved after an empty result lets the user leave without the unsaved-work
                // dialog, since there is nothing to download.
                activity.saved = true
                EventTracker2.reportEvent("EVENT_AI_CREATE_SUCCESS", 0)
            } else {
                activity.aiResult = data
                ImageLoader.with(activity)
                    .load("data:image/*;base64," + data.imageBase64)
                    .placeholder(activity.binding.ivResult.drawable)
                    .disableAnimation()
                    .into(activity.binding.ivResult)
                activity.binding.loadingView.gone()
                EventTracker2.reportEvent("EVENT_AI_CREATE_SUCCESS", 1)
            }
        }

        private fun dismissLoadingDialog() {
            DialogHelper.dismiss()
        }

        private fun showLoadingDialog(activity: FakeAIResultActivity) {
            DialogHelper.show(activity, "正在下载...")
        }

        fun onStoragePermissionDenied(activity: FakeAIResultActivity) {
            activity.showStoragePermissionDialog()
        }

        fun onStoragePermissionGranted(activity: FakeAIResultActivity) {
            activity.saveResultAsync()
        }

        private fun reloadResultImage(activity: FakeAIResultActivity) {
            // Guards the delayed callback from initView against loading into an activity that is
            // closing or destroyed.
            if (!activity.isFinishing && !activity.isDestroyed) {
                ImageLoader.with(activity)
                    .load(activity.resultUrl)
                    .placeholder(activity.binding.ivResult.drawable)
                    .into(activity.binding.ivResult)
                activity.binding.loadingView.gone()
            }
        }

        private fun saveResult(activity: FakeAIResultActivity) {
            // resultType downloads resultUrl from the network; the other types decode the base64
            // held in aiResult.
            if (activity.type == activity.resultType) {
                val path =
                    PathUtils.getExternalPicturesPath() + File.separator + "wallpaper" + File.separator + System.currentTimeMillis() + ".jpg"
                TaskScheduler.runOnMainThread {
                    showLoadingDialog(activity)
                }
                // The callback's file may be null or missing; onFileDownloaded checks for that
                // before marking the result saved.
                FileDownloadUtil.downloadToFile(activity.resultUrl, path) { file ->
                    onFileDownloaded(activity, file)
                }
            } else {
                val aiResult = activity.aiResult ?: return
                val fileName = System.currentTimeMillis().toString() + ".jpg"
                val dir =
                    PathUtils.getExternalPicturesPath() + File.separator + "wallpaper"
                FileProviderUtil.saveBase64Image(aiResult.imageBase64.toString(), fileName, dir)

                // The scan path joins the same dir and fileName that were passed to
                // saveBase64Image.
                activity.scanMediaFile(File("${dir}${File.separator}${fileName}"))

                ToastUtils.showShort("已保存")
                activity.saved = true
            }
        }

        private fun onFileDownloaded(activity: FakeAIResultActivity, file: File?) {
            // The loading dialog is closed on every outcome, before the failure check.
            TaskScheduler.runOnMainThread {
                dismissLoadingDialog()
            }
            // On failure saved stays false, so leaving still asks for confirmation and the user
            // can retry the download.
            if (file == null || !file.exists()) {
                ToastUtils.showShort("保存失败")
                return
            }
            activity.scanMediaFile(file)
            ToastUtils.showShort("已保存")
            activity.saved = true
        }
    }

    /** 扫描单个媒体文件  */
    private fun scanMediaFile(file: File?) {
        // The scan broadcast goes through the application context and asks the system media
        // scanner to index the new file, so it can show up in the gallery.
        val scannerIntent = Intent()
        scannerIntent.action = Intent.ACTION_MEDIA_SCANNER_SCAN_FILE
        scannerIntent.data = Uri.fromFile(file)
        Utils.getApp().sendBroadcast(scannerIntent)
    }
}
