package com.wk.wallpaper.realpage.middlepage.holder

import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommend110716Binding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ImageLoader
import unnamed.ThreadPool

/**
 * The feed's full-width recommended wallpaper; a tap on it goes to the page.
 */
class FeatureRecommendHolder110716(val binding: AdapterLazyHomeListItemFeatureRecommend110716Binding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        val bean = data.data as WallPaperSourceBean.RecordsBean
        ImageLoader.with(itemView.context)
            .load(bean.sourceUrlSmall)
            .placeholder(ThreadPool.defaultImage())
            .into(binding.ivThumbnail)
        binding.root.setOnClickListener { getListener()?.onItemClick(adapterPosition, bean) }
    }
}
