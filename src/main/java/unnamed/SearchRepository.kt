package unnamed

import android.net.Uri
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean

/**
 * The search's server data: the wallpapers of one type that match a keyword, a page at a time,
 * and the hot keywords.
 */
class SearchRepository {

    /**
     * One page of the matches; [lastSortIds] are the ids of the page before, which the server
     * answers with the page's own. [onSuccess] gets the page; a failure leaves the results as they are.
     */
    fun search(
        keyword: String,
        wallpaperType: Int,
        page: Int,
        pageSize: Int,
        lastSortIds: List<Int>,
        onSuccess: (WallPaperSourceBean) -> Unit
    ) {
        val url = AppConfig.searchUrl() + wallpaperType + "/" + page + "/" + pageSize + "/" + Uri.encode(keyword)
        RequestBuilder.lookup(RequestBuilder.buildUrl(url))
            .param(StringDecryptor.decrypt(""), lastSortIds)
            .execute(object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(data: WallPaperSourceBean?) {
                    data?.let(onSuccess)
                }

                override fun onFailure(code: String?, msg: String?) {
                    AppLogger.log("search failed: $code $msg")
                }
            })
    }

    fun fetchKeywords(onSuccess: (Keywords) -> Unit, onFail: (String?) -> Unit) {
        RequestBuilder.lookup(RequestBuilder.buildUrl(AppConfig.searchKeywordsUrl()))
            .execute(object : IResponse<Keywords> {
                override fun onSuccess(data: Keywords?) = if (data != null) onSuccess(data) else onFail(null)

                override fun onFailure(code: String?, msg: String?) = onFail(msg)
            })
    }

    /** The hot keywords, most searched first. */
    class Keywords {
        var list: List<Keyword> = emptyList()
    }

    class Keyword {
        var name: String = ""
    }
}
