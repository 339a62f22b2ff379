package unnamed

import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.HandpickBean

class HandpickCallback(private val response: IResponse<HandpickBean>) :
    IResponse<HandpickBean?> {

    override fun onFailure(code: String?, msg: String?) {
        response.onFailure(code, msg)
    }

    override fun onSuccess(handpickBean: HandpickBean?) {
        if (handpickBean != null) {
            response.onSuccess(handpickBean)
        } else {
            response.onFailure(null, null)
        }
    }
}
