package com.wk.theme.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wk.theme.R
import unnamed.ImageLoader

/** A theme's preview pictures, side by side. */
class ThemePreviewAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.adapter_theme_preview_item) {

    override fun convert(holder: BaseViewHolder, item: String) {
        ImageLoader.with(context).load(item).into(holder.getView<ImageView>(R.id.iv_image))
    }
}
