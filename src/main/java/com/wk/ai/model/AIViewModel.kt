package com.wk.ai.model

import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.blizzard.tool.network.response.IResponse
import com.wk.ai.model.bean.AiConfigBean
import com.wk.ai.model.bean.AiResultBean
import java.io.File
import unnamed.AppConfig
import unnamed.RequestBuilder

/**
 * The AI creation's server data: the prompt keywords offered, the sizes and styles to choose from,
 * and the picture made from a prompt (text to image) or from a picture of the phone and a prompt
 * (image to image). A failed request leaves the keywords and choices as they were; a failed
 * creation answers null.
 */
class AIViewModel : ViewModel() {

    private val keywordLiveData = MutableLiveData<List<String>>()
    private val configLiveData = MutableLiveData<AiConfigBean>()
    private val resultLiveData = MutableLiveData<AiResultBean?>()

    fun getKeywordLiveData(): LiveData<List<String>> = keywordLiveData

    fun getConfigLiveData(): LiveData<AiConfigBean> = configLiveData

    fun resultLiveData(): LiveData<AiResultBean?> = resultLiveData

    fun loadKeywords() {
        RequestBuilder.lookup(RequestBuilder.buildUrl(AppConfig.aiKeywordsUrl()))
            .execute(object : IResponse<ArrayList<String>> {
                override fun onSuccess(data: ArrayList<String>?) {
                    keywordLiveData.value = data ?: emptyList()
                }

                override fun onFailure(code: String?, msg: String?) {
                }
            })
    }

    fun loadConfig() {
        RequestBuilder.lookup(RequestBuilder.buildUrl(AppConfig.aiConfigUrl()))
            .execute(object : IResponse<AiConfigBean> {
                override fun onSuccess(data: AiConfigBean?) {
                    data?.let { configLiveData.value = it }
                }

                override fun onFailure(code: String?, msg: String?) {
                }
            })
    }

    fun textToImage(text: String, styleType: String, sizeType: String) {
        create(text, styleType, sizeType, null, 0f)
    }

    /** A picture made from the phone's picture at [filePath], changed by the prompt as much as [strength] says. */
    fun imageToImage(text: String, styleType: String, sizeType: String, strength: Float, filePath: String) {
        val image = File(filePath).takeIf { it.isFile }?.readBytes()
        create(text, styleType, sizeType, image?.let { Base64.encodeToString(it, Base64.NO_WRAP) }, strength)
    }

    private fun create(text: String, styleType: String, sizeType: String, image: String?, strength: Float) {
        val request = RequestBuilder.lookup(RequestBuilder.buildUrl(AppConfig.aiCreateUrl()))
            .param("text", text)
            .param("styleType", styleType)
            .param("sizeType", sizeType)
        if (image != null) {
            request.param("image", image).param("strength", strength)
        }
        request.execute(object : IResponse<AiResultBean> {
            override fun onSuccess(data: AiResultBean?) {
                resultLiveData.value = data
            }

            override fun onFailure(code: String?, msg: String?) {
                resultLiveData.value = null
            }
        })
    }
}
