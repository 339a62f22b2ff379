/*
 * Binds horizontal category labels. The selected label gets white text and a visible indicator;
 * the others get translucent text, a cleared background and a hidden indicator. A tap moves the
 * selected flag to the tapped row, reports the tap, then rebinds every row so the styles follow.
 */
package com.quavetix.wallpaper.home

import android.content.Context
import android.graphics.Color
import android.view.View
import com.noober.background.drawable.DrawableCreator
import com.wk.wallpaper.bean.WallPaperCategoryBean
import com.wk.wallpaper.realpage.home.adapter.LazyLabelAdapter
import unnamed.DensityUtil3

class FakeLazyLabelAdapter(
    context: Context,
    list: List<WallPaperCategoryBean>?,
    layoutId: Int
) :
    LazyLabelAdapter(context, list, layoutId) {

    override fun onBindViewHolder(holder: LabelHorizonListViewHolder, i: Int) {
        // Rows are left unbound when the list is null.
        val labelBean: WallPaperCategoryBean = dataList?.get(i) ?: return
        holder.tvLabel?.text = labelBean.name
        val select = labelBean.isSelect
        val builder = DrawableCreator.Builder()
        builder.setGradientColor(Color.parseColor("#FFFFFF"), Color.parseColor("#FFFFFF"))
        builder.setGradientAngle(90)
        builder.setCornersRadius(
            DensityUtil3.dpToPx(4f),
            DensityUtil3.dpToPx(4f),
            DensityUtil3.dpToPx(4f),
            DensityUtil3.dpToPx(4f)
        )
        builder.build()
        if (select) {

            holder.tvLabel?.setTextColor(Color.parseColor("#ffffff"))
            holder.indicator?.visibility = View.VISIBLE
        } else {
            holder.tvLabel
                ?.setTextColor(Color.parseColor("#b3ffffff"))
            holder.llLabel?.let { layout ->
                layout.setBackground(null)
            }
            // INVISIBLE rather than GONE keeps the indicator's space, so the row keeps its size
            // when the selection changes.
            holder.indicator?.visibility = View.INVISIBLE

        }
        holder.llLabel?.setOnClickListener {
            // For example, with item 2 selected, tapping row 5 clears item 2, stores 5 and sets
            // item 5. Tapping row 2 again skips this block and only reports the click.
            if (selectedPosition != i) {
                dataList?.get(selectedPosition)
                    ?.setSelect(false)
                selectedPosition = i
                dataList?.get(selectedPosition)
                    ?.setSelect(true)
            }
            onItemClickListener?.onItemClick(i, dataList?.get(i)!!)
            notifyDataSetChanged()
        }
    }


}
