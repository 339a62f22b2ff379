package unnamed

/** The week row of the medium calendar widget, from Monday. */
object CalendarResources {
    val weekNames: Array<String> = arrayOf("一", "二", "三", "四", "五", "六", "日")
}
