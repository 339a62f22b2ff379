package unnamed

import android.icu.util.ChineseCalendar
import java.util.Date

/** A date in the Chinese lunar calendar (the platform's ChineseCalendar). */
object LunarConverter {

    class LunarDate(val month: Int, val day: Int, val isLeapMonth: Boolean)

    fun convert(date: Date): LunarDate {
        val calendar = ChineseCalendar(date)
        return LunarDate(
            calendar.get(ChineseCalendar.MONTH) + 1,
            calendar.get(ChineseCalendar.DAY_OF_MONTH),
            calendar.get(ChineseCalendar.IS_LEAP_MONTH) == 1
        )
    }
}
