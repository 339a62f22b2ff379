package com.wk.wallpaper.realpage.middlepage.holder

import android.view.View
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleListItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ImageLoader
import unnamed.ThreadPool

/**
 * A wallpaper of the feed grid: its thumbnail, title and paid / video marks. Binding it tells the
 * page that the wallpaper is shown; a tap on it goes to the page.
 */
class ListItemHolder(val binding: AdapterHolderMiddleListItemBinding) : BasePaperHolder(binding.root) {

    fun setItemWidth(width: Int) {
        val params = binding.cardLayout.layoutParams
        params.height = width
        binding.cardLayout.layoutParams = params
    }

    override fun bind(data: AdapterData<*>) {
        val bean = data.data as WallPaperSourceBean.RecordsBean
        binding.tvTitle.text = bean.title ?: ""
        binding.ivPayTag.visibility = if (bean.isPayEnable) View.VISIBLE else View.GONE
        binding.ivVideoTag.visibility = if (bean.type == 1) View.VISIBLE else View.GONE
        ImageLoader.with(itemView.context)
            .load(bean.sourceUrlSmall)
            .placeholder(ThreadPool.defaultImage())
            .into(binding.ivThumbnail)
        binding.cardLayout.setOnClickListener { getListener()?.onItemClick(adapterPosition, bean) }
        getListener()?.onItemBound(adapterPosition, bean)
    }
}
