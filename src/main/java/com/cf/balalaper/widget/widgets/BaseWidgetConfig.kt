package com.cf.balalaper.widget.widgets

import android.graphics.Typeface
import com.blankj.utilcode.util.Utils
import com.google.gson.annotations.SerializedName
import unnamed.ColorParser
import unnamed.FontProvider

/** What every widget config holds: font and colours, background (still or animated frames) and frame images. */
open class BaseWidgetConfig(
    @SerializedName("font_color") private val fontColorName: String? = null,
    @SerializedName("font_name") private val fontName: String? = null,
    @SerializedName("background_image") val backgroundImage: String? = null,
    @SerializedName("border_image") val borderImage: String? = null,
    @SerializedName("bg_gif_images") val bgGifImages: List<String>? = null,
    @SerializedName("background_color") private val bgColorName: String? = null
) {
    val fontColorOrNull: Int? get() = ColorParser.parseColorOrNull(fontColorName)
    val bgColor: Int get() = ColorParser.parseColor(bgColorName, -0x1)
    val font: Typeface get() = FontProvider.INSTANCE.createTypeface(Utils.getApp(), fontName)
}
