/*
 * Fills a container with one poster row per item of the bound list. Each row loads its background
 * image with a default placeholder and reports clicks, with its index and item, to the listener.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.view.LayoutInflater
import com.blizzard.tool.base.ext.onClick
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleChosenBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleChosenItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ImageLoader
import unnamed.ThreadPool

class ChosenHolder(val binding: AdapterHolder4dMiddleChosenBinding) : BasePaperHolder(binding.root) {
    override fun bindData(adapterData: AdapterData<*>) {
        // Clearing first keeps a rebound holder from stacking old rows under the new ones.
        binding.chosenContainer.removeAllViews()
        // The data must be an ArrayList, or the cast throws; elements that are not HomePosterBean
        // fail only when read.
        val list = adapterData.data as ArrayList<HomePosterBean>
            list.forEachIndexed { index, homePosterBean ->
                if (getDataIndex() != 2) {
                    getDataIndex()
                }
                val binding = AdapterHolderMiddleChosenItemBinding.inflate(LayoutInflater.from(binding.root.context), binding.root, false)
                if (index != 0) {
                    // Every row except the first gets 7dp top padding, which spaces the rows
                    // apart.
                    binding.root.setPadding(0, this.binding.root.resources.getDimension(R.dimen.base_dp_7).toInt(), 0, 0)
                }
                ImageLoader.fromView(this.binding.root).load(homePosterBean.backGround).withDefault(ThreadPool.defaultImage()).into(binding.posterImage)
                binding.root.onClick {
                    // Nothing happens if no listener is set.
                    getListener()?.onItemClick(index, list[index])
                    if (getDataIndex() != 2) {
                        getDataIndex()
                    }
                }
                this.binding.chosenContainer.addView(binding.root)
            }
    }

    override fun bindList(list: ArrayList<AdapterData<*>>) {}
}
