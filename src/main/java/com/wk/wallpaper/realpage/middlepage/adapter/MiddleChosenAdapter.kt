/*
 * Shows a list of HomePosterBean posters, one image per row. setItems replaces the list and
 * redraws, onCreateViewHolder inflates the item layout into an ItemHolder, and onBindViewHolder
 * passes the bean at each position to bindPoster, which loads its backGround into the row's image
 * view through ImageLoader.
 */
package com.wk.wallpaper.realpage.middlepage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.wk.wallpaper.R
import com.wk.wallpaper.bean.HomePosterBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleChosenItemBinding

import java.util.ArrayList

import unnamed.ImageLoader

class MiddleChosenAdapter : RecyclerView.Adapter<MiddleChosenAdapter.ItemHolder>() {

    class ItemHolder(val binding: AdapterHolderMiddleChosenItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindPoster(homePosterBean: HomePosterBean) {
            ImageLoader.with(binding.root)
                .load(homePosterBean.backGround)
                .into(binding.image)
        }
    }

    private var items: List<HomePosterBean> = ArrayList()

    /**
     * Keeps the caller's list itself, not a copy, and redraws every row.
     */
    fun setItems(list: ArrayList<HomePosterBean>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_middle_chosen_item, parent, false)
        val binding = AdapterHolderMiddleChosenItemBinding.bind(view)
        return ItemHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val item = items[position]
        holder.bindPoster(item)
    }

    override fun getItemCount(): Int = items.size
}
