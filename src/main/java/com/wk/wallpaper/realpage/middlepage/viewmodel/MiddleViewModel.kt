/*
 * Builds paged rows of wallpaper records for a list screen, mixes in banner rows and ad rows, and
 * publishes each batch through items. loadPage is the entry point. While banner is still null it
 * detours through getBanner, whose success and failure callbacks both call loadPage again. Each
 * page of records becomes view type 2 rows, banner rows of view type 4 are inserted, and for
 * non-VIP users with ads enabled, ad rows of view type 3 are added. The page and banner fields
 * persist across calls, so later pages only get banners that earlier pages left unused.
 */
package com.wk.wallpaper.realpage.middlepage.viewmodel

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.blizzard.tool.base.viewmodel.AbstractViewModel
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

import unnamed.AppConfig
import unnamed.BannerLoader
import unnamed.Logger
import unnamed.NetworkUtil
import unnamed.StringDecryptor
import unnamed.WallPaperRepository

class MiddleViewModel : AbstractViewModel() {

    /**
     * Each post holds only the rows built from the latest page, not everything loaded so far.
     */
    var items: MutableLiveData<ArrayList<AdapterData<*>>> = MutableLiveData()
    /**
     * Posted true only when a page comes back with an empty records list.
     */
    var loading: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Last page loaded; requests ask for page + 1.
     */
    private var page: Int = 0
    private val executor = BannerLoader()

    /**
     * Null means banners were never requested. Once set, the list shrinks as banner rows take
     * entries from its front.
     */
    private var banner: ArrayList<com.wk.wallpaper.bean.HomePosterBean>? = null
    private val repository = WallPaperRepository()

    /**
     * Accumulates the records from every successful page.
     */
    var records = ArrayList<RecordsBean>()

    fun getBanner(categoryId: String, type: Int, pageType: Int) {
        // Set before loading so the loadPage call in either callback goes to the request branch
        // instead of fetching banners again.
        this.banner = ArrayList()
        executor.loadBanners(4, {
            banner?.clear()
            banner?.addAll(it)
            loadPage(categoryId, type, pageType)
        }, {
            loadPage(categoryId, type, pageType)
        })
    }

    fun loadPage(categoryId: String, type: Int, pageType: Int) {
        if (banner == null) {
            getBanner(categoryId, type, pageType)
        } else {
            // Requests the next page with a page size of 20.
            repository.requestPage(false, categoryId, page + 1, type, pageType, 20, object : IResponse<WallPaperSourceBean> {
                override fun onSuccess(data: WallPaperSourceBean) {
                    if (data.records != null) {
                        if (data.records.size == 0) {
                            // On an empty page, page jumps to the reported page count.
                            page = data.pages
                            loading.postValue(true)
                        } else if (data.records.size > 0) {
                            page++

                            records.addAll(data.records)
                            // This local list shadows the records field and holds only this page's
                            // records.
                            val records = ArrayList<RecordsBean>()
                            records.addAll(data.records)
                            val append = ArrayList<AdapterData<*>>()
                            for (item in records) {
                                AdapterData<RecordsBean>().apply {
                                    this.data = item
                                    this.viewType = 2
                                    append.add(this)
                                }
                            }

                            // Insert a row of up to two banners at the start and every seventh position
                            var idx = 0
                            records.forEach {
                                // Banner rows go at record positions 0, 7, 14 and so on, each
                                // taking up to two banners. With three banners, position 0 takes
                                // two, position 7 takes the last one, and no banner rows follow.
                                if (banner != null && banner!!.size > 0 &&
                                        (idx == 0 || idx % 7 == 0)) {
                                    AdapterData<List<com.wk.wallpaper.bean.HomePosterBean>>().apply {
                                        val length =
                                                if (banner!!.size >= 2) 2 else banner!!.size
                                        val subL = banner!!.subList(0, length)
                                        this.viewType = 4
                                        this.data = ArrayList<com.wk.wallpaper.bean.HomePosterBean>().apply {
                                            this.addAll(subL)
                                        }
                                        append.add(idx, this)
                                        for (i in 0 until length) {
                                            banner!!.removeAt(0)
                                        }
                                    }
                                }
                                idx++
                            }

                            // Insert an ad at position 2 and every seventh position after it
                            if (!NetworkUtil.isVip() && AppConfig.isAdEnabled()) {
                                val copyList = ArrayList<AdapterData<*>>()
                                copyList.addAll(append)
                                var index = 0
                                val iterator = copyList.iterator()
                                while (iterator.hasNext()) {
                                    iterator.next()
                                    // Ad slots are placed at positions 2, 9, 16 and so on of the
                                    // copy, which already includes the banner rows.
                                    if (index == 2 || index > 2 && index % 7 == 2) {
                                        val adapterData =
                                                AdapterData<Any>().apply {
                                                    this.viewType = 3
                                                    this.adPosition =
                                                            StringDecryptor.decrypt("U1W3Bv+QJvM64eNyKexqCw==")
                                                }
                                        append.add(index, adapterData)
                                    }
                                    index++
                                }
                            }


                            items.postValue(append)
                        }
                    }
                }

                // Failures are ignored and page is unchanged, so the next call asks for the same
                // page.
                override fun onFailure(errorCode: String, errorMsg: String) {}
            })
        }
    }

    /**
     * Loads banners only to log them; the result is not stored in banner.
     */
    fun preInitBanner() {
        executor.loadBanners(4, {
            Logger.log(StringDecryptor.decrypt("/hS+96Llb58m9LZfBS54BrvrwnccVso+BKrt6dORjbk="), JSON.toJSONString(it))
        }, {})
    }
}
