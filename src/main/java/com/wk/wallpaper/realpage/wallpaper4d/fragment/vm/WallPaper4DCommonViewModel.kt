package com.wk.wallpaper.realpage.wallpaper4d.fragment.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import unnamed.WallPaperApi

/**
 * Pages of a 4D list's wallpapers from the server. Each load asks for the next page (from 1) and
 * posts its wallpapers (null when the request failed); past the last page that the server counts,
 * the answer is an empty page and no request is sent. The mode (1: append) is the page's.
 */
class WallPaper4DCommonViewModel : ViewModel() {

    private val data = MutableLiveData<List<WallPaperSourceBean.RecordsBean>?>()
    private val vipBanner = MutableLiveData<WallPaperVipBannerBean>()
    private var mode = 1
    private var nextPage = 1
    private var pages = 0

    fun dataLiveData(): MutableLiveData<List<WallPaperSourceBean.RecordsBean>?> = data

    fun vipBannerLiveData(): MutableLiveData<WallPaperVipBannerBean> = vipBanner

    fun currentMode(): Int = mode

    fun setMode(mode: Int) {
        this.mode = mode
    }

    /** Loads the next page of the tab's 4D wallpapers ([requestMode] 1: the user has refreshed before). */
    fun loadData(page: Int, mode: Int, pageSize: Int, tabId: Int, source: String, requestMode: Int) {
        if (pages in 1 until nextPage) {
            data.postValue(emptyList())
            return
        }
        WallPaperApi().getSource(requestMode == 1, tabId.toString(), nextPage, pageSize, 10, mode,
            object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(answer: WallPaperSourceBean) {
                    pages = answer.pages
                    nextPage++
                    data.postValue(answer.records ?: emptyList())
                }

                override fun onFailure(code: String?, message: String?) {
                    data.postValue(null)
                }
            })
    }

    fun loadVipBanner() {
        WallPaperApi().getVipBanner(object : IResponse<WallPaperVipBannerBean> {
            override fun onSuccess(answer: WallPaperVipBannerBean) {
                vipBanner.postValue(answer)
            }

            override fun onFailure(code: String?, message: String?) {
                vipBanner.postValue(null)
            }
        })
    }
}
