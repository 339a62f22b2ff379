package com.calderio.balalaper.widget.widgets.p394a.p395a

import com.calderio.balalaper.widget.widgets.data.GalleryItem
import com.google.gson.annotations.SerializedName
import unnamed.ColorParser

/** A gallery widget's config: its pictures (shown in turn, or side by side), frame, colours and caption. */
class GalleryConfig(
    @SerializedName("background_image") val backgroundImage: String? = null,
    @SerializedName("border_image") val borderImage: String? = null,
    @SerializedName("main_image") val mainImage: String? = null,
    @SerializedName("image_urls") val imageUrls: List<String> = emptyList(),
    @SerializedName("items") val items: List<GalleryItem> = emptyList(),
    @SerializedName("interval_seconds") val intervalSeconds: Int = 60,
    @SerializedName("text") val text: String? = null,
    @SerializedName("text_scale") val textScale: Double = 0.0,
    @SerializedName("width_ratio") val widthRatio: Double = 0.0,
    @SerializedName("height_ratio") val heightRatio: Double = 0.0,
    @SerializedName("font_family_path") val fontFamilyPath: String? = null,
    @SerializedName("font_color") private val fontColorName: String? = null,
    @SerializedName("background_color") private val bgColorName: String? = null
) {
    val fontColor: Int get() = ColorParser.parseColor(fontColorName, -0x1)
    val bgColor: Int get() = ColorParser.parseColor(bgColorName, -0x1)
}
