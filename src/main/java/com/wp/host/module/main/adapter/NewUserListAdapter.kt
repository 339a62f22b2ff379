/*
 * Shows a list of wallpaper records as cards, each with a thumbnail, a title, a badge for type 10,
 * a paid marker and a selection marker. The adapter keeps its own list. setItems replaces that
 * list in one step and redraws every row. onBindViewHolder splits binding into image, badge and
 * content steps. It also wires a tap on the thumbnail to the registered listener and to a tracking
 * event that carries the one-based position.
 */
package com.wp.host.module.main.adapter

import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.bean.WallPaperSourceBean.RecordsBean
import com.wp.host.R
import com.wp.host.databinding.DialogNewUserItemBinding
import unnamed.CenterCropTransformation
import unnamed.DensityUtil2
import unnamed.EventTracker
import unnamed.ImageLoader
import unnamed.ImageTransformation
import unnamed.StringCipher

class NewUserListAdapter : RecyclerView.Adapter<NewUserListAdapter.viewHolder>() {

    /**
     * The adapter owns this list, and getItems hands out this same instance, so a caller that
     * changes it must notify the adapter itself.
     */
    private val items: ArrayList<RecordsBean> = ArrayList()
    private var listener: ItemClickListener? = null

    fun getItems(): ArrayList<RecordsBean> {
        return items
    }

    /**
     * Copies the records instead of keeping the caller's list, then refreshes every row because no
     * diff is computed.
     */
    fun setItems(items: List<RecordsBean>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(position: Int)
    }

    fun setOnItemClickListener(listener: ItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        val binding = DialogNewUserItemBinding.bind(
            LayoutInflater.from(parent.context).inflate(R.layout.dialog_new_user_item, parent, false)
        )
        return viewHolder(binding)
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        val item = items[position]

        bindImage(holder.binding, holder.itemView, item)
        bindTypeBadge(holder.binding, item)
        bindContent(holder.binding, item)

        // The position is captured when the row is bound; the tracking label appends position + 1,
        // so the first row sends 1.
        holder.binding.itemImage.setOnClickListener { v ->
            // 触发点击事件
            listener?.onItemClick(position = position)

            EventTracker.trackEvent(
                StringCipher.decrypt(""),
                StringCipher.decrypt("") + (position + 1)
            )
        }
    }

    private fun bindImage(binding: DialogNewUserItemBinding, itemView: View, item: RecordsBean) {
        // The request is built in steps; the size set here is the root view's width and height at
        // bind time.
        var request = ImageLoader.with(itemView)
            .load(item.sourceUrlSmall)
            .toBuilder()
            .placeholder(R.drawable.icon_common_placeholder)
            .error(R.drawable.icon_common_placeholder)
            .size(binding.root.width, binding.root.height)
            .options(CenterCropTransformation().apply { setQuality(80) })
            .transform(ImageTransformation.defaultTransform())

        // Below API 26 the earlier size is replaced by a fixed 164 x 260 dp and the memory cache
        // is skipped for this load.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            request = request.size(DensityUtil2.dp(164f), DensityUtil2.dp(260f)).skipMemoryCache(true)
        }

        request.into(binding.itemImage)
    }

    private fun bindTypeBadge(binding: DialogNewUserItemBinding, item: RecordsBean) {
        // Only type 10 shows the badge; type 1 and every other type hide it, so a recycled view
        // never keeps a badge from its previous record.
        when (item.type) {
            10 -> {
                binding.smallIcon4d.setVisibility(View.VISIBLE)
            }
            1 -> {
                binding.smallIcon4d.setVisibility(View.GONE)
            }
            else -> binding.smallIcon4d.setVisibility(View.GONE)
        }
    }

    private fun bindContent(binding: DialogNewUserItemBinding, item: RecordsBean) {
        // A null title becomes empty text, so a recycled row does not show the previous record's
        // title.
        binding.titleText.setText(item.getTitle() ?: "")
        binding.titleImage.setVisibility(if (item.isPayEnable) View.VISIBLE else View.GONE)
        if (item.isSelected()) {
            binding.selectImage.setVisibility(View.VISIBLE)
        } else {
            binding.selectImage.setVisibility(View.GONE)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The holder exposes its binding so onBindViewHolder can reach the card's views directly.
     */
    inner class viewHolder(binding: DialogNewUserItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        var binding: DialogNewUserItemBinding = binding
    }
}
