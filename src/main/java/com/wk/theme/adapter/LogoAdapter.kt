package com.wk.theme.adapter

import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wk.theme.R
import com.wk.theme.databinding.AdapterLogoItemBinding
import unnamed.ShortcutItem

/** The theme's app icons to install: each icon, its app's name, whether it is selected, and "added" once pinned. */
class LogoAdapter : RecyclerView.Adapter<LogoAdapter.Holder>() {

    class Holder(val binding: AdapterLogoItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<ShortcutItem> = emptyList()

    fun setItems(items: List<ShortcutItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AdapterLogoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.ivImage.setImageBitmap(BitmapFactory.decodeFile(item.iconPath))
        holder.binding.tvName.text = item.label
        holder.binding.ivSel.setImageResource(if (item.selected) R.mipmap.icon_logo_sel else R.mipmap.icon_logo_unsel)
        holder.binding.tvAdded.visibility = if (item.isInstalled) View.VISIBLE else View.GONE
        holder.itemView.setOnClickListener {
            item.selected = !item.selected
            notifyItemChanged(position)
        }
    }
}
