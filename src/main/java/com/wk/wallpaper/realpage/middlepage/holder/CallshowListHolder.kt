/*
 * Binds a wallpaper record to a grid cell. It loads the record's small image into the cover with a
 * rounded center-crop, sets the title and routes cover clicks to the listener. Last, it tells the
 * listener which item was bound at which position.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.os.Build
import com.blizzard.tool.base.ext.setOnItemClick
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolderCallshowListItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.CenterCropTransformation
import unnamed.DensityUtil2
import unnamed.ImageLoader
import unnamed.ImageOptions
import unnamed.ImageTransformation

class CallshowListHolder(val binding: AdapterHolderCallshowListItemBinding, ) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        // This is an unchecked cast: the row data must hold a RecordsBean, or bind throws
        // ClassCastException.
        val bean = data.data as WallPaperSourceBean.RecordsBean


        loadImage(bean)

        bindTitle(bean)

        getListener()?.onItemBound(adapterPosition, bean)
    }

    private fun loadImage(bean: WallPaperSourceBean.RecordsBean) {
        ImageLoader.with(itemView)
            .load(bean.sourceUrlSmall)
            .thumbnail()
            .options(ImageOptions.create())
            .placeholder(ImageOptions.create())
            .override(binding.root.width, binding.root.height)
            .transform(CenterCropTransformation().apply { setRadius(80) })
            .transformWith(ImageTransformation.defaultTransform()).let {
                // Below API 26 the target size is replaced by a fixed 164 × 260 dp (82 × 2 by 130
                // × 2) and caching is enabled. On API 26 and above the builder passes through
                // unchanged.
                if (Build.VERSION.SDK_INT < 26) {
                    it.override(DensityUtil2.dp(82f * 2), DensityUtil2.dp(130f * 2))
                        .setCache(true)
                } else {
                    it
                }
            }
            .into(binding.cover)
    }


    private fun bindTitle(bean: WallPaperSourceBean.RecordsBean) {

        // A null title shows as an empty string.
        binding.title.text = bean.title ?: ""

        binding.cover.setOnItemClick {
            // adapterPosition is read when the click happens, so the position reported is the one
            // current at click time, not at bind.
            getListener()?.onItemClick(adapterPosition, bean)
        }

    }
}
