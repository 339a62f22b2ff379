/*
 * Spaces the items of a three-column grid. Every item gets 4dp above and below. From adapter
 * position 3 on, each item gets horizontal gaps by column, so the outer edges stay flush while
 * inner gaps add up to 8dp.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R

class Home4DItemDecoration : RecyclerView.ItemDecoration () {
    private val columnPattern = listOf(1, 6, 5)
    private val spanCount = 3

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // The base call zeroes outRect, so items 0 to 2, and a view with no adapter position (-1),
        // keep zero side offsets.
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = parent.getChildAdapterPosition(view)
        // Column follows adapter order: position 7 gives 7 % 3 = 1, the middle column, which gets
        // 4dp on both sides.
        val column: Int = position % spanCount
        if (position>2) {
            when (column) {
                0 -> {
                    outRect.left = 0
                    outRect.right = view.resources.getDimension(R.dimen.base_dp_4).toInt()
                }

                1 -> {
                    outRect.left = view.resources.getDimension(R.dimen.base_dp_4).toInt()
                    outRect.right = view.resources.getDimension(R.dimen.base_dp_4).toInt()
                }

                2 -> {
                    outRect.left = view.resources.getDimension(R.dimen.base_dp_4).toInt()
                    outRect.right = 0
                }
            }
        }
        outRect.top = view.resources.getDimension(R.dimen.base_dp_4).toInt()
        outRect.bottom = view.resources.getDimension(R.dimen.base_dp_4).toInt()
    }

    fun getSpanCount () : Int = spanCount
}
