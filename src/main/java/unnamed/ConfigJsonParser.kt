package unnamed

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/** JSON of the widgets' records and configs (Gson: numbers read into a map come back as Double). */
object ConfigJsonParser {

    private val gson = Gson()

    val instance: ConfigJsonParser
        get() = this

    /** The JSON as a T, or null when it is empty or not a T. */
    fun <T> parse(json: String?, type: Class<T>): T? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson(json, type)
        } catch (e: RuntimeException) {
            null
        }
    }

    fun <T> fromJson(json: String?, type: Class<T>): T? = parse(json, type)

    fun <T> parseObject(json: String?, type: Class<T>): T? = parse(json, type)

    /** A JSON object as a map, or null. */
    fun parseMap(json: String?): Map<String, Any>? {
        if (json.isNullOrEmpty()) return null
        return try {
            gson.fromJson<Map<String, Any>>(json, object : TypeToken<Map<String, Any>>() {}.type)
        } catch (e: RuntimeException) {
            null
        }
    }

    fun parseToMap(json: String?): Map<String, Any>? = parseMap(json)

    fun toJsonString(value: Any?): String? = if (value == null) null else gson.toJson(value)
}
