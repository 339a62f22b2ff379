package com.wk.wallpaper.realpage.middlepage.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.databinding.AdapterHolderSearchKeywordItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.BaseHolder
import com.wk.wallpaper.realpage.search.holder.KeywordHolder

/**
 * The search page's list of hot keywords: each item a keyword (KeywordHolder), in the order given.
 */
class PaperBaseAdapter : RecyclerView.Adapter<BaseHolder>() {

    private var items: List<AdapterData<*>> = emptyList()

    fun getItems(): List<AdapterData<*>> = items

    @SuppressLint("NotifyDataSetChanged")
    fun submitData(list: List<AdapterData<*>>) {
        items = ArrayList(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder =
        KeywordHolder(AdapterHolderSearchKeywordItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.setPosition(position)
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
