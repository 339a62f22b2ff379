package unnamed

import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.bean.WallPaperSourceBean

/**
 * What a wallpaper list tells its page: loading, clicks on a wallpaper or a poster, and a wallpaper
 * shown (bound) at a position. Each has a default, so a page overrides only what it needs.
 */
interface AdapterListener {

    fun onStartLoading() {}

    fun onLoadFailed() {}

    fun onLoadFinished() {}

    fun onItemClick(pos: Int, item: WallPaperSourceBean.RecordsBean) = onWallpaperClick(pos, item)

    fun onWallpaperClick(position: Int, data: WallPaperSourceBean.RecordsBean) {}

    fun onPosterClick(pos: Int, adBean: HomePosterBean) {}

    /** A tap on a poster of a list's row of posters. */
    fun onItemClick(pos: Int, item: HomePosterBean) = onPosterClick(pos, item)

    /** A wallpaper is shown at the position. */
    fun onItemShow(pos: Int, item: WallPaperSourceBean.RecordsBean) = onWallpaperBind(pos, item)

    fun onWallpaperBind(i: Int, data: WallPaperSourceBean.RecordsBean) {}

    /** A holder bound the wallpaper at the position: it is being shown. */
    fun onItemBound(pos: Int, item: WallPaperSourceBean.RecordsBean) = onItemShow(pos, item)

    fun onItemSelected(item: WallPaperSourceBean.RecordsBean) {}

    /** Taps on a list's ad, its open-app button and its VIP banner. */
    fun onAdClick() {}

    fun onOpenAppClick() {}

    fun onVipBannerClick() {}
}
