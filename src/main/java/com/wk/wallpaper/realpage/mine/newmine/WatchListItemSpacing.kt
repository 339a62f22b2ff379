/*
 * Gives every list item a full spacing gap above it and half the spacing on each side.
 */
package com.wk.wallpaper.realpage.mine.newmine

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class WatchListItemSpacing(private val spacing: Int):RecyclerView.ItemDecoration(){
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.top = spacing
        // Integer division, so a spacing of 7 gives 3 per side.
        outRect.left = spacing /2
        outRect.right = spacing /2
    }

}
