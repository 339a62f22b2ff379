package com.wk.wallpaper.realpage.middlepage.holder

import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleTouchItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ImageLoader
import unnamed.ThreadPool

/**
 * A touch (interactive) wallpaper of the feed: its image and title; a tap on it goes to the page.
 */
class TouchItemHolder(val binding: AdapterHolderMiddleTouchItemBinding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        val bean = data.data as WallPaperSourceBean.RecordsBean
        binding.tvTitle.text = bean.title ?: ""
        ImageLoader.with(itemView.context)
            .load(bean.sourceUrlSmall)
            .placeholder(ThreadPool.defaultImage())
            .into(binding.ivThumbnail)
        binding.root.setOnClickListener { getListener()?.onItemClick(adapterPosition, bean) }
    }
}
