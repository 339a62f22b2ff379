/*
 * Sends wallpaper operation reports to the server and copies the user's liked wallpapers into the
 * local favorites table through Db. Each send method builds a request from a URL in AppConfig,
 * adds its parameters and runs it with an IResponse callback. The variants that take a time string
 * report failure for an empty one without making a request. syncLikeData fetches pages of liked
 * wallpapers. It continues to the next page from inside the response handling and records the sync
 * time only after a page with no entries.
 */
package com.wk.wallpaper.model

import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import com.braravel.room.Db
import com.braravel.room.data.FavoriteInfo

import unnamed.AppConfig
import unnamed.Logger
import unnamed.ProviderFactory
import unnamed.RequestBuilder
import unnamed.DateTimeUtils
import unnamed.StringDecryptor
import unnamed.TaskScheduler
import unnamed.TimeUtils2

object WallpaperOperateModel {
    /**
     * Has no input guard: the json string is sent even if empty, and the reply reaches response as
     * a JSONObject.
     */
    fun sendOperateJson(id: Long, operate: Int, json: String, response: IResponse<JSONObject>) {
        ProviderFactory
            .lookup(
                RequestBuilder.buildUrl(
                    AppConfig.getOperateJsonUrl()
                )
            )
            .addParam(StringDecryptor.decrypt(""), id)
            .addParam(StringDecryptor.decrypt(""), operate)
            .addParam(StringDecryptor.decrypt(""), json)
            .execute(response)
    }

    /**
     * An empty time fails fast through response, if one is given, with no network call. A null
     * response is replaced by a callback that ignores both outcomes, so the request is still sent
     * and its result is dropped.
     */
    fun sendOperate(
        id: Long,
        operate: Int,
        time: String,
        response: IResponse<Any?>?
    ) {
        if (time.isEmpty()) {
            response?.onFailure(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            return
        }
        ProviderFactory
            .lookup(
                RequestBuilder.buildUrl(
                    AppConfig.getOperateUrl()
                )
            )
            .addParam(StringDecryptor.decrypt(""), id)
            .addParam(StringDecryptor.decrypt(""), operate)
            .addParam(StringDecryptor.decrypt(""), time)
            .execute(
                response ?: object : IResponse<Any?> {
                    override fun onFailure(code: String?, message: String?) {
                    }

                    override fun onSuccess(response: Any?) {
                    }

                }
            )
    }

    /**
     * 同步历史收藏
     */
    fun syncLikeData(page: Int) {
        // 上次同步时间
        val lastSaveTime: Long = Logger.getLong(StringDecryptor.decrypt(""), 0)
        // Days are compared by calendar date, so a sync already finished today skips the request;
        // a stored 0 from a first run falls on another day and proceeds.
        if (!DateTimeUtils.isSameDay(lastSaveTime, System.currentTimeMillis())) {
            val did: String = TimeUtils2.getDeviceId()
            // Without a device id the sync stops and no time is stored, so a later call tries
            // again.
            if (did.isEmpty()) {
                javaClass.simpleName
                StringDecryptor.decrypt("")
                return
            }
            ProviderFactory
                .lookup(
                    RequestBuilder.buildUrl(
                        AppConfig.getLikeListUrl()
                    )
                )
                .addParam(StringDecryptor.decrypt(""), page)
                .addParam(StringDecryptor.decrypt(""), 20)
                .addParam(StringDecryptor.decrypt(""), TimeUtils2.getDeviceId())
                .execute(object : IResponse<JSONObject> {
                    // Failures are ignored and the sync time stays unchanged, so a later call
                    // starts over.
                    override fun onFailure(code: String?, message: String?) {}

                    // Requires all three keys on the page, otherwise it is ignored and the chain
                    // stops without saving the time. Each entry carrying the checked key yields an
                    // id, and a FavoriteInfo is inserted only when Db has no row with that id, so
                    // repeated syncs do not duplicate favorites.
                    private fun applyLikeData(result: JSONObject) {
                        if (result.containsKey(StringDecryptor.decrypt(""))
                            && result.containsKey(StringDecryptor.decrypt(""))
                            && result.containsKey(StringDecryptor.decrypt(""))
                        ) {
                            try {
                                val curPage = result.getIntValue(StringDecryptor.decrypt(""))
                                val likeData = result.getJSONArray(StringDecryptor.decrypt(""))
                                var modified = false
                                var index = 0
                                val length = likeData.size
                                while (index < length) {
                                    val info = likeData.getJSONObject(index)
                                    index++
                                    // 新增
                                    if (info.containsKey(StringDecryptor.decrypt(""))) {
                                        val wid = info.getLong(StringDecryptor.decrypt(""))
                                        // 添加进喜欢列表
                                        val lc = FavoriteInfo()
                                        lc.id = wid
                                        Db.sync2 {
                                            val obj = it.findById(wid)
                                            if (obj == null) {
                                                it.insert(lc)
                                            }
                                        }
                                    }
                                    // Set for every entry, including ones skipped above, so any
                                    // non-empty page requests the next. Example: pages 1 and 2
                                    // hold 20 and 3 entries and page 3 holds none, so three
                                    // requests are made and the time is written after page 3.
                                    modified = true
                                }
                                if (modified) {
                                    val nextPage = curPage + 1
                                    syncLikeData(nextPage)
                                } else {
                                    // 更新最后同步时间
                                    Logger.putLong(
                                        StringDecryptor.decrypt(""),
                                        System.currentTimeMillis()
                                    )
                                }
                            } catch (e: Exception) {
                                // A malformed page is only logged, and the sync time is not
                                // written.
                                e.printStackTrace()
                            }
                        }
                    }

                    override fun onSuccess(result: JSONObject) {
                        TaskScheduler.runInBackground {
                            applyLikeData(result)
                        }
                    }
                })
        }
    }

    /**
     * Same empty-time guard as sendOperate, but response is required and always gets onFailure.
     * nextFlag chooses between two encoded values for an extra parameter added before the others.
     */
    fun sendOperateWithFlag(
        id: Long,
        operate: Int,
        time: String,
        nextFlag: Boolean,
        response: IResponse<JSONObject>
    ) {
        if (time.isEmpty()) {
            response.onFailure(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            return
        }
        ProviderFactory
            .lookup(
                RequestBuilder.buildUrl(
                    AppConfig.getOperateWithFlagUrl()
                )
            )
            .addParam(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(if (nextFlag) "" else "")
            )
            .addParam(StringDecryptor.decrypt(""), id)
            .addParam(StringDecryptor.decrypt(""), operate)
            .addParam(StringDecryptor.decrypt(""), time)
            .execute(response)
    }

    /**
     * Matches sendOperate in parameters, guard and null-callback handling; only the AppConfig
     * endpoint differs.
     */
    fun sendOperateDefault(
        id: Long,
        operate: Int,
        time: String,
        response: IResponse<Any?>?
    ) {
        if (time.isEmpty()) {
            response?.onFailure(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
            return
        }
        ProviderFactory
            .lookup(
                RequestBuilder.buildUrl(
                    AppConfig.getOperateDefaultUrl()
                )
            )
            .addParam(StringDecryptor.decrypt(""), id)
            .addParam(StringDecryptor.decrypt(""), operate)
            .addParam(StringDecryptor.decrypt(""), time)
            .execute(
                response ?: object : IResponse<Any?> {
                    override fun onFailure(code: String?, message: String?) {
                    }

                    override fun onSuccess(response: Any?) {
                    }

                }
            )
    }
}
