package unnamed

import com.wk.wallpaper.bean.WallPaperSourceBean

/**
 * What the 4D list's grid tells its page beyond a list's clicks: taps on its header, footer and
 * empty view, and a wallpaper's item attached to or detached from the screen.
 */
interface OnWallPaperItemListener : AdapterListener {

    fun onHeaderClick()

    fun onFooterClick()

    fun onEmptyClick()

    fun onItemAttached(position: Int, bean: WallPaperSourceBean.RecordsBean) {}

    fun onItemDetached(bean: WallPaperSourceBean.RecordsBean) {}
}
