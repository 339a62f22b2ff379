package com.app.balalaper.widget.widgets.shortcut.data

import com.google.gson.annotations.SerializedName

/** One app of a shortcut widget: the app's package, its icon, an optional badge, and the item's size in dp (0: default). */
class Shortcut1Config(
    @SerializedName("package_name") val packageName: String = "",
    @SerializedName("icon") val iconKey: String = "",
    @SerializedName("badge") val badgeKey: String = "",
    @SerializedName("item_width") val itemWidth: Float = 0f,
    @SerializedName("item_height") val itemHeight: Float = 0f
) {
    val hasBadge: Boolean get() = badgeKey.isNotEmpty()
}
