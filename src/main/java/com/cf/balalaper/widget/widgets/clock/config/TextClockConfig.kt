package com.cf.balalaper.widget.widgets.clock.config

import com.google.gson.annotations.SerializedName
import unnamed.ColorParser

/** A digital clock widget's config: 12 or 24 hours, colours, font, background and frame images. */
class TextClockConfig(
    @SerializedName("hour_format") val hourFormat: Int = 24,
    @SerializedName("text_color") private val textColorName: String? = null,
    @SerializedName("background_color") private val backgroundColorName: String? = null,
    @SerializedName("font_name") val fontName: String? = null,
    @SerializedName("background_url") val backgroundUrl: String? = null,
    @SerializedName("frame_url") val frameUrl: String? = null
) {
    val textColor: Int get() = ColorParser.parseColor(textColorName, -0x1)
    val backgroundColor: Int get() = ColorParser.parseColor(backgroundColorName, -0x1000000)
}
