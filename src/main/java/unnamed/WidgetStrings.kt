package unnamed

/** The calendar widgets' month and week-day names (week days from Sunday, as Calendar counts them). */
object WidgetStrings {
    val months: Array<String> =
        arrayOf("一月", "二月", "三月", "四月", "五月", "六月", "七月", "八月", "九月", "十月", "十一月", "十二月")
    val weekDays: Array<String> = arrayOf("周日", "周一", "周二", "周三", "周四", "周五", "周六")
}
