package com.wk.wallpaper.realpage.mine.newmine

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class MineWallpaperWatchListFragmentGetItemDecoration1Closure(private val space1:Int) :RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ){
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) % 2 == 0){
            outRect.right = space1 /2
        }else if (parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.left = space1 /2
        }

        outRect.bottom = space1
    }
}
