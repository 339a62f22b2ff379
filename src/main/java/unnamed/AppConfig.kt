package unnamed

import android.content.SharedPreferences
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

    /** A web page of the server (see getPageUrl). */
    fun buildUrl(path: String, query: String?): String = getPageUrl(path, query)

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

    /** The wallpaper categories of a page type. */
    fun categoryUrl(): String = "/api/wallpaper/categories"

    /** A page of a category's wallpapers. */
    fun sourceUrl(): String = "/api/wallpaper/list"

    /** The free-set count: how many more wallpapers the user may set for free. */
    fun countUrl(): String = "/api/wallpaper/count"

    /** Takes one free set from the count. */
    fun userCountUrl(): String = "/api/wallpaper/count/use"

    /** The curated ("chosen") list and its collections. */
    fun chosenListUrl(): String = "/api/chosen/list"

    /** A page of one curated collection's wallpapers. */
    fun chosenDetailUrl(): String = "/api/chosen/detail"

    /** The curated collections. */
    fun collectionUrl(): String = "/api/chosen/collections"

    /** The banners (posters) of the curated page. */
    fun bannerUrl(): String = "/api/chosen/banner"

    /** Wallpapers matching a keyword: the prefix, then the wallpaper type, the page, its size and the keyword. */
    fun searchUrl(): String = "/api/wallpaper/search/"

    /** The hot search keywords. */
    fun searchKeywordsUrl(): String = "/api/search/keywords"

    /** The app's website. */
    fun getWebsiteUrl(): String = getPageUrl("website", null)

    /** The pay (VIP) web page. */
    fun getPayUrl(path: String, query: String?): String = getPageUrl("pay/" + path.trimStart('/'), query)

    /** The values of the server's app config (MainRepository.refreshConfig keeps them). */
    val settings: SharedPreferences
        get() = Utils.getApp().getSharedPreferences("app_config", 0)

    /** The API of a 4D wallpaper's layers: the path that PreviewRepository builds its request on. */
    val appKey: String
        get() = "/api/wallpaper/layers"

    /** The Unity wallpapers of a style. */
    fun unityListUrl(): String = "/api/unity/list"

    /** The AI creation's prompt keywords, its size and style choices, and a picture made from a prompt. */
    fun aiKeywordsUrl(): String = "/api/ai/keywords"

    fun aiConfigUrl(): String = "/api/ai/config"

    fun aiCreateUrl(): String = "/api/ai/create"

    /** A web page whose url the server's config gives under the key (see MainRepository.refreshConfig). */
    fun getUrlByKey(key: String): String =
        Utils.getApp().getSharedPreferences("app_config", 0).getString(key, null) ?: getPageUrl(key, null)

    @JvmField
    val instance = this

    /** Ads are shown unless the app runs in its restricted (ad-free) mode. */
    @JvmStatic
    fun isAdEnabled(): Boolean = !NetworkUtil.isRestricted()

    fun isEnabled(): Boolean = isAdEnabled()

    object Endpoints {
        @JvmStatic
        fun handpickUrl(): String = "/api/wallpaper/handpick"

        @JvmStatic
        fun chosenUrl(): String = "/api/chosen/summary"

        /** The wallpaper that a key (id, source id or title) names: the prefix, then the key. */
        @JvmStatic
        fun sourceByUrlPrefix(): String = "/api/wallpaper/source/"

        @JvmStatic
        fun vipBannerUrl(): String = "/api/vip/banner"
    }

    /** Where the log file is written. */
    class LogConfig {
        companion object {
            @JvmField
            val logFile: String = File(Utils.getApp().filesDir, "logs/app.log").absolutePath
        }
    }
}
