package com.wk.wallpaper.realpage.middlepage.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R

/**
 * The gaps of the home feed's grid: half the item spacing on each side of every item.
 */
class HomeItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val half = parent.resources.getDimensionPixelSize(R.dimen.base_dp_4)
        outRect.set(half, half, half, half)
    }
}
