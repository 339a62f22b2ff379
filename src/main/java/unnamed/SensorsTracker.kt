package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import kotlin.jvm.JvmStatic
import org.json.JSONObject

/**
 * 神策数据采集工具
 */
object SensorsTracker {
    private var distinctId: String = StringDecoder.decode("")


    /**
     * 上传普通事件
     */
    @JvmStatic
    fun track2(eventName: String, data: JSONObject?) {
        if (data == null) {
            SensorsDataAPI.sharedInstance().track(eventName)
        } else {
            SensorsDataAPI.sharedInstance().track(eventName, data)
        }
    }
    @JvmStatic
    fun getDistinctId(): String? {
        return distinctId
    }

    @JvmStatic
    fun setDistinctId(distinctId: String) {
        this.distinctId = distinctId
    }

    @JvmStatic
    fun trackKeyValues(eventName: String, vararg keyValues: String) {
        val defaultValue = ""
        val list = mutableListOf(*keyValues)
        if (list.size % 2 != 0) {
            list.add(defaultValue)
        }
        try {
            val data = JSONObject()
            var i = 0
            val len = list.size - 1
            val step = 2
            while (i <= len) {
                val key = list[i]
                val value = list[i + 1]
                data.put(key, value)
                i += step
            }
            track2(eventName, data)
        } catch (e: Exception) {
        }
    }

    interface EventNames {
        companion object {
            @JvmField val KEY_1: String = StringDecoder.decode("")
            @JvmField val KEY_2: String = StringDecoder.decode("")
            @JvmField val KEY_3: String = StringDecoder.decode("")
            @JvmField val KEY_4: String = StringDecoder.decode("")
            @JvmField val KEY_5: String = StringDecoder.decode("")
            @JvmField val KEY_6: String = StringDecoder.decode("")
            @JvmField val KEY_7: String = StringDecoder.decode("")
            @JvmField val KEY_8: String = StringDecoder.decode("")
            @JvmField val KEY_9: String = StringDecoder.decode("")
        }
    }
    interface PropertyNames {
        companion object {
            @JvmField val KEY_1: String = StringDecoder.decode("")
            @JvmField val KEY_2: String = StringDecoder.decode("")
            @JvmField val KEY_3: String = StringDecoder.decode("")
            @JvmField val KEY_4: String = StringDecoder.decode("")
            @JvmField val KEY_5: String = StringDecoder.decode("")
        }
    }
    @JvmField val defaultValue: String = StringDecoder.decode("")
}
