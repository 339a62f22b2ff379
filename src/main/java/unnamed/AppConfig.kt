package unnamed

import android.content.pm.PackageManager
import com.blankj.utilcode.util.Utils
import java.io.File

/**
 * Where the app's server lives and the urls of its APIs and web pages. The base url is a setting:
 * the system property `wallpaper.server.url`, else the manifest meta-data `com.wp.host.SERVER_URL`.
 * The API getters give paths; [RequestBuilder.buildUrl] / [UrlBuilder.buildUrl] put the base in front.
 */
object AppConfig {

    private const val SERVER_URL_PROPERTY = "wallpaper.server.url"
    private const val SERVER_URL_META_DATA = "com.wp.host.SERVER_URL"

    /** The server's base url without a trailing slash; "" when neither setting is present. */
    fun getBaseUrl(): String {
        var url = System.getProperty(SERVER_URL_PROPERTY)
        if (url.isNullOrEmpty()) {
            val app = Utils.getApp()
            val info = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA)
            url = info.metaData?.getString(SERVER_URL_META_DATA) ?: ""
        }
        return url.trimEnd('/')
    }

    /** A web page of the server: /h5/[path], with [query] when given. */
    @JvmOverloads
    fun getUrl(path: String, query: String? = null): String = getPageUrl(path, query)

    /** The backup copy of a web page: /h5-backup/[path]. */
    fun getBackupUrl(path: String): String = getBaseUrl() + "/h5-backup/" + path.trimStart('/')

    /** The welfare (red-packet) page. */
    fun getDefaultUrl(): String = getPageUrl("welfare", null)

    fun getPageUrl(path: String, query: String?): String {
        val url = getBaseUrl() + "/h5/" + path.trimStart('/')
        return if (query.isNullOrEmpty()) url else "$url?$query"
    }

    fun getHotUrl(): String = "/api/wallpaper/hot"

    fun getLatestUrl(): String = "/api/wallpaper/latest"

    fun getCategoryUrl(): String = "/api/wallpaper/category"

    fun getOperateUrl(): String = "/api/wallpaper/operate"

    fun getOperateJsonUrl(): String = "/api/wallpaper/operate/json"

    fun getOperateWithFlagUrl(): String = "/api/wallpaper/operate/flag"

    fun getOperateDefaultUrl(): String = "/api/wallpaper/operate/default"

    fun getLikeListUrl(): String = "/api/wallpaper/like/list"

    fun getTabListUrl(): String = "/api/tab/list"

    /** The theme store's categories, a category's themes, and one theme with its icons and widgets. */
    fun getThemeCategoryUrl(): String = "/api/theme/category"

    fun getThemeListUrl(): String = "/api/theme/list"

    fun getThemeDetailUrl(): String = "/api/theme/detail"

    fun getConfigUrl(): String = "/api/config"

    fun getRedPacketUrl(): String = "/api/redpacket/info"

    fun getUserInfoUrl(): String = "/api/user/info"

    fun getVipInfoUrl(): String = "/api/vip/info"

    fun getExchangeVipUrl(): String = "/api/vip/exchange"

    fun getProductConfigUrl(): String = "/api/product/config"

    /** Where the log file is written. */
    class LogConfig {
        companion object {
            @JvmField
            val logFile: String = File(Utils.getApp().filesDir, "logs/app.log").absolutePath
        }
    }
}
