/*
 * Adapts a list of wallpaper entries for a RecyclerView. Positions 0 and 1 always render as empty
 * holders and position 2 as one big holder showing the first three entries. Later positions use
 * each entry's own view type, which can be a list item, an ad or a chosen entry. Entries are
 * replaced or appended through synchronized mutators that notify the RecyclerView. Binding passes
 * the size, page index and listener into each holder and reports a tracking event for the bound
 * position; holders are told when they are detached or recycled, and ad holders schedule loading
 * when attached.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.wk.wallpaper.R
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleAdBinding
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleChosenBinding
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleListBigItemBinding
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleListItemBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.AdHolder
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.BasePaperHolder
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.ChosenHolder
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.EmptyHolder
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.ListBigItemHolder
import com.wk.wallpaper.realpage.wallpaper4d.fragment.holder.ListItemHolder
import unnamed.AdapterListener
import unnamed.EventTracker3
import unnamed.StringDecryptor

class MiddlePaper4DAdapter(private val context: Context, private val fromPage: Int) : RecyclerView.Adapter<BasePaperHolder>() {

    private var listener: AdapterListener? = null
    internal var items = arrayListOf<AdapterData<*>>()
    /**
     * Holds the first three entries while the big holder is bound; onBindViewHolder clears and
     * refills it on every such bind.
     */
    private var chosenItems = arrayListOf<AdapterData<*>>()
    /**
     * Used as the preview height of ListItemHolder in onBindViewHolder, not as a width;
     * setItemWidth changes it for later binds.
     */
    private var itemWidth = context.resources.getDimension(R.dimen.base_dp_198).toInt()
    private var itemHeight = context.resources.getDimension(R.dimen.base_dp_405).toInt()
    /**
     * Only read when a ListBigItemHolder is created, so changes reach holders created afterwards.
     */
    private var selectedPosition = -1

    override fun getItemCount(): Int = items.size


    /**
     * The view type depends on position before the data: position 2 gives 7 (big item), 5 gives
     * items[5].viewType, and 0 or 1 give 0 (empty).
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 2) {
            return 7
        } else if (position > 2) {
            return items[position].viewType
        }
        return 0
    }

    /**
     * The lock serialises this method, replaceItems and setItems against each other; the plain
     * getters and getItemCount do not take it.
     */
    @Synchronized
    fun appendItems(list: ArrayList<AdapterData<*>>, selectedPosition: Int) {
        // The old size is read before adding so the range names only the new rows: 10 existing
        // plus 5 new notifies an insert at 10 of 5.
        val start = items.size
        items.addAll(list)
        this.selectedPosition = selectedPosition
        notifyItemRangeInserted(start, list.size)
    }

    override fun onViewRecycled(holder: BasePaperHolder) {
        super.onViewRecycled(holder)
        // This and onViewDetachedFromWindow both call onDetached, so a holder can receive it
        // twice.
        holder.onDetached()
    }

    fun getContext() = context

    override fun onViewDetachedFromWindow(holder: BasePaperHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.onDetached()
    }

    @Synchronized
    fun replaceItems(list: ArrayList<AdapterData<*>>, selectedPosition: Int) {
        chosenItems.clear()
        // Empties the list object held until now before the reference is switched to the caller's
        // list.
        items.clear()
        items = list
        this.selectedPosition = selectedPosition
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(group: ViewGroup, type: Int) = when (type) {
        VIEW_TYPE_EMPTY -> EmptyHolder(context, group)
        VIEW_TYPE_LIST_ITEM -> {
            ListItemHolder(
                AdapterHolder4dMiddleListItemBinding.bind(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.adapter_holder_4d_middle_list_item, group, false
                    )
                )
            )
        }
        VIEW_TYPE_AD -> {
            AdHolder(
                AdapterHolder4dMiddleAdBinding.bind(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.adapter_holder_4d_middle_ad, group, false
                    )
                )
            )

        }
        // View types 1, 5 and 6 have no case here and fall to the else branch as empty holders.
        VIEW_TYPE_CHOSEN -> {
            ChosenHolder(
                AdapterHolder4dMiddleChosenBinding.bind(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.adapter_holder_4d_middle_chosen, group, false
                    )
                )
            )
        }
        VIEW_TYPE_LIST_BIG_ITEM -> {
            ListBigItemHolder(
                AdapterHolder4dMiddleListBigItemBinding.bind(
                    LayoutInflater.from(group.context).inflate(
                        R.layout.adapter_holder_4d_middle_list_big_item, group, false
                    )
                ), selectedPosition
            )
        }
        else -> {
            // Any unknown view type still gets a holder, so creation never fails on unexpected
            // data.
            EmptyHolder(context, group)
        }
    }

    fun getItems() = items

    fun getItemList() = getItems()

    fun getFromPage() = fromPage

    fun getChosenItems() = chosenItems

    @Synchronized
    fun setItems(list: ArrayList<AdapterData<*>>) {
        chosenItems.clear()
        items = list
        notifyDataSetChanged()
    }

    fun setChosenItems(chosenItems: ArrayList<AdapterData<*>>) {
        this.chosenItems = chosenItems
    }

    fun setListener(listener: AdapterListener) {
        this.listener = listener
    }


    override fun onViewAttachedToWindow(holder: BasePaperHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is AdHolder) {
            // Runs on every attach, so a holder scrolled back into view schedules another ad load.
            holder.scheduleAdLoad()
        }
    }

    override fun onBindViewHolder(holder: BasePaperHolder, position: Int) {
        if (holder is ListItemHolder) {
            holder.setPreviewHeight(itemWidth)
        } else if (holder is ListBigItemHolder) {
            holder.setItemHeight(itemHeight)
        }
        holder.setDataIndex(fromPage)
        holder.assignListener(listener)
        // Rows past the end of items still receive size, page index and listener, but no data.
        if (position < items.size) {
            // Only position 2 maps to this holder type, so when it binds, items has at least three
            // entries and indexes 0 to 2 exist.
            if (holder is ListBigItemHolder) {
                chosenItems.clear()
                chosenItems.add(items[0])
                chosenItems.add(items[1])
                chosenItems.add(items[2])
                holder.bindList(chosenItems)
            } else {
                holder.bindData(items[position])
            }
        }
        trackEvent(position)
    }

    private fun trackEvent(position: Int) {
        // An entry with null data or data that is not a RecordsBean throws here; the catch drops
        // it, so only record entries are reported.
        try {
            items[position].data
                ?: throw NullPointerException(StringDecryptor.decrypt("gfoK03XyAq3SBcmTexg4w3RDDL4/XgbW+DNlvIzWj+dAJ0VX9mjWdNhVOcnNkiwcbpDT+Mr3SjWfASyEIPPCJaAB7+TP8L9uNN+kRLTarDGgBV/iNbg9TPxH8AUmLSn/"))
            val record = items[position].data as WallPaperSourceBean.RecordsBean
            EventTracker3.report(StringDecryptor.decrypt("V8Xy321DTpjtYhjgju8fiQ=="), record.sourceId, record.id)
        } catch (e: Exception) {
            // tracking failures are ignored
        }
    }


    companion object {
        const val VIEW_TYPE_EMPTY = 0
        const val VIEW_TYPE_1 = 1
        const val VIEW_TYPE_5 = 5
        const val VIEW_TYPE_6 = 6
        const val VIEW_TYPE_LIST_ITEM = 2
        const val VIEW_TYPE_AD = 3
        const val VIEW_TYPE_CHOSEN = 4
        const val VIEW_TYPE_LIST_BIG_ITEM = 7
    }

    /**
     * Swaps the list without any notify call, so the caller must notify the RecyclerView itself.
     */
    fun assignItems(list: ArrayList<AdapterData<*>>) {
        this.items = list
    }

    /**
     * Only StaggeredGridLayoutManager params are changed; other layout params leave the holder as
     * it is.
     */
    fun makeFullSpan(holder: RecyclerView.ViewHolder) {
        val layoutParams = holder.itemView.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.isFullSpan = true
        }
    }

    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }

}
