/*
 * Loads the detail of a 4D wallpaper preview and publishes it once its layers are downloaded.
 * requestDetail tries three sources in order: a bundled JSON record parsed from a decrypted string
 * (only when the tag matches, local mode is on and the cache file exists), then the repository's
 * cached preview for the tag, then a network fetch shown behind a loading dialog. Each source that
 * yields data hands it to download4dWallpaper.
 */
package com.wk.wallpaper.realpage.wallpaper4d.vm

import androidx.lifecycle.MutableLiveData

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.Utils
import com.blizzard.tool.base.viewmodel.AbstractViewModel
import com.wk.wallpaper.bean.Preview4dData

import java.io.File

import unnamed.DialogHelper
import unnamed.NetworkUtil
import unnamed.PreviewRepository
import unnamed.StringDecryptor

class Preview4dViewModel : AbstractViewModel() {
    private val repository = PreviewRepository()

    /**
     * Observers receive a preview only after its layers finish downloading; postValue lets that
     * callback run off the main thread.
     */
    val detailLiveData = MutableLiveData<Preview4dData>()

    fun requestDetail(
        tag: String,
        categoryResId: Int,
        cardSource: String,
        isDelayTime: Boolean,
        delayTime: Long
    ) {

        val file = File(
            PreviewRepository.getCacheDir2() + StringDecryptor.decrypt("")
        )
        // All three conditions must hold for the local shortcut; otherwise control falls through
        // to the repository cache.
        if (tag == StringDecryptor.decrypt("") && NetworkUtil.isLocalMode
            && file.exists()
        ) {
            val previewVideo =
                JSON.parseObject(
                    StringDecryptor.decrypt(""),
                    Preview4dData::class.java
                )

            download4dWallpaper(previewVideo)
            return
        }
        // A non-null cached entry skips both the dialog and the network request.
        val cachedDetail = repository.getPreview(tag)
        cachedDetail?.let {
            download4dWallpaper(cachedDetail)
            return
        }
        // The dialog uses the application context; of the two callbacks below, the first receives
        // the fetched data and the second only dismisses the dialog.
        DialogHelper.showLoading(Utils.getApp())
        repository.fetchPreview(
            tag,
            categoryResId,
            cardSource,
            isDelayTime,
            delayTime,
            {
                download4dWallpaper(it!!)
            },
            {
                DialogHelper.dismissLoading()
            })

    }

    fun download4dWallpaper(previewVideo: Preview4dData) {

        // builds the log tag and message; nothing is printed
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("") +
                JSON.toJSONString(previewVideo)

        // Publishing waits for this callback, so observers are notified only after the layer
        // download completes.
        repository.downloadLayersAsync(previewVideo) {

            detailLiveData.postValue(previewVideo)
        }
    }
}
