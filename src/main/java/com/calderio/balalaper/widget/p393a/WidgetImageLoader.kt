package com.calderio.balalaper.widget.p393a

import com.calderio.balalaper.widget.widgets.data.ImageInfo

/** An image of a widget to load (BitmapLoader loads a list of them into a map from url to bitmap). */
class WidgetImageLoader @JvmOverloads constructor(
    url: String?,
    width: Int,
    height: Int,
    roundPx: Int = 0,
    centerCrop: Boolean = false
) : ImageInfo(url, width, height, roundPx, centerCrop)
