package unnamed

import com.wk.wallpaper.bean.HomePosterBean

/**
 * Loads the posters (banners) of a page type from the server.
 */
class BannerLoader {

    fun loadBanners(type: Int, onSuccess: (List<HomePosterBean>) -> Unit, onError: (String?) -> Unit) {
        ChosenRepository().getBanner(type, onSuccess, onError)
    }
}
