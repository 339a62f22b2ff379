package com.wk.theme.model.bean

/** A category of the theme store, a label of the theme tab. */
class ThemeCategoryBean : java.io.Serializable {
    var categoryId: Int = 0
    var name: String = ""
    var checked = false

    fun setCheck(check: Boolean) {
        checked = check
    }
}
