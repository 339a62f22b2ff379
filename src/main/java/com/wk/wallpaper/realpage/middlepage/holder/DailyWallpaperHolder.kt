package com.wk.wallpaper.realpage.middlepage.holder

import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleDailyWallpaperBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ImageLoader
import unnamed.ThreadPool

/**
 * The feed's wallpaper of the day: its image and title; a tap on it goes to the page.
 */
class DailyWallpaperHolder(val binding: AdapterHolderMiddleDailyWallpaperBinding) : BasePaperHolder(binding.root) {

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
