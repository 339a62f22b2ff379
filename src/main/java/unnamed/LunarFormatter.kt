package unnamed

import java.util.Calendar

/** A solar date's lunar month and day in Chinese, e.g. 正月初一, 闰四月十五, 腊月廿三. */
object LunarFormatter {

    private val monthNames = arrayOf("正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊")
    private val digits = arrayOf("一", "二", "三", "四", "五", "六", "七", "八", "九", "十")

    fun formatLunar(year: Int, month: Int, day: Int): String {
        val date = Calendar.getInstance().apply { set(year, month - 1, day, 12, 0, 0) }.time
        val lunar = LunarConverter.convert(date)
        val leap = if (lunar.isLeapMonth) "闰" else ""
        return leap + monthNames[lunar.month - 1] + "月" + dayName(lunar.day)
    }

    private fun dayName(day: Int): String = when {
        day <= 10 -> "初" + digits[day - 1]
        day < 20 -> "十" + digits[day - 11]
        day == 20 -> "二十"
        day < 30 -> "廿" + digits[day - 21]
        else -> "三十"
    }
}
