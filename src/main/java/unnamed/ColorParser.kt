package unnamed

import android.graphics.Color

/** Colours of the widget configs, written "#RRGGBB" or "#AARRGGBB". */
object ColorParser {

    fun parseColorOrNull(color: String?): Int? {
        if (color.isNullOrEmpty()) return null
        return try {
            Color.parseColor(color)
        } catch (e: IllegalArgumentException) {
            null
        }
    }

    fun parseColor(color: String?, defaultColor: Int = 0): Int = parseColorOrNull(color) ?: defaultColor
}
