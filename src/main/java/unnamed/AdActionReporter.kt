package unnamed

import android.app.Application
import android.content.Context
import com.blankj.utilcode.util.TimeUtils
import com.xiang.yun.common.base.services.IModuleSceneAdService
import org.json.JSONArray
import org.json.JSONObject

class AdActionReporter(@JvmField val appContext: Context) : ApiClient(appContext) {

    override fun getBaseUrl(): String {
        val service = ServiceLocator2.getService(
            IModuleSceneAdService::class.java
        )
        return if (service.getNetMode() == 1) {
            "https://indicator.service.example/"
        } else {
            "http://commerce-test.service.example/"
        }
    }

    override fun getModuleName(): String? {
        return null
    }

    fun fetchIndicator(
        rewardVideoLimitCount: Int,
        isBlack: Boolean,
        isWhite: Boolean
    ) {
        val prefs = PrefsStore(
            appContext, "SceneAdExt_SP"
        )
        val body = JSONObject().apply {
            put("indicatorCodeList", JSONArray(arrayOf("32002")))
        }
        val url = ApiConfig.buildUrl(
            getBaseUrl(),
            "publish_indicator_service",
            "/api/indicator/queryIndicator"
        )
        val application: Application = SdkFacade.getApplication()
        SecureJsonArrayRequest.Builder(
            application,
            RequestQueueHolder.getDefaultQueue(application)
        ).url(url).requestData(body).success { jsonArray ->

            "获取指标 = " + jsonArray.toString()
            if (jsonArray != null && jsonArray.length() != 0) {
                val jsonObject = jsonArray.get(0) as JSONObject
                val serverRewardVideoCount = jsonObject.optInt("indicatorValue", -1)
                val localRewardVideoCount = prefs.getInt(
                    AppStartupReporter.getCurrentTimeString()
                )
                val currentRewardVideoCount = localRewardVideoCount.coerceAtLeast(serverRewardVideoCount)
                if (localRewardVideoCount != currentRewardVideoCount) {
                    prefs.putInt(
                        AppStartupReporter.getCurrentTimeString(), currentRewardVideoCount
                    )
                }

                "localRewardVideoCount = $localRewardVideoCount"
                "serverRewardVideoCount = $serverRewardVideoCount"
                "currentRewardVideoCount = $currentRewardVideoCount"
                "rewardVideoLimitCount = $rewardVideoLimitCount"
                "isBlack = $isBlack"
                "isWhite = $isWhite"
            }
        }.fail { volleyError ->

            "获取指标失败 msg = ${volleyError.localizedMessage}"
        }.method(1).build().request()
    }

    /** Asks the server for the user's risk info (see queryRiskInfo). */
    fun reportAction(update: Boolean) = queryRiskInfo(update)

    fun queryRiskInfo(update: Boolean) {
        val prefs = PrefsStore(
            appContext, "SceneAdExt_SP"
        )
        val userQueryLastTime = prefs.getLong("ext_last_query_time")
        if (userQueryLastTime > 0 && TimeUtils.isToday(userQueryLastTime)) {
            //今天内已发起过请求
        } else {
            prefs.putInt(
                AppStartupReporter.getCurrentTimeString(), 0
            )
        }
        val body = JSONObject()
        val url = ApiConfig.buildUrl(
            getBaseUrl(),
            "publish_indicator_service",
            "/api/risk/queryUserRiskInfo"
        )
        SecureJsonRequest.newBuilder(SdkFacade.getApplication()).url(url)
            .requestData(body).success {
                handleRiskInfo(prefs, update, this, it)
            }.fail {

                "获取风险等级和限制策略失败 msg = ${it.localizedMessage}"
            }.method(1).build().request()
        prefs.putLong(
            "ext_last_query_time", System.currentTimeMillis()
        )
    }

    companion object {

        fun handleRiskInfo(
            prefs: PrefsStore,
            update: Boolean,
            adActionReporter: AdActionReporter,
            jsonObject: JSONObject?
        ) {

            "获取风险等级和限制策略 = $jsonObject"
            jsonObject?.let {
                prefs.putString(
                    "ext_user_risk_info", it.toString()
                )
            }
            val rewardVideoLimitCount = jsonObject?.optInt("rewardVideoLimitCount", -1) ?: -1
            val isBlack = jsonObject?.optBoolean("isBlack", false) ?: false
            val isWhite = jsonObject?.optBoolean("isWhite", false) ?: false
            prefs.putInt("ext_reward_video_limit_count", rewardVideoLimitCount)
            prefs.putBoolean("ext_black", isBlack)
            prefs.putBoolean("ext_white", isWhite)
            if (update) {
                adActionReporter.fetchIndicator(rewardVideoLimitCount, isBlack, isWhite)
            }
        }
    }
}
