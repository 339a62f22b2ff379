package com.wk.theme.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wk.theme.R
import com.wk.theme.databinding.AdapterSmallWidgetItemBinding
import com.wk.theme.model.bean.ThemeBean
import unnamed.EventTracker2
import unnamed.ImageLoader
import unnamed.StringDecryptor

/** A theme's widgets: each widget's preview and name, and its add button (ticked once the widget is placed). */
class SmallWidgetAdapter(private val widgets: List<ThemeBean.WidgetsBean>) :
    RecyclerView.Adapter<SmallWidgetAdapter.Holder>() {

    class Holder(val binding: AdapterSmallWidgetItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var onItemClick: ((Int, ThemeBean.WidgetsBean) -> Unit)? = null

    fun setOnItemClickListener(listener: (Int, ThemeBean.WidgetsBean) -> Unit) {
        onItemClick = listener
    }

    override fun getItemCount() = widgets.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(AdapterSmallWidgetItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val widget = widgets[position]
        holder.binding.tvTitle.text = widget.name
        holder.binding.tvBtn.setText(if (widget.checked) R.string.theme_installed else R.string.theme_add_widget)
        ImageLoader.with(holder.itemView.context).load(widget.preview_img).into(holder.binding.ivImage)
        holder.binding.tvBtn.setOnClickListener {
            onItemClick?.invoke(holder.bindingAdapterPosition, widget)
            // the theme page adds the widget at this position (ThemeDetailAct observes the key)
            EventTracker2.post(StringDecryptor.decrypt(""), holder.bindingAdapterPosition)
        }
    }
}
