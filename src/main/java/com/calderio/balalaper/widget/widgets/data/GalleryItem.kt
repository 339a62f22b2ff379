package com.calderio.balalaper.widget.widgets.data

import com.google.gson.annotations.SerializedName

/** One picture of a gallery widget. */
class GalleryItem(@SerializedName("image_url") val imageUrl: String? = null)
