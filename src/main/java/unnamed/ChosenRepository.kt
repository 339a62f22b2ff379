package unnamed

import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.bean.HomePosterBean

/**
 * The curated page's server data: its banners and its collections.
 */
class ChosenRepository {

    fun getBanner(type: Int, onSuccess: (List<HomePosterBean>) -> Unit, onError: (String?) -> Unit) {
        RequestBuilder.lookup(RequestBuilder.buildUrl(AppConfig.bannerUrl()))
            .param(StringDecryptor.decrypt(""), type)
            .execute(ListResponse(onSuccess, onError))
    }

    fun getCollection(type: Int, size: Int, onSuccess: (List<CollectionBean>) -> Unit, onError: (String?) -> Unit) {
        RequestBuilder.lookup(RequestBuilder.buildUrl(AppConfig.collectionUrl()))
            .param(StringDecryptor.decrypt(""), type)
            .param(StringDecryptor.decrypt(""), size)
            .execute(object : IResponse<ArrayList<CollectionBean>> {
                override fun onSuccess(data: ArrayList<CollectionBean>?) = onSuccess(data ?: emptyList())

                override fun onFailure(code: String?, msg: String?) = onError(msg)
            })
    }

    private class ListResponse(
        private val onSuccess: (List<HomePosterBean>) -> Unit,
        private val onError: (String?) -> Unit
    ) : IResponse<ArrayList<HomePosterBean>> {
        override fun onSuccess(data: ArrayList<HomePosterBean>?) = onSuccess(data ?: emptyList())

        override fun onFailure(code: String?, msg: String?) = onError(msg)
    }
}
