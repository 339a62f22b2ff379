package com.wk.theme.model.bean

import java.io.Serializable

/**
 * A theme of the store: its wallpaper, preview pictures, the app icons it brings (pinned as
 * shortcuts) and its widgets (each widget's record is its composite_data, as the widget provider
 * stores it).
 */
class ThemeBean : Serializable {
    var id: Int = 0
    var categoryId: Int = 0
    var name: String = ""
    var preview_img: String = ""
    var preview_imgs: List<String> = emptyList()
    var background_wallpaper: BackgroundWallpaperBean? = null
    var icons: List<IconsBean> = emptyList()
    var widgets: List<WidgetsBean> = emptyList()

    class BackgroundWallpaperBean : Serializable {
        var jpg_url: String = ""
    }

    /** An app whose icon the theme changes: the app's name, package and activity, and the icon. */
    class IconsBean : Serializable {
        var name: String = ""
        var package_name: String = ""
        var class_name: String = ""
        var icon_url: String = ""
    }

    class WidgetsBean : Serializable {
        var id: Int = 0
        var name: String = ""
        var size_type: Int = 0
        var client_style_id: String = ""
        var preview_img: String = ""
        var composite_data: String = ""
        var checked = false

        fun setCheck(check: Boolean) {
            checked = check
        }
    }
}
