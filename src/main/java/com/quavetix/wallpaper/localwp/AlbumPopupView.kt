/*
 * Shows a full-width dropdown popup that lists local albums. Each row shows the album name, its
 * item count and a rounded cover taken from its first item. Tapping a row passes its position to
 * onItemClick and closes the popup. The close button and the background view also close it, and
 * the close button logs a click event first. The popup's height is worked out when it is shown, so
 * that it fills the space below the anchor.
 */
package com.quavetix.wallpaper.localwp

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syteza.server.ctseligib.a.R
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.CenterCropTransform
import unnamed.CenterCropTransformation
import unnamed.DimenUtils
import unnamed.EventTracker3
import unnamed.ImageLoader
import unnamed.RoundCornerTransform

class AlbumPopupView(
    private val context: Context,
    val data: MutableList<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>>,
    onItemClick: (Int) -> Unit
) : PopupWindow(context) {

    init {
        isOutsideTouchable = true
        width = LinearLayout.LayoutParams.MATCH_PARENT
        // An animation style of 0 turns off the window's show and hide transitions.
        animationStyle = 0
        setBackgroundDrawable(null)

        val rootView = LayoutInflater.from(context).inflate(R.layout.layout_all_album, null, false)
        contentView = rootView

        // The adapter is given the same data list that is passed to the popup, so row positions
        // match indexes in data.
        val adapter = object : BaseQuickAdapter<MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>, BaseViewHolder>(
            R.layout.layout_all_album_item,
            data
        ) {
            override fun convert(holder: BaseViewHolder, item: MutableMap.MutableEntry<String, ArrayList<WallPaperSourceBean.RecordsBean>>) {
                // For example, a key Camera holding 12 records is labelled "Camera (12)".
                holder.setText(R.id.tv_album, item.key + " (" + item.value.size + ")")
                // The first picture of the album serves as its cover
                ImageLoader.with(holder.itemView.context)
                    .load(item.value[0].sourceUrlSmall)
                    .applyOptions(CenterCropTransformation().transform(CenterCropTransform(), RoundCornerTransform(DimenUtils.dp2px(8f))))
                    .into(holder.getView<ImageView>(R.id.iv_album))
            }
        }

        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(position)
            dismiss()
        }

        val rvList = rootView.findViewById<RecyclerView>(R.id.rv_list)
        rvList.adapter = adapter
        rvList.layoutManager = LinearLayoutManager(rvList.context)

        rootView.findViewById<View>(R.id.tv_close).setOnClickListener {
            EventTracker3.trackClick("首页", "分类_关闭")
            dismiss()
        }

        rootView.findViewById<View>(R.id.ll_bg).setOnClickListener {
            dismiss()
        }
    }

    // Stretches the popup from the anchor down to the bottom of the visible window
    override fun showAsDropDown(anchor: View) {
        val visibleFrame = Rect()
        anchor.getWindowVisibleDisplayFrame(visibleFrame)
        val visibleRect = Rect()
        anchor.getGlobalVisibleRect(visibleRect)
        // For example, if the visible frame ends at 2000 and the anchor's visible bottom is at
        // 300, the popup height is 1700.
        height = visibleFrame.bottom - visibleRect.bottom
        super.showAsDropDown(anchor)
    }
}
