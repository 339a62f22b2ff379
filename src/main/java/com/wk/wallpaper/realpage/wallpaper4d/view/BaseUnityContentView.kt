package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.CallSuper
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ZipUtils
import com.google.gson.Gson
import com.tools.base.utils.FileDownloadUtil
import com.xm.interaction.model.Wp3DItemData
import java.io.File
import unnamed.AssetPaths
import unnamed.StringDecryptor
import unnamed.TaskScheduler

abstract class BaseUnityContentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attributeSet, defStyleAttr
) {
    private val viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()
    var assetReady: Boolean = false
    var onPreviewCallback: ((Boolean) -> Unit)? = null
    var unityPlayerView: UnityPlayerView? = null
    var itemData: Wp3DItemData? = null
    var unityConfig: String = ""

    private var tag: String = StringDecryptor.decrypt("")

    var previewState: Boolean = false

    var sceneName: String = ""

    fun setPreviewCallback(callback: (Boolean) -> Unit) {
        this.onPreviewCallback = callback
    }

    open fun setEmojiFile1(file: File) {}

    open fun setEmojiFile2(file: File) {}
    abstract fun setBackgroundFile(file: File)

    abstract fun onAssetReady()

    abstract fun onPause()

    abstract fun onDownloadStart()

    open fun onAssetFailed() {}


    open fun prepareItem(item: Wp3DItemData) {
        this.itemData = item
        this.sceneName = item.composite_data.scene_name

        val baseName = FileUtils.getFileNameNoExtension(item.asset.url)
        val localPath = AssetPaths.getAssetDir(baseName) + File.separator
        item.composite_data.root_path = localPath
        item.composite_data.scene = "$localPath${item.composite_data.scene}"
        item.composite_data.config.openVibration = false
        unityConfig = Gson().toJson(item.composite_data)
        this.itemData?.let { loadFromUrl(it.asset.url) }
    }

    fun loadFromUrl(url: String) {
        TaskScheduler.runInBackground { loadFromUrlAsync(url, this) }
    }

    fun loadFromFile(path: String) {
        TaskScheduler.runInBackground { loadFromPath(path, this) }
    }

    @CallSuper
    open fun setPlayerView(unityPlayerView: UnityPlayerView) {
        this.unityPlayerView = unityPlayerView
    }

    fun getTAG(): String {
        return this.tag
    }

    fun setTAG(tag: String) {
        this.tag = tag
    }

    open fun findCachedViewById(resId: Int): View? {
        return viewCache.getOrPut(resId) { findViewById<View>(resId) ?: return null }
    }

    open fun clearViews() {
        viewCache.clear()
    }

    companion object {
        private fun loadFromUrlAsync(url: String, view: BaseUnityContentView) {
            val baseName = FileUtils.getFileNameNoExtension(url)
            if (!AssetPaths.hasAsset(baseName)) {
                TaskScheduler.runOnMain(Runnable { runDownloadStartCallback(view) })
                val destDir = File(AssetPaths.getAssetDir(baseName))

                if (destDir.exists()) destDir.delete()
                destDir.mkdirs()

                val zipFilePath =
                    destDir.absolutePath + File.separator + baseName + StringDecryptor.decrypt(
                        ""
                    )
                FileDownloadUtil.downloadFileWithoutProgress(
                    url,
                    zipFilePath,
                    ""
                ) { file: File? -> onBackgroundDownloaded(destDir, view, baseName, file) }
            } else {
                view.tag + StringDecryptor.decrypt("") + baseName
                view.assetReady = true
                TaskScheduler.runOnMain(Runnable { runPreviewReadyCallback(view) })
            }
        }

        private fun runDownloadStart(view: BaseUnityContentView) {
            view.onDownloadStart()
        }

        private fun onPreviewDownloaded(
            destDir: File,
            view: BaseUnityContentView,
            baseName: String?,
            apkFile: File?
        ) {
            if (apkFile == null) {
                return
            }
            try {
                if (!entriesStayInside(apkFile.absolutePath, destDir)) {
                    return
                }
                ZipUtils.unzipFile(apkFile.absolutePath, destDir.absolutePath)
                view.assetReady = true
                view.tag + StringDecryptor.decrypt("") + baseName
                TaskScheduler.runOnMain(Runnable { runPreviewReady(view) })
            } catch (e: Exception) {
                e.printStackTrace() // 解压失败
                TaskScheduler.runOnMain(Runnable { view.onAssetFailed() })
            }
        }

        private fun runPreviewReady(view: BaseUnityContentView) {
            view.onAssetReady()
        }

        private fun loadFromPath(path: String, view: BaseUnityContentView) {
            val baseName = FileUtils.getFileNameNoExtension(path)
            if (!AssetPaths.hasAsset(baseName)) {
                TaskScheduler.runOnMain(Runnable { runDownloadStart(view) })
                val destDir = File(AssetPaths.getAssetDir(baseName))

                if (destDir.exists()) destDir.delete()
                destDir.mkdirs()

                val zipFilePath =
                    destDir.absolutePath + File.separator + baseName + StringDecryptor.decrypt(
                        ""
                    )
                FileDownloadUtil.downloadFileWithoutProgress(path, zipFilePath, "") { file ->
                    onPreviewDownloaded(destDir, view, baseName, file)
                }
            } else {
                view.tag + StringDecryptor.decrypt("") + baseName
                view.assetReady = true
                TaskScheduler.runOnMain(Runnable { runPreviewReadyCallback(view) })
            }
        }

        private fun runPreviewReadyCallback(view: BaseUnityContentView) {
            view.onAssetReady()
        }

        private fun runDownloadStartCallback(view: BaseUnityContentView) {
            view.onDownloadStart()
        }

        private fun onBackgroundDownloaded(
            destDir: File,
            view: BaseUnityContentView,
            baseName: String,
            apkFile: File?
        ) {
            if (apkFile == null) {
                return
            }
            try {
                if (!entriesStayInside(apkFile.absolutePath, destDir)) {
                    return
                }
                ZipUtils.unzipFile(apkFile.absolutePath, destDir.absolutePath)
                view.assetReady = true
                view.tag + StringDecryptor.decrypt("") + baseName
                TaskScheduler.runOnMain(Runnable { runAssetReadyCallback(view) })
            } catch (e: Exception) {
                e.printStackTrace()
                TaskScheduler.runOnMain(Runnable { view.onAssetFailed() })
            }
        }

        private fun runAssetReadyCallback(view: BaseUnityContentView) {
            view.onAssetReady()
        }

        private fun entriesStayInside(zipPath: String, destDir: File): Boolean {
            val basePath = destDir.canonicalPath
            val names = ZipUtils.getFilesPath(zipPath) ?: return false
            return names.all { name ->
                val target = File(destDir, name).canonicalPath
                target == basePath || target.startsWith(basePath + File.separator)
            }
        }


    }
}
