package com.wk.wallpaper.realpage.mine.newmine

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MineWallpaperWatchListFragmentGetItemDecoration2Closure(private val space2: Int):RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = space2
        outRect.left = space2 /2
        outRect.right = space2 /2
    }

}
