package com.calderio.balalaper.widget.widgets.shortcut

import com.app.balalaper.widget.widgets.shortcut.data.Shortcut1Config
import com.google.gson.annotations.SerializedName
import unnamed.ColorParser

/** A shortcut widget's config: its app shortcuts, style, background and frame. */
class ShortcutWidgetData(
    @SerializedName("shortcuts") val shortcuts: List<Shortcut1Config> = emptyList(),
    @SerializedName("style") val style: Int = 1,
    @SerializedName("bg_image") val bgImageKey: String? = null,
    @SerializedName("frame_image") val frameImageKey: String? = null,
    @SerializedName("background_color") private val bgColorName: String? = null
) {
    val bgColor: Int get() = ColorParser.parseColor(bgColorName, -0x1)
}
