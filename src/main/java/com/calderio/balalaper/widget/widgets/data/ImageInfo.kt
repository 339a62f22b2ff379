package com.calderio.balalaper.widget.widgets.data

/**
 * One image that a widget draws: its url (or file), the size to load it at, the corner radius, and
 * whether it is centre-cropped. Two with the same path are the same image.
 */
open class ImageInfo(
    val path: String?,
    val width: Int,
    val height: Int,
    val radius: Int,
    val isCenterCrop: Boolean
) {
    override fun equals(other: Any?): Boolean = other is ImageInfo && other.path == path

    override fun hashCode(): Int = path?.hashCode() ?: 0
}
