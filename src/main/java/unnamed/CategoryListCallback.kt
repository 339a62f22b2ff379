package unnamed

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperCategoryBean

class CategoryListCallback(
    private val onErrorCallback: (String) -> Unit,
    private val onSuccessCallback: (List<WallPaperCategoryBean>) -> Unit
) : IResponse<JSONObject> {


    override fun onSuccess(jsonObject: JSONObject) {
        try {
            if (jsonObject.containsKey(StringCipher.values(""))) {
                onSuccessCallback(
                    JSON.parseArray(
                        jsonObject.getJSONArray(
                            StringCipher.values("")).toString(),
                        WallPaperCategoryBean::class.java
                    ))
            } else {
                onErrorCallback(StringCipher.values(""))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            onErrorCallback(e.message ?: e.toString())
        }
    }

    override fun onFailure(code: String?, msg: String?) {

        onErrorCallback(StringCipher.values(""))
    }
}
