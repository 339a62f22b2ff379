package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.view.View
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleListItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ImageLoader
import unnamed.ThreadPool

/**
 * A wallpaper of the 4D grid: its thumbnail, title and paid / video marks; a tap on it goes to the page.
 */
class ListItemHolder(val binding: AdapterHolder4dMiddleListItemBinding) : BasePaperHolder(binding.root) {

    fun setPreviewHeight(height: Int) {
        val params = binding.cardLayout.layoutParams
        params.height = height
        binding.cardLayout.layoutParams = params
    }

    override fun bindData(adapterData: AdapterData<*>) {
        val bean = adapterData.data as WallPaperSourceBean.RecordsBean
        binding.tvTitle.text = bean.title ?: ""
        binding.ivPayTag.visibility = if (bean.isPayEnable) View.VISIBLE else View.GONE
        binding.ivVideoTag.visibility = if (bean.type == 1) View.VISIBLE else View.GONE
        ImageLoader.with(itemView.context)
            .load(bean.sourceUrlSmall)
            .placeholder(ThreadPool.defaultImage())
            .into(binding.ivThumbnail)
        binding.cardLayout.setOnClickListener { getListener()?.onItemClick(adapterPosition, bean) }
    }

    override fun bindList(list: ArrayList<AdapterData<*>>) {}
}
