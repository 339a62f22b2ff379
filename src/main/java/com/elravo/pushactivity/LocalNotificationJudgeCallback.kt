/*
 * Handles the result of a request for a list of PushBean items: a non-empty list is logged as
 * JSON, and in every other case only string lookups are made.
 */
package com.elravo.pushactivity

import com.alibaba.fastjson.JSON
import com.blizzard.tool.network.response.IResponse
import java.util.ArrayList
import unnamed.Logger
import unnamed.ObjectUtils
import unnamed.StringDecryptor

class LocalNotificationJudgeCallback : IResponse<ArrayList<PushBean>> {
    override fun onSuccess(data: ArrayList<PushBean>) {
        if (ObjectUtils.isNotEmpty(data)) {
            Logger.log(StringDecryptor.decrypt(""), JSON.toJSONString(data))
            // These lookups are made but their results are not used.
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
        } else {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
        }
    }

    /**
     * The text joining code and message is built and then discarded; a null code appears in it as
     * "null".
     */
    override fun onFailure(code: String?, message: String) {
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")+code+StringDecryptor.decrypt("")+message
    }
}
