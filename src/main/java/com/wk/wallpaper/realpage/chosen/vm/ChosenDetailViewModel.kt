package com.wk.wallpaper.realpage.chosen.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.AppConfig
import unnamed.RequestBuilder

/**
 * The curated pages' wallpapers from the server, a page at a time: the curated list with the
 * collections it links to ([loadData]) and a collection's wallpapers ([loadWallpapers]). [getPage]
 * is the next page to load (from 1); past the last page that the server counts, the answer is an
 * empty page and no request is sent.
 */
class ChosenDetailViewModel : ViewModel() {

    private val recordList = MutableLiveData<List<WallPaperSourceBean.RecordsBean>?>()
    private val infoList = MutableLiveData<List<WallPaperSourceBean.InfoListItemBean>>()
    private val wallpaperList = MutableLiveData<List<WallPaperSourceBean.RecordsBean>?>()
    private var page = 1
    private var pages = 0

    fun recordListData(): MutableLiveData<List<WallPaperSourceBean.RecordsBean>?> = recordList

    fun infoListData(): MutableLiveData<List<WallPaperSourceBean.InfoListItemBean>> = infoList

    fun getRecordsLiveData() = recordListData()

    fun getExtraRecordsLiveData() = infoListData()

    fun getWallpaperList(): MutableLiveData<List<WallPaperSourceBean.RecordsBean>?> = wallpaperList

    fun getPage(): Int = page

    fun setPage(page: Int) {
        this.page = page
        if (page == 1) pages = 0
    }

    fun currentPage(): Int = page

    fun getPageNumber(): Int = page

    fun setPageNumber(page: Int) = setPage(page)

    /** The next page of the curated list; the collections it links to go to [infoListData]. */
    fun loadData() = load(AppConfig.chosenListUrl(), recordList)

    /** The next page of a collection's wallpapers. */
    fun loadWallpapers(sourceType: Int, page: Int, pageSize: Int, categoryId: Int, sortKey: String, listType: Int) =
        load(AppConfig.chosenDetailUrl(), wallpaperList)

    private fun load(path: String, target: MutableLiveData<List<WallPaperSourceBean.RecordsBean>?>) {
        if (pages in 1 until page) {
            page++
            target.value = emptyList()
            return
        }
        RequestBuilder.lookup(RequestBuilder.buildUrl(path))
            .execute(DetailBeanDecoder(object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(data: WallPaperSourceBean) {
                    pages = data.pages
                    page++
                    data.infoList?.let { infoList.value = it }
                    target.value = data.records ?: emptyList()
                }

                override fun onFailure(code: String?, message: String?) {
                    target.value = null
                }
            }))
    }
}
