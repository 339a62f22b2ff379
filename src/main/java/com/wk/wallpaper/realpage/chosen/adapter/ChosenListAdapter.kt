package com.wk.wallpaper.realpage.chosen.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.CollectionBean
import com.wk.wallpaper.realpage.chosen.ChosenDetailActivity
import unnamed.EventTracker3
import unnamed.ImageLoader
import unnamed.ThreadPool

/**
 * The curated collections (cover and title); a tap opens the collection's page and is reported
 * under the page the list is on ([from]).
 */
class ChosenListAdapter(private val context: Context, private val from: String) :
    RecyclerView.Adapter<ChosenListAdapter.Holder>() {

    private var items: List<CollectionBean> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<CollectionBean>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.adapter_chosen_collection, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.title.text = item.title
        ImageLoader.with(context)
            .load(item.cover)
            .placeholder(ThreadPool.defaultImage())
            .into(holder.cover)
        holder.itemView.setOnClickListener {
            EventTracker3.trackClick(from, item.title)
            ChosenDetailActivity.start(it.context, item)
        }
    }

    override fun getItemCount(): Int = items.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cover: ImageView = itemView.findViewById(R.id.iv_cover)
        val title: TextView = itemView.findViewById(R.id.tv_title)
    }
}
