package unnamed

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.xiang.yun.encode.EncodeUtils

class SourceDecryptCallback(private val response: IResponse<WallPaperSourceBean>) :
    IResponse<String?> {

    override fun onFailure(code: String?, msg: String?) {
        response.onFailure(code, msg)
    }

    companion object {

        private fun decodeAndNotify(string: String?, response: IResponse<WallPaperSourceBean>) {
            if (string != null) {
                val sourceBean =
                    JSON.parseObject(EncodeUtils.aDe1(string),
                        WallPaperSourceBean::class.java)
                if (sourceBean != null) {
                    HandlerUtils.postMain(Runnable { notifySuccess(response, sourceBean)})
                    return
                }
            }
            HandlerUtils.postMain(Runnable { response.onFailure(null, "No wallpaper source") })
        }

        private fun notifySuccess(response: IResponse<WallPaperSourceBean>,
            sourceBean: WallPaperSourceBean) {
            response.onSuccess(sourceBean)
        }
    }

    // Decrypt off the main thread, deliver the result on it
    @SuppressLint("RestrictedApi")
    override fun onSuccess(result: String?) {

        ArchTaskExecutor.getInstance()
            .executeOnDiskIO(Runnable { decodeAndNotify(result, response) })
    }
}
