package com.wk.theme.adapter

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.wk.theme.R
import com.wk.theme.databinding.AdapterLabelItemBinding
import com.wk.theme.model.bean.ThemeCategoryBean

/** The theme tab's category labels; the checked one stands out, a click selects its page. */
class LabelAdapter : RecyclerView.Adapter<LabelAdapter.Holder>() {

    class Holder(val binding: AdapterLabelItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<ThemeCategoryBean> = emptyList()
    private var onItemClick: ((Int) -> Unit)? = null

    fun setItems(items: List<ThemeCategoryBean>) {
        this.items = items
        notifyDataSetChanged()
    }

    fun getItems(): List<ThemeCategoryBean> = items

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AdapterLabelItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.binding.tvText.text = item.name
        holder.binding.tvText.setTextColor(ContextCompat.getColor(holder.itemView.context,
            if (item.checked) R.color.main_tab_color_selected else R.color.text_secondary))
        holder.binding.tvText.typeface = if (item.checked) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        holder.itemView.setOnClickListener { onItemClick?.invoke(holder.bindingAdapterPosition) }
    }
}
