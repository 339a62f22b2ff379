package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.view.LayoutInflater
import android.widget.LinearLayout
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleListItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ImageLoader
import unnamed.ThreadPool

/**
 * The 4D grid's first row: its first wallpapers side by side, full height; a tap on one goes to
 * the page with its position in the list. [selectedPosition] is the page of the list.
 */
class ListBigItemHolder(val binding: AdapterHolder4dMiddleListBigItemBinding, val selectedPosition: Int) :
    BasePaperHolder(binding.root) {

    fun setItemHeight(height: Int) {
        val params = binding.root.layoutParams
        params.height = height
        binding.root.layoutParams = params
    }

    override fun bindData(adapterData: AdapterData<*>) {}

    override fun bindList(list: ArrayList<AdapterData<*>>) {
        binding.root.removeAllViews()
        list.forEachIndexed { index, data ->
            val bean = data.data as WallPaperSourceBean.RecordsBean
            val item = AdapterHolder4dMiddleListItemBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, false)
            item.root.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f)
            item.cardLayout.layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT
            item.tvTitle.text = bean.title ?: ""
            ImageLoader.with(binding.root.context)
                .load(bean.sourceUrl)
                .placeholder(ThreadPool.defaultImage())
                .into(item.ivThumbnail)
            item.cardLayout.setOnClickListener { getListener()?.onItemClick(index, bean) }
            binding.root.addView(item.root)
        }
    }
}
