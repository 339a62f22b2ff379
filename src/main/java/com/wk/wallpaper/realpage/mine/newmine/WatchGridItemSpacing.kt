/*
 * Spaces a two-column grid, where an item's adapter position being even or odd decides which side
 * gets half the gap.
 */
package com.wk.wallpaper.realpage.mine.newmine

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WatchGridItemSpacing(private val spacing:Int) :RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ){
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) % 2 == 0){
            // With spacing 10, each neighbour gets 5, so the gap between columns is 10.
            outRect.right = spacing /2
        }else if (parent.getChildAdapterPosition(view) % 2 == 1) {
            outRect.left = spacing /2
        }

        outRect.bottom = spacing
    }
}
