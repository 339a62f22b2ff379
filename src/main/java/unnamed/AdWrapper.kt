/*
 * Wraps an XYAdHandler: most public methods forward to it, and its listener callbacks are passed
 * on to eventBridge when that bridge is an AdListener (onAdError goes to an AdLoadListener
 * instead). When AppStartupReporter.isEnabled() is true, tryShow and tryLoadPush load only if the
 * placement is not whitelisted or shouldSkipLoad returns true; shouldSkipLoad reads a per-day
 * counter and two flags from PrefsStore. For a REWARD_VIDEO instance, onAdRewardVerified registers
 * sensorTracker with the system SensorManager and adds one to today's counter. onValues, whose
 * callback target is this wrapper through SensorTracker.create(context, this), then stores a true
 * flag in prefs. onAdClosed unregisters the tracker and passes that flag to AdEventTracker, and
 * onAdLoaded resets the flag to false, so the expected order is loaded, reward verified, sensor
 * values, closed.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.hardware.SensorManager
import com.xiang.yun.common.base.common.ad.XYAdPath
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.ad.data.HighEcpmPositionConfigBean
import com.xiang.yun.major.adcore.ad.loader.AdLoader
import com.xiang.yun.major.adcore.core.XYAdHandler
import com.xiang.yun.major.adcore.global.AdSourceType
import org.json.JSONException
import org.json.JSONObject

/**
 * 广告包装类
 *
 * 封装广告加载、回调分发等逻辑。
 * 主要包含:
 * - tryShow()        按开关与判定结果加载广告或回调失败
 * - tryLoadPush()    判定同 tryShow()，通过时加载推送缓存
 * - shouldSkipLoad() 根据本地存储的计数与标记返回判定结果
 */
class AdWrapper @JvmOverloads constructor(
    var context: Context?,
    request: XYAdRequest,
    pi: AdConfig2? = null,
    var eventBridge: AdEventBridge? = null
) : AdCallback {

    // 广告位ID
    var placementId: String? = request.getPlacementId()
    // 本地存储
    var prefs: PrefsStore = PrefsStore(this.context, StringDecryptor.decrypt(""))
    // 广告加载器
    var adHandler: XYAdHandler? = null
    // 传感器监听器
    var sensorTracker: SensorTracker = SensorTracker.create(context, this)

    /**
     * Runs after every field initializer above, so prefs and sensorTracker already exist when the
     * handler is built. The listener reads adHandler, eventBridge and prefs when each callback
     * fires, not when it is created.
     */
    init {
        // A callback fired while this constructor is still running sees adHandler as null, so
        // onAdClosed and onAdRewardVerified would take their no-handler branches.
        this.adHandler = XYAdHandler(context, request, pi, object : AdListener2() {
            // 广告展示
            override fun onAdShown() {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                val bridge = eventBridge
                // The is check skips a null bridge and any bridge that is not an AdListener, so
                // such bridges receive none of these events.
                if (bridge is AdListener) bridge.onAdShown()
            }

            // 广告奖励
            override fun onAdRewarded() {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                val bridge = eventBridge
                if (bridge is AdListener) bridge.onAdRewarded()
            }

            // 广告曝光
            override fun onAdExposed() {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                val bridge = eventBridge
                if (bridge is AdListener) bridge.onAdExposed()
            }

            // 广告点击
            override fun onAdClicked() {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                val bridge = eventBridge
                if (bridge is AdListener) bridge.onAdClicked()
            }

            // 广告关闭
            override fun onAdClosed() {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")

                // Local snapshot of adHandler. Sensor cleanup and tracking happen only when
                // reporting is enabled and the current instance is REWARD_VIDEO, but onAdClosed is
                // still forwarded below in every case.
                val handler = adHandler
                if (handler != null) {
                    if (AppStartupReporter.isEnabled()) {
                        val instance = handler.getCurrentAdInstance()
                        if (instance != null && instance.getSourceType() == AdSourceType.REWARD_VIDEO) {
                            val tracker = sensorTracker
                            // 注销传感器监听
                            val sensorManager = tracker.sensorManager
                            // Clearing the field after unregistering means a second close does not
                            // unregister again, and the next onAdRewardVerified fetches the
                            // service afresh.
                            if (sensorManager != null) {
                                sensorManager.unregisterListener(tracker)
                                tracker.sensorManager = null
                            }
                            val dayKey: String = StringDecryptor.decrypt("")
                            // This is the flag onValues sets to true; it stays false if no sensor
                            // reading arrived since onAdLoaded reset it. It becomes the fourth
                            // argument of trackEvent.
                            val flag = prefs.getBoolean(dayKey, false)
                            val closeMessage = StringDecryptor.decrypt("") + flag
                            StringDecryptor.decrypt("")
                            AdEventTracker(context).trackEvent(false, null, false, flag, false, true, null, null)
                        }
                    } else {
                        StringDecryptor.decrypt("")
                        StringDecryptor.decrypt("")
                    }
                } else {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                }
                val bridge = eventBridge
                if (bridge is AdListener) bridge.onAdClosed()
            }

            // 广告加载失败
            override fun onAdFailed(msg: String) {
                val sb: StringBuilder = StringBuilder()
                sb.append(
                    StringDecryptor.decrypt(
                        ""
                    )
                )
                sb.append(msg)
                StringDecryptor.decrypt("")
                val bridge = eventBridge
                if (bridge is AdListener) bridge.onAdFailed(msg)
            }

            // 广告加载成功
            override fun onAdLoaded() {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                val dayKey: String = StringDecryptor.decrypt("")
                // Writes false under the same kind of key that onValues later sets to true, so
                // each newly loaded ad starts with the flag cleared.
                prefs.putBoolean(dayKey, false)
                val bridge = eventBridge
                if (bridge is AdListener) bridge.onAdLoaded()
            }

            // 跳过视频回调
            override fun onSkippedVideo() {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                val bridge = eventBridge
                if (bridge is AdListener) bridge.onSkippedVideo()
            }

            // 奖励验证回调
            override fun onAdRewardVerified() {
                // Whichever branch runs picks the value of str, and it is decrypted once at the
                // end before the event is forwarded.
                var str = "PqoOebDHOyENofzY1df/VQ=="
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                val handler = adHandler
                if (handler != null) {
                    if (AppStartupReporter.isEnabled()) {
                        val instance = handler.getCurrentAdInstance()
                        if (instance != null && instance.getSourceType() == AdSourceType.REWARD_VIDEO) {
                            val tracker = sensorTracker

                            // 注册陀螺仪监听
                            val weak = tracker.contextRef
                            // Registration happens only while the tracker's weakly held context is
                            // still alive, and an existing sensorManager is reused rather than
                            // fetched again.
                            if (weak?.get() != null) {
                                if (tracker.sensorManager == null) {
                                    val trackerContext = tracker.contextRef!!.get()!!
                                    val systemService = trackerContext.getSystemService(StringDecryptor.decrypt(""))
                                    // A missing service throws here, and nothing in this callback
                                    // catches it, so the bridge's onAdRewardVerified is not
                                    // reached in that case.
                                    if (systemService == null) {
                                        throw NullPointerException(StringDecryptor.decrypt(""))
                                    }
                                    tracker.sensorManager = systemService as SensorManager
                                }
                                // Type 4 is Sensor.TYPE_GYROSCOPE, matching the comment above, and
                                // rate 3 is SENSOR_DELAY_NORMAL; the tracker itself is the
                                // SensorEventListener.
                                val sensor = tracker.sensorManager?.getDefaultSensor(4)
                                tracker.sensorManager?.registerListener(tracker, sensor, 3)
                            }
                            // The !! throws if the wrapper's context is null, even when the
                            // tracker's own context was still alive.
                            AdActionReporter(this@AdWrapper.context!!).reportAction(false)
                            // This local store shadows the prefs field and is opened under its own
                            // name; the daily counter lives there.
                            val prefs = PrefsStore(this@AdWrapper.context, StringDecryptor.decrypt(""))
                            val currentTimeString = AppStartupReporter.getCurrentTimeString()

                            // 今日计数加一
                            val n = prefs.getInt(currentTimeString)
                            val currentTimeString2 = AppStartupReporter.getCurrentTimeString()
                            prefs.putInt(currentTimeString2, n + 1)
                            val countMessage = StringDecryptor.decrypt("") + (n + 1)
                        } else {
                            StringDecryptor.decrypt("")
                            str = "73klr3eyeOEs2xgS7urTsZi2MNVsVo8TG64JdGZ0WK3u+b+vgq6ROZru69UTRHu0"
                        }
                    } else {
                        StringDecryptor.decrypt("")
                        str = "wl6sCz1RJCysSr7BG6Fy2dhxXrOziC61lwyfZbDw4l8="
                    }
                } else {
                    StringDecryptor.decrypt("")
                    str = "9GorKs5JzEzGLkuPlGVUP2CBlqM/SzQKr+bkVuJqYqg="
                }
                StringDecryptor.decrypt(str)
                val bridge = eventBridge
                if (bridge is AdListener) bridge.onAdRewardVerified()
            }

            // 视频播放完成
            override fun onAdVideoFinished() {
                StringDecryptor.decrypt("")
                StringDecryptor.decrypt("")
                val bridge = eventBridge
                if (bridge is AdListener) bridge.onAdVideoFinished()
            }

            // 广告播放错误
            override fun onAdError(error: AdError2?) {
                // A null error is still passed to the bridge below; only the message building is
                // skipped.
                if (error != null) {
                    val sb: StringBuilder = StringBuilder()
                    sb.append(
                        StringDecryptor.decrypt(
                            ""
                        )
                    )
                    sb.append(error.getMessage())
                    StringDecryptor.decrypt("")
                } else {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                }
                val bridge = eventBridge
                // Only AdLoadListener bridges get onAdError; a bridge that is only an AdListener
                // does not see load or play errors.
                if (bridge is AdLoadListener) bridge.onAdError(error)
            }
        })
    }

    // ────────────────── 广告加载器委托方法 ──────────────────

    /** 检查是否有可用缓存 */
    fun hasCachedAd(): Boolean = adHandler?.hasCachedAd() ?: false

    /** 释放广告资源 */
    fun release() {
        adHandler?.release()
    }

    /** 设置广告场景 */
    fun setScene(scene: String) {
        adHandler?.setScene(scene)
    }

    /** 获取广告位配置 */
    fun getSlotConfig(): AdConfig2? = adHandler?.getSlotConfig()

    /** 判断是否可展示视频 */
    fun canShowVideo(): Boolean = adHandler?.canShowVideo() ?: false

    /** 判断是否是激励广告 */
    fun isRewardedAd(): Boolean = adHandler?.isRewardedAd() ?: false

    /** 获取广告优先级 */
    fun getPriority(): Int = adHandler?.getPriority() ?: 0

    /** 获取广告网络名称 */
    fun getAdSourceName(): String? = adHandler?.getAdSourceName()

    /** 获取广告位ID */
    fun getAdUnitId(): String? = adHandler?.getAdUnitId()

    // ────────────────── 加载相关 ──────────────────

    /**
     * 加载广告
     *
     * 开关关闭时直接加载；否则当广告位命中 isInWhitelist 且 shouldSkipLoad 为 false 时，
     * 回调 onAdFailed 并上报请求信息(仅在设置了 eventBridge 时)，其余情况直接加载。
     */
    fun tryShow() {
        val handler = this.adHandler
        // Returns without any callback when there is no context or handler, so the caller gets no
        // failure signal.
        if (this.context == null || handler == null) return

        // With reporting disabled, the ad loads directly and prefs are not read at all.
        if (!AppStartupReporter.isEnabled()) {
            handler.load()
            return
        }

        // Computed before the whitelist test. A true result lets the load go ahead, and false
        // blocks it for whitelisted placements.
        val skipLoad = shouldSkipLoad()
        val whitelistMessage = StringDecryptor.decrypt("") + AppStartupReporter.isInWhitelist(this.placementId)
        StringDecryptor.decrypt("")
        val skipMessage = StringDecryptor.decrypt("") + skipLoad
        StringDecryptor.decrypt("")
        val placementMessage = StringDecryptor.decrypt("") + this.placementId
        StringDecryptor.decrypt("")

        // Example: whitelisted placement, limit 5, today's count 5, both flags false gives
        // shouldSkipLoad false, so a failure is reported instead of loading. With a count of 3 the
        // result is true and the ad loads. A placement that is not whitelisted always loads.
        if (AppStartupReporter.isInWhitelist(this.placementId) && !skipLoad) {
            val bridge = this.eventBridge
            // If the bridge is not an AdListener, this branch neither loads, reports a failure nor
            // logs anything.
            if (bridge is AdListener) {
                bridge.onAdFailed(StringDecryptor.decrypt(""))
                logRequestInfo()
            }
        } else {
            handler.load()
        }
    }

    /** 获取请求ID */
    fun getRequestId(): String? = adHandler?.getRequestId()

    /** 判断是否正在加载 */
    fun isLoading(): Boolean = adHandler?.isLoading() ?: false

    /** 获取广告来源ID */
    fun getAdSourceId(): String? = adHandler?.getAdSourceId()

    /** 判断广告是否已过期 */
    fun isExpired(): Boolean = adHandler?.isExpired() ?: false

    // ────────────────── 参数设置 ──────────────────

    /** 设置额外参数 */
    fun setExtra(extra: String) {
        adHandler?.setExtra(extra)
    }

    /** 获取广告请求对象 */
    fun getAdInfo(): AdRequest? = adHandler?.getAdInfo()

    /** 上报广告请求 */
    fun reportGet() {
        adHandler?.trackMGet()
    }

    /** 上报广告准备 */
    fun reportPrepare() {
        adHandler?.trackMPrepare()
    }

    /** 获取广告标题 */
    fun getTitle(): String? = adHandler?.getTitle()

    /** 判断是否是视频广告 */
    fun isVideoAd(): Boolean = adHandler?.isVideoAd() ?: false

    /** 获取广告网络 */
    fun getAdNetwork(): String? = adHandler?.getAdNetwork()

    /** 判断广告是否可下载 */
    fun isDownloadable(): Boolean = adHandler?.isDownloadable() ?: false

    /** 重置广告状态 */
    fun resetAdState() {
        adHandler?.resetAdState()
    }

    /** 获取额外参数值 */
    fun getExtraValue(key: String): String? = adHandler?.getExtraValue(key)

    /** 暂停广告 */
    fun pauseAd() {
        adHandler?.pauseAd()
    }

    /** 刷新广告 */
    fun refreshAd() {
        adHandler?.refreshAd()
    }

    /** 销毁广告 */
    fun destroyAd() {
        adHandler?.destroyAd()
    }

    /** 获取广告实例 */
    fun getAdInstance(): AdInstance? {
        val handler = this.adHandler
        // getAdLoader is called twice, once to test for null and once to use its result.
        if (handler == null || handler.getAdLoader() == null) return null
        return handler.getAdLoader().getAdInstance()
    }

    /** 获取参数字符串 */
    fun getParamValue(key: String): String? = adHandler?.getParamValue(key)

    /** 获取 ECPM 值 */
    fun getEcpm(): Double? {
        val handler = this.adHandler
        // With no handler the result is 0.0 rather than null; null comes back only when the
        // handler returns it.
        if (handler != null) return handler.getEcpm()
        return 0.0
    }

    /** 带方向的展示广告 */
    fun showWithOrientation(context: Activity, type: Int) {
        adHandler?.showWithOrientation(context, type)
    }

    /** 获取场景 */
    fun getScene(): String? = adHandler?.getScene()

    /** 获取整数参数 */
    fun getIntParam(key: String): Int = adHandler?.getIntParam(key) ?: 0

    /** 设置广告加载器 */
    fun setAdLoader(loader: AdLoader) {
        adHandler?.setAdLoader(loader)
    }

    /** 获取广告加载器 */
    fun getAdLoader(): AdLoader? = adHandler?.getAdLoader()

    /** 展示广告(默认方向) */
    fun show(context: Activity) {
        // Passes -1 as the orientation type.
        showWithOrientation(context, -1)
    }

    /** 判断广告是否已关闭 */
    fun isClosed(): Boolean = adHandler?.isClosed() ?: false

    /** 设置广告路径 */
    fun setAdPath(path: XYAdPath) {
        adHandler?.setAdPath(path)
    }

    /** 判断广告是否可点击 */
    fun isClickable(): Boolean = adHandler?.isClickable() ?: false

    /** 判断广告是否已预加载 */
    fun isPreloaded(): Boolean = adHandler?.isPreloaded() ?: false

    /** 获取广告类型 */
    fun getAdType(): Int = adHandler?.getAdType() ?: 0

    /** 上报高 eCPM 信息 */
    fun reportHighEcpm(
        config: HighEcpmPositionConfigBean.HighEcpmPositionConfigItem,
        price: Long,
        ecpm: Long
    ) {
        adHandler?.reportHighEcpm(config, price, ecpm)
    }

    // ────────────────── 传感器回调 ──────────────────

    /**
     * 传感器触发回调，写入当日标记
     */
    override fun onValues(i: Int, x: Int, y: Int) {
        val str: String = StringDecryptor.decrypt("")
        // The formatted text is discarded, and i, x and y are not stored. The only lasting effect
        // of this callback is the true flag written below.
        String.format(str, *arrayOf<Any>(Integer.valueOf(i), Integer.valueOf(x), Integer.valueOf(y)))
        StringDecryptor.decrypt("")
        this.prefs.putBoolean(StringDecryptor.decrypt(""), true)
    }

    // ────────────────── 其他委托 ──────────────────

    /** 设置自定义数据 */
    fun setCustomData(data: String) {
        adHandler?.setCustomData(data)
    }

    /** 判断广告是否可用 */
    fun isAdAvailable(): Boolean = adHandler?.isAdAvailable() ?: true

    // ────────────────── 内部判定 ──────────────────

    /**
     * 上报请求信息
     *
     * 读取存储的配置与今日计数，组装后发送事件
     */
    fun logRequestInfo() {
        try {
            val prefs = PrefsStore(this.context, StringDecryptor.decrypt(""))
            // The stored id must be a JSON object string; malformed text throws JSONException,
            // which the catch below turns into a stack trace with no event sent.
            val singleValue = AppStartupReporter.getStoredId(this.context)
            val jsonObject = JSONObject(singleValue)
            // opt* calls fall back to "", 0 or false when a key is absent or has the wrong type,
            // so a partial object still produces a full report.
            val pkgName = jsonObject.optString(StringDecryptor.decrypt(""), "")
            val appMarket = jsonObject.optString(StringDecryptor.decrypt(""), "")
            val appIconRes = jsonObject.optInt(StringDecryptor.decrypt(""), 0)
            val appFlag = jsonObject.optBoolean(StringDecryptor.decrypt(""), false)
            val adFlag = jsonObject.optBoolean(StringDecryptor.decrypt(""), false)
            val adType = jsonObject.optInt(StringDecryptor.decrypt(""), 0)
            // Reads the same per-day counter that onAdRewardVerified increments.
            val todayCount = prefs.getInt(AppStartupReporter.getCurrentTimeString())

            val info = JSONObject().apply {
                put(StringDecryptor.decrypt(""), pkgName)
                put(StringDecryptor.decrypt(""), appMarket)
                put(StringDecryptor.decrypt(""), appIconRes)
                put(StringDecryptor.decrypt(""), appFlag)
                put(StringDecryptor.decrypt(""), adFlag)
                put(StringDecryptor.decrypt(""), adType)
                put(StringDecryptor.decrypt(""), todayCount)
            }

            // Only JSONException is caught, so any other exception from sending propagates to
            // tryShow or tryLoadPush after the failure callback has already run.
            SdkFacade.sendEventWithData(StringDecryptor.decrypt(""), info)
            StringDecryptor.decrypt("")
            val reportMessage = StringDecryptor.decrypt("") + info
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * 根据本地存储返回判定结果
     *
     * 第一个标记为 true 时返回 false；
     * 否则第二个标记为 true、上限不大于 0 或今日计数小于上限时返回 true，其余返回 false。
     */
    fun shouldSkipLoad(): Boolean {
        // Checks run in a fixed order and the first match wins. The first flag forces false even
        // when today's count is under the limit, and the second flag forces true even when the
        // limit is reached.
        val prefs = PrefsStore(this.context, StringDecryptor.decrypt(""))
        val maxShowCount = prefs.getInt(StringDecryptor.decrypt(""))
        val todayCount = prefs.getInt(AppStartupReporter.getCurrentTimeString())
        // Both flags come from getFlag, while the limit and count come from getInt on the same
        // store.
        val isEnableSkip = prefs.getFlag(StringDecryptor.decrypt(""))
        val hasLoadLimit = prefs.getFlag(StringDecryptor.decrypt(""))

        if (isEnableSkip) {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            return false
        }
        if (hasLoadLimit) {
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("")
            return true
        }
        StringDecryptor.decrypt("")
        // A limit of zero or less counts as no limit. For example, a limit of 0 with a count of 10
        // still returns true.
        if (maxShowCount <= 0) {
            StringDecryptor.decrypt("")
            return true
        }
        // Example: limit 3 and count 2 return true; count 3 or more falls through to false.
        if (todayCount < maxShowCount) {
            StringDecryptor.decrypt("")
            return true
        }
        StringDecryptor.decrypt("")
        return false
    }

    /** 判断是否已准备就绪 */
    fun isReady(): Boolean = adHandler?.isReady() ?: false

    /**
     * 加载推送缓存
     *
     * 判定同 tryShow()，通过时调用 loadPushCacheSafe()
     */
    fun tryLoadPush() {
        // Same gate as tryShow, but the whitelist lookup is done once and reused, and loading goes
        // through loadPushCacheSafe.
        val handler = this.adHandler
        if (this.context == null || handler == null) return

        if (!AppStartupReporter.isEnabled()) {
            handler.loadPushCacheSafe()
            return
        }

        val skipLoad = shouldSkipLoad()
        val inWhitelist = AppStartupReporter.isInWhitelist(this.placementId)
        val whitelistMessage = StringDecryptor.decrypt("") + inWhitelist
        StringDecryptor.decrypt("")
        val skipMessage = StringDecryptor.decrypt("") + skipLoad
        StringDecryptor.decrypt("")
        val placementMessage = StringDecryptor.decrypt("") + this.placementId
        StringDecryptor.decrypt("")

        // Matches tryShow: when the gate blocks, the push cache is not loaded. An AdListener
        // bridge is told of the failure and request info is logged; any other bridge gets nothing.
        if (inWhitelist && !skipLoad) {
            val bridge = this.eventBridge
            if (bridge is AdListener) {
                bridge.onAdFailed(StringDecryptor.decrypt(""))
                logRequestInfo()
            }
        } else {
            handler.loadPushCacheSafe()
        }
    }
}
