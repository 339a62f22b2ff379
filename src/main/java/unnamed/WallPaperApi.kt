package unnamed

import com.alibaba.fastjson.JSONObject
import com.blizzard.tool.network.response.IResponse
import com.wk.wallpaper.bean.ChosenSummaryBean
import com.wk.wallpaper.bean.HandpickBean
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.bean.WallPaperCountBean
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.bean.WallPaperVipBannerBean

class WallPaperApi {

    fun getCategories(type: Int,
        onSuccess: (List<WallPaperCategoryBean>) -> Unit,
        onError: (String) -> Unit) {
        RequestSender.lookup(AppInfoProvider.buildUrl(AppConfig.categoryUrl()))
            .param(
                StringCipher.values(""),
                type)
            .enqueue(CategoryListCallback(onError, onSuccess))
    }

    fun getWallPaperCount(response: IResponse<WallPaperCountBean>) {
        RequestSender.lookup(
            AppInfoProvider.buildUrl(
                AppConfig.countUrl()
            )
        ).param(
            StringCipher.values(""),
            TimeUtils2.now()
        ).enqueue(response)
    }

    /**
     * 获取精选
     */
    fun getHandpick(type: Int,
        id: String,
        time: Long,
        pageSize: Int,
        response: IResponse<HandpickBean>) {
        val body = JSONObject()
        body[StringCipher.values("")] = type
        body[StringCipher.values("")] = id
        body[StringCipher.values("")] = time
        body[StringCipher.values("")] = pageSize
        // Message texts are still built here, but nothing is printed
        StringCipher.values("")
        StringCipher.values("") + body
        StringCipher.values("")
        StringCipher.values("") + AdstarHelper.signBody(body.toJSONString())
        RequestSender
            .lookup(AppInfoProvider.buildUrl(AppConfig.Endpoints.handpickUrl()))
            .param(
                StringCipher.values(""),
                AdstarHelper.signBody(body.toJSONString()))
            .enqueue(HandpickCallback(response))
    }

    /**
     * 拿到一页数据
     */
    fun getSource(isLimit: Boolean,
        categoryId: String,
        page: Int,
        pageSize: Int,
        type: Int,
        channel: Int,
        responseCallback: IResponse<WallPaperSourceBean>) {
        RequestSender.lookup(AppInfoProvider.buildUrl(AppConfig.sourceUrl()))
            .param(
                StringCipher.values(""),
                isLimit
            )
            .param(
                StringCipher.values(""),
                categoryId
            )
            .param(
                StringCipher.values(""),
                page
            )
            .param(
                StringCipher.values(""),
                channel
            )
            .param(
                StringCipher.values(""),
                pageSize
            )
            .param(
                StringCipher.values(""),
                type
            )
            .enqueue(SourceDecryptCallback(responseCallback))
    }

    fun getChosenSummary(categoryId: String,
        page: Int,
        pageSize: Int,
        type: Int,
        responseCallback: IResponse<ChosenSummaryBean>) {
        RequestSender
            .lookup(AppInfoProvider.buildUrl(AppConfig.Endpoints.chosenUrl()))
            .param(
                StringCipher.values(""),
                false
            )
            .param(
                StringCipher.values(""),
                categoryId
            )
            .param(
                StringCipher.values(""),
                page
            )
            .param(
                StringCipher.values(""),
                20
            )
            .param(
                StringCipher.values(""),
                pageSize
            )
            .param(
                StringCipher.values(""),
                type
            )
            .enqueue(ChosenSummaryCallback(responseCallback))
    }

    fun getSourceByUrl(url: String, response: IResponse<String>) {
        RequestSender
            .lookup(
                AppInfoProvider
                    .buildUrl(AppConfig.Endpoints.sourceByUrlPrefix() + url))
            .enqueue(response)
    }

    fun getSourceWithExtra(isLimit: Boolean,
        categoryId: String,
        page: Int,
        channel: Int,
        type: Int,
        pageSize: Int,
        countryCode: Int,
        responseCallback: IResponse<WallPaperSourceBean>) {
        RequestSender.lookup(AppInfoProvider.buildUrl(AppConfig.sourceUrl()))
            .param(
                StringCipher.values(""),
                isLimit
            )
            .param(
                StringCipher.values(""),
                categoryId
            )
            .param(
                StringCipher.values(""),
                page
            )
            .param(
                StringCipher.values(""),
                countryCode
            )
            .param(
                StringCipher.values(""),
                channel
            )
            .param(
                StringCipher.values(""),
                pageSize
            )
            .enqueue(SourceResultCallback(responseCallback))
    }

    fun getVipBanner(response: IResponse<WallPaperVipBannerBean>) {
        RequestSender.lookup(
            AppInfoProvider.buildUrl(
                AppConfig.Endpoints.vipBannerUrl()
            )
        )
            .enqueue(response)
    }

    fun getUserCount(response: IResponse<WallPaperCountBean>) {
        RequestSender.lookup(AppInfoProvider.buildUrl(AppConfig.userCountUrl()))
            .param(
                StringCipher.values(""),
                TimeUtils2.now()
            )
            .enqueue(response)
    }
}
