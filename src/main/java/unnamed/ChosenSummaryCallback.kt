package unnamed

import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.ChosenSummaryBean
import com.xiang.yun.encode.EncodeUtils
import java.net.URLDecoder

class ChosenSummaryCallback(private val response: IResponse<ChosenSummaryBean>) :
    IResponse<String?> {

    override fun onSuccess(result: String?) {
        if (result != null) {
            try {
                val summaryBean = JSON.parseObject(
                    URLDecoder.decode(EncodeUtils.decryptByPublic(result.toString())),
                    ChosenSummaryBean::class.java
                )
                if (summaryBean != null) {
                    response.onSuccess(summaryBean)
                }
            } catch (e: Exception) {
                StringCipher.values("") + e.message
                response.onFailure(null, e.message)
            }
        }
    }

    override fun onFailure(code: String?, msg: String?) {
        response.onFailure(code, msg)
    }
}
