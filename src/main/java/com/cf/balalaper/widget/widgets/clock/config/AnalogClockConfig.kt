package com.cf.balalaper.widget.widgets.clock.config

import com.google.gson.annotations.SerializedName
import unnamed.ColorParser

/** A dial clock widget's config: the dial, hands and overlay images, and an optional tint and background colour. */
class AnalogClockConfig(
    @SerializedName("dial_url") val dialUrl: String? = null,
    @SerializedName("hour_hand_url") val hourHandUrl: String? = null,
    @SerializedName("minute_hand_url") val minuteHandUrl: String? = null,
    @SerializedName("second_hand_url") val secondHandUrl: String? = null,
    @SerializedName("overlay_url") val overlayUrl: String? = null,
    @SerializedName("background_url") val backgroundUrl: String? = null,
    @SerializedName("background_color") val backgroundColorName: String? = null,
    @SerializedName("tint_color") val tintColorName: String? = null
) {
    val backgroundColor: Int get() = ColorParser.parseColor(backgroundColorName)
    val tintColor: Int get() = ColorParser.parseColor(tintColorName)
}
