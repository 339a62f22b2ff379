package unnamed

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.network.response.IResponse
import com.tools.base.bean.RedPacketInfoBottom
import com.wp.host.module.main.bean.MainTabBean

/**
 * The main screen's data from the server: the tab list, the app config (kept on the device, one
 * string per key) and the red-packet info.
 */
class MainRepository {

    fun loadTabs(onSuccess: (List<MainTabBean>) -> Unit, onFailure: (String?) -> Unit) {
        ProviderFactory.lookup(RequestBuilder.buildUrl(AppConfig.getTabListUrl()))
            .execute(object : IResponse<ArrayList<MainTabBean>> {
                override fun onSuccess(data: ArrayList<MainTabBean>?) {
                    if (data == null) {
                        onFailure(null)
                    } else {
                        onSuccess(data)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    // no answer from the server ("-1"): no tabs, so the main screen offers its
                    // no-network retry; a failure the server reports is passed on
                    if (code == "-1") onSuccess(emptyList()) else onFailure(message)
                }
            })
    }

    fun refreshConfig() {
        ProviderFactory.lookup(RequestBuilder.buildUrl(AppConfig.getConfigUrl()))
            .execute(object : IResponse<JSONObject> {
                override fun onSuccess(data: JSONObject?) {
                    val editor = Utils.getApp().getSharedPreferences(CONFIG_PREFS, 0).edit()
                    data?.forEach { (key, value) -> editor.putString(key, value?.toString()) }
                    editor.apply()
                }

                override fun onFailure(code: String?, message: String?) {
                }
            })
    }

    fun getRedPackInfo(onSuccess: (RedPacketInfoBottom) -> Unit, onFailure: (String?) -> Unit) {
        ProviderFactory.lookup(RequestBuilder.buildUrl(AppConfig.getRedPacketUrl()))
            .execute(object : IResponse<RedPacketInfoBottom> {
                override fun onSuccess(data: RedPacketInfoBottom?) {
                    if (data == null) {
                        onFailure(null)
                    } else {
                        onSuccess(data)
                    }
                }

                override fun onFailure(code: String?, message: String?) {
                    onFailure(message)
                }
            })
    }

    private companion object {
        const val CONFIG_PREFS = "app_config"
    }
}
