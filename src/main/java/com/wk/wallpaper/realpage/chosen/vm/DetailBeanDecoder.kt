/*
 * Adapts a String response into a WallPaperSourceBean response. onSuccess passes the raw string to
 * a disk IO thread, where decodeAndDeliver runs it through EncodeUtils.aDe1 and then fastjson.
 * deliverBean is then posted through TaskScheduler and calls the wrapped response. Failures reach
 * the wrapped response with the same code and msg.
 */
package com.wk.wallpaper.realpage.chosen.vm

import android.annotation.SuppressLint

import androidx.arch.core.executor.ArchTaskExecutor

import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.xiang.yun.encode.EncodeUtils

import unnamed.StringDecryptor
import unnamed.TaskScheduler

/**
 * 将接口返回的加密字符串解密为 WallPaperSourceBean 并回调给 response。
 *
 */
class DetailBeanDecoder(val response: IResponse<WallPaperSourceBean>) :
    IResponse<String> {
    @SuppressLint("RestrictedApi")
    override fun onSuccess(str: String?) {
        // 解密放到磁盘 IO 线程中执行，而非当前线程
        ArchTaskExecutor.getInstance()
            .executeOnDiskIO { decodeAndDeliver(str, response) }
    }

    override fun onFailure(code: String?, msg: String?) {
        StringDecryptor.decrypt("")
        val message = StringDecryptor.decrypt("") + code +
                StringDecryptor.decrypt("") + msg
        response.onFailure(code, msg)
    }

    /**
     * A null string or a null parse result stops here without calling response. In that case the
     * caller gets neither onSuccess nor onFailure.
     */
    private fun decodeAndDeliver(str: String?, response: IResponse<WallPaperSourceBean>) {
        str?.let {
            JSON.parseObject(EncodeUtils.aDe1(it), WallPaperSourceBean::class.java)?.let {
                TaskScheduler.post({ deliverBean(it, response) })
            }
        }
    }

    /**
     * The bean is delivered unchanged, and only from the task posted by decodeAndDeliver.
     */
    private fun deliverBean(bean: WallPaperSourceBean, response: IResponse<WallPaperSourceBean>) {
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt(
            ""
        ) +
                JSON.toJSONString(bean)
        response.onSuccess(bean)
    }
}
