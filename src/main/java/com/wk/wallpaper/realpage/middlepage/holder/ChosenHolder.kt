package com.wk.wallpaper.realpage.middlepage.holder

import android.view.LayoutInflater
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleChosenBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleChosenItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.ImageLoader
import unnamed.ThreadPool

/**
 * A row of the feed's posters (up to two); a tap on one goes to the page as a poster click.
 */
class ChosenHolder(val binding: AdapterHolderMiddleChosenBinding) : BasePaperHolder(binding.root) {

    override fun bind(data: AdapterData<*>) {
        binding.chosenContainer.removeAllViews()
        @Suppress("UNCHECKED_CAST")
        val posters = data.data as List<HomePosterBean>
        posters.forEachIndexed { index, poster ->
            val item = AdapterHolderMiddleChosenItemBinding.inflate(
                LayoutInflater.from(binding.root.context), binding.chosenContainer, false)
            ImageLoader.with(binding.root.context)
                .load(poster.backGround)
                .placeholder(ThreadPool.defaultImage())
                .into(item.image)
            item.root.setOnClickListener { getListener()?.onPosterClick(index, poster) }
            binding.chosenContainer.addView(item.root)
        }
    }
}
