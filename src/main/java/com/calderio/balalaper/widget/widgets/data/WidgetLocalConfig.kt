/*
 * Holds one widget's saved settings, read and written with Gson, and treats two configs as the
 * same widget by id alone; it can also build the JSON preview payload and map a size string to a
 * widget type.
 */
package com.calderio.balalaper.widget.widgets.data

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.calderio.balalaper.widget.provider.WidgetType
import java.io.Serializable

data class WidgetLocalConfig(
    @SerializedName("id")
    val id: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("size")
    val size: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("position")
    val position: String?,
    @SerializedName("service_type")
    val serviceType : Int?,
    val data: HashMap<String, Any>?
) : Serializable {

    companion object {
        const val SIZE_LARGE = "large"
        const val SIZE_SMALL = "small"
        const val SIZE_MEDIUM = "medium"
    }

    /**
     * Two configs are equal when their ids match, whatever their other fields hold, so two configs
     * that both have a null id are also equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return if (other is WidgetLocalConfig) {
            other.id == this.id
        } else{
            false
        }
    }

    /**
     * Matches equals by hashing only id, with 0 when id is null, so configs that are equal always
     * land in the same hash bucket.
     */
    override fun hashCode(): Int {
        return id?.hashCode() ?: 0
    }

    fun toJson() : String{
        return Gson().toJson(this)
    }

    /**
     * Returns an empty string when data is null; otherwise it copies data and adds three keys that
     * overwrite any entries of the same name, e.g. data {widget_size: 2} with size "small" gives
     * widget_size "small".
     */
    fun getPreviewData(): String {
        if(data == null){
            return ""
        }
        val map = mutableMapOf<String, Any>().apply {
            putAll(data)
            this["widget_flutter"] = 1
            // inside apply, size resolves to the map's entry count
            this["widget_size"] = this@WidgetLocalConfig.size ?: ""
            this["widget_name"] = name ?: ""
        }
        return Gson().toJson(map)
    }

    class SizeParser() {
        /**
         * Any string other than these three, including an empty one, falls back to LITTE, the same
         * result as "small".
         */
        fun toWidgetType(size: String): WidgetType {
            return when (size) {
                "small" -> WidgetType.LITTE
                "large" -> WidgetType.LARGE
                "medium" -> WidgetType.MEDIUM
                else -> WidgetType.LITTE
            }
        }
    }

    override fun toString(): String {
        return "WidgetLocalConfig(id=$id, type=$type, size=$size, name=$name, position=$position, serviceType=$serviceType, data=$data)"
    }

}
