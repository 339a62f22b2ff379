package unnamed

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import com.tools.base.utils.FileDownloadUtil
import com.wk.wallpaper.bean.Preview4dData
import com.xiang.yun.encode.EncodeUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * 预览数据仓库。
 * 管理预览数据的获取、缓存（内存 + 磁盘）和图层文件下载。
 */
class PreviewRepository {

    /** 内存缓存：sourceId → Preview4dData */
    private val previewMap = HashMap<String, Preview4dData>()

    /**
     * 从网络获取预览数据
     * @param sourceId 资源 ID
     * @param onSuccess 成功回调，返回解密后的预览数据
     * @param onFailed 失败回调，返回错误信息
     */
    fun fetchPreview(
        sourceId: String,
        fromType: Int,
        from: String,
        isAdd: Boolean,
        authTime: Long,
        onSuccess: (Preview4dData) -> Unit,
        onFailed: (String?) -> Unit
    ) {
        val builder = RequestBuilder.build(AppConfig.appKey)
        val provider = ProviderFactory.lookup(builder)
        provider.fetch(
            StringDecoder.decode(""),
            authTime
        ).enqueue(object : IResponse<String?> {
            override fun onFailure(code: String?, msg: String?) {
                onFailed(StringDecoder.decode(""))
            }

            override fun onSuccess(response: String?) {
                TaskScheduler.post { handleResponse(response, sourceId, onSuccess, onFailed) }
            }
        })
    }

    /**
     * 异步下载预览数据中的所有图层文件到本地磁盘。
     */
    fun downloadLayersAsync(preview: Preview4dData?, onComplete: (Boolean) -> Unit) {
        TaskScheduler.post { downloadLayers(preview, onComplete) }
    }

    /**
     * 获取内存中的预览数据 Map（供外部查询）
     */
    fun getPreviewMap(): HashMap<String, Preview4dData> = previewMap

    /**
     * 按 sourceId 获取内存中的预览数据
     */
    fun getPreview(sourceId: String): Preview4dData? = previewMap[sourceId]

    // ==================== 内部方法 ====================

    private fun handleResponse(
        data: String?,
        sourceId: String,
        onSuccess: (Preview4dData) -> Unit,
        onFailed: (String?) -> Unit
    ) {
        val json = EncodeUtils.aDe1(data)
        if (json.isNullOrEmpty() || StringDecoder.decode("") == json) {
            onFailed(StringDecoder.decode(""))
            return
        }
        val previewData = JSON.parseObject(json, Preview4dData::class.java)
        this.previewMap[sourceId] = previewData
        onSuccess(previewData)
    }

    private fun downloadLayers(preview: Preview4dData?, onComplete: (Boolean) -> Unit) {
        val totalLayers = preview?.layerUrl?.count { !it.isNullOrEmpty() }
        val ref = Ref.IntRef()

        for ((_, url) in preview?.layerUrl?.withIndex()!!) {
            if (url.isNullOrEmpty()) continue
            val fileName = url.substring(url.indexOf(StringDecoder.decode("")) + 1)
            val cacheSubDir = File(cacheDir + File.separator + preview.sourceId)
            if (!cacheSubDir.exists()) cacheSubDir.mkdirs()
            val targetFile = File(cacheSubDir, fileName)

            if (targetFile.exists() && targetFile.length() > 0) {
                synchronized(ref) {
                    ref.element++
                    if (totalLayers != null && ref.element == totalLayers) {
                        onComplete(true)
                    }
                }
            } else {
                FileDownloadUtil.downloadToFile(url, targetFile.absolutePath) { downloadedFile ->
                    downloadedFile?.let {
                        synchronized(ref) {
                            ref.element++
                            if (totalLayers != null && ref.element == totalLayers) {
                                onComplete(true)
                            }
                        }
                    } ?: synchronized(ref) {
                        if (ref.element >= 0) {
                            ref.element = Int.MIN_VALUE
                            onComplete(false)
                        }
                    }
                }
            }
        }
    }

    companion object {
        /** 图层文件缓存根目录 */
        private val cacheDir: String = Utils.getApp().cacheDir.absolutePath + File.separator + StringDecoder.decode("")

        fun getCacheDir2(): String {
            return cacheDir
        }
    }
}
