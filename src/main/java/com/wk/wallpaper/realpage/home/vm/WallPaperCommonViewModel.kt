package com.wk.wallpaper.realpage.home.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.WallPaperApi

/**
 * Pages of a category's wallpapers from the server. [page] is the next page to load (from 1); each
 * answer moves it on and goes to the live data (null when the request failed). Past the last page
 * that the server counts, the answer is an empty page and no request is sent.
 */
class WallPaperCommonViewModel : ViewModel() {

    private val wallpaperLiveData = MutableLiveData<List<WallPaperSourceBean.RecordsBean>?>()
    private var page = 1
    private var pages = 0

    fun getWallpaperLiveData(): MutableLiveData<List<WallPaperSourceBean.RecordsBean>?> = wallpaperLiveData

    fun getWallPaperLiveData() = getWallpaperLiveData()

    fun getWallpaperList() = getWallpaperLiveData()

    fun getPage(): Int = page

    fun getPageNumber(): Int = getPage()

    fun setPageNumber(page: Int) = setPage(page)

    fun setPage(page: Int) {
        this.page = page
        if (page == 1) pages = 0
    }

    /** Loads the next page of the category's wallpapers ([offset]: how many the list holds). */
    fun loadWallpapers(categoryId: Int, offset: Int, pageSize: Int, type: Int, keyword: String, mode: Int) {
        if (pages in 1 until page) {
            page++
            wallpaperLiveData.postValue(emptyList())
            return
        }
        WallPaperApi().getSource(mode == 1, categoryId.toString(), page, pageSize, type, offset,
            object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(data: WallPaperSourceBean) {
                    pages = data.pages
                    page++
                    wallpaperLiveData.postValue(data.records ?: emptyList())
                }

                override fun onFailure(code: String?, message: String?) {
                    wallpaperLiveData.postValue(null)
                }
            })
    }

    fun loadWallPapers(categoryId: Int, offset: Int, pageSize: Int, type: Int, keyword: String, mode: Int) =
        loadWallpapers(categoryId, offset, pageSize, type, keyword, mode)

    fun loadWallpaperList(categoryId: Int, offset: Int, pageSize: Int, type: Int, keyword: String, mode: Int) =
        loadWallpapers(categoryId, offset, pageSize, type, keyword, mode)
}
