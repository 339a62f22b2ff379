package unnamed

import com.wk.wallpaper.bean.WallPaperCategoryBean

/**
 * Loads the wallpaper categories of a page type from the server.
 */
class CategoryLoader {

    fun load(type: Int, onSuccess: (List<WallPaperCategoryBean>?) -> Unit, onError: (String?) -> Unit) {
        WallPaperApi().getCategories(type, onSuccess, onError)
    }
}
