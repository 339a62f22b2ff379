package com.wk.wallpaper.realpage.household.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import unnamed.ImageLoader
import unnamed.ThreadPool

/**
 * The hot-wallpaper grid: each wallpaper's image and title; a tap hands the wallpaper to [onClick].
 */
class AdapterHotWallPaper(private val onClick: (WallPaperSourceBean.RecordsBean) -> Unit) :
    RecyclerView.Adapter<AdapterHotWallPaper.Holder>() {

    private var data: List<WallPaperSourceBean.RecordsBean> = emptyList()

    fun setData(list: List<WallPaperSourceBean.RecordsBean>) {
        data = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_collection_detail, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        holder.title.text = item.title
        ImageLoader.with(holder.itemView.context)
            .load(item.sourceUrlSmall)
            .placeholder(ThreadPool.defaultImage())
            .into(holder.image)
        holder.itemView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = data.size

    class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image: ImageView = itemView.findViewById(R.id.iv_item_img)
        val title: TextView = itemView.findViewById(R.id.tv_title)
    }
}
