/*
 * Loads one page of wallpaper records for a sort key and publishes it through recordsBeans.
 * loadPage calls requestRecords, which picks a URL for the key, checks for a user id and sends the
 * page, order values and user id as parameters. StringResponseParser decodes the raw body with
 * EncodeUtils.aDe1 and parses it with fastjson on the disk IO executor. It then passes the bean
 * back on the main thread, where loadPage updates pages and pageIndex and posts the records or
 * null.
 */
package com.wk.wallpaper.realpage.mine.newmine.vm

import android.annotation.SuppressLint
import androidx.arch.core.executor.ArchTaskExecutor
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.ChosenSummaryBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean
import com.xiang.yun.encode.EncodeUtils
import unnamed.AppConfig
import unnamed.RequestBuilder
import unnamed.StringDecryptor
import unnamed.TaskScheduler
import unnamed.TimeUtils2
import unnamed.UrlBuilder

class MineWallPaperWatchViewModel : ViewModel() {

    /**
     * Starts at 1 and goes up by one on every non-null success, whichever page was requested. For
     * example, after two successful loads it is 3.
     */
    var pageIndex = 1
    /**
     * Holds the page count from the last non-null response, and stays 0 until one arrives.
     */
    var pages = 0
    /**
     * Observers receive null for a null body, for any failure or for an empty first page.
     */
    var recordsBeans = MutableLiveData<List<WallPaperSourceBean.RecordsBean>?>()
    var wallPaperVipBannerData = MutableLiveData<WallPaperVipBannerBean>()
    var chosenSummaryData = MutableLiveData<ChosenSummaryBean?>()
    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading


    /**
     * The last two arguments are passed in swapped order. can goes to the order2 slot and is sent
     * as the second parameter, and can2 goes to the order slot and is sent as the third.
     */
    fun loadPage(sort: String, page: Int, can: Int, can2: Int) {
        requestRecords(sort, page, can2, can, object : IResponse<WallPaperSourceBean> {
            override fun onSuccess(bean: WallPaperSourceBean?) {
                if (bean == null) {
                    recordsBeans.postValue(null)
                } else {
                    pages = bean.pages
                    // The increment happens even when the returned records are empty or null.
                    pageIndex++
                    if (bean.records != null && page == 1 && bean.records.size == 0) {
                        recordsBeans.postValue(null)
                    } else {
                        recordsBeans.postValue(bean.records)
                    }
                }
            }

            override fun onFailure(code: String?, msg: String?) {
                val logLt = StringDecryptor.decrypt("")
                val logCt = StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg
                // pages and pageIndex are left unchanged on failure.
                recordsBeans.postValue(null)
            }
        })
    }


    /**
     * Adapts a raw string callback into a WallPaperSourceBean callback for requestRecords.
     */
    class StringResponseParser(val response: IResponse<WallPaperSourceBean>) : IResponse<String?> {

        @SuppressLint("RestrictedApi")
        override fun onSuccess(body: String?) {
            // Decoding and JSON parsing run off the main thread. The RestrictedApi suppression is
            // needed because ArchTaskExecutor is internal library API.
            ArchTaskExecutor.getInstance().executeOnDiskIO {
                if (body != null) {
                    // The response body is encoded and must be decoded before parsing
                    val bjobj = JSON.parseObject(EncodeUtils.aDe1(body.toString()), WallPaperSourceBean::class.java)

                    // Switches back to the main thread, so loadPage's onSuccess runs there.
                    TaskScheduler.runOnMainThread {
                        response.onSuccess(bjobj)
                    }

                    val tag = StringDecryptor.decrypt("")
                    val message = StringDecryptor.decrypt("") + JSON.toJSONString(bjobj)
                } else {
                    // A null body is still reported as a success with a null bean, which makes
                    // loadPage post null.
                    TaskScheduler.runOnMainThread {
                        response.onSuccess(null)
                    }
                }
            }
        }

        override fun onFailure(code: String?, msg: String?) {
            val logLt = StringDecryptor.decrypt("")
            val logCt = StringDecryptor.decrypt("") + code + StringDecryptor.decrypt("") + msg
            // Failures are forwarded at once on the calling thread, without going through the
            // executor.
            response.onFailure(code, msg)
        }

    }

    /**
     * The URL is chosen by matching nm against three decrypted keys, each mapped through
     * UrlBuilder to an AppConfig address.
     */
    fun requestRecords(nm: String, page: Int, order: Int, order2: Int, response: IResponse<WallPaperSourceBean>) {
        var uuuurl = ""
        when (nm) {
            StringDecryptor.decrypt("") -> {
                uuuurl = UrlBuilder.buildUrl(AppConfig.getHotUrl())
            }
            StringDecryptor.decrypt("") -> {
                uuuurl = UrlBuilder.buildUrl(AppConfig.getLatestUrl())
            }
            StringDecryptor.decrypt("") -> {
                uuuurl = UrlBuilder.buildUrl(AppConfig.getCategoryUrl())
            }
        }
        // When the user id is empty, the method fails before any network call, so loadPage posts
        // null right away.
        if (TimeUtils2.getUserId().isEmpty()) {
            response.onFailure(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
            return
        }
        val xx = StringDecryptor.decrypt("")
        val xz = StringDecryptor.decrypt("") + uuuurl + StringDecryptor.decrypt("") + page + StringDecryptor.decrypt("") + order2 + StringDecryptor.decrypt("") + order + StringDecryptor.decrypt("") + TimeUtils2.getUserId()
        // The parameters are sent in this order: page, order2, order, then the user id, which is
        // read again from TimeUtils2.
        RequestBuilder.lookup(uuuurl)
            .param(StringDecryptor.decrypt(""), page)
            .param(StringDecryptor.decrypt(""), order2)
            .param(StringDecryptor.decrypt(""), order)
            .param(StringDecryptor.decrypt(""), TimeUtils2.getUserId())
            .execute(StringResponseParser(response))
    }
}
