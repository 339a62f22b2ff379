/*
 * Drives a RecyclerView whose rows are AdapterData entries of many kinds. Each entry's viewType
 * picks a BasePaperHolder subclass through getItemViewType and onCreateViewHolder, and feature
 * flags can switch the feature-recommend row to another layout or to an empty row.
 * onBindViewHolder first does per-type setup (full-span rows, the shared itemWidth, ad sizing),
 * then passes fromPage and the listener, then binds the entry. The attach callback starts ads when
 * a holder comes on screen, and the detach and recycle callbacks call onDetach. Values set through
 * setItemWidth and setListener reach a row only when it is next bound.
 */
package com.wk.wallpaper.realpage.middlepage.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.AdapterHolderCallshowListItemBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleAdBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleBannerAdBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleChosenBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleDailyWallpaperBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleListItemBinding
import com.wk.wallpaper.databinding.AdapterHolderMiddleTouchItemBinding
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemCallBinding
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommend110716Binding
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemFeatureRecommendBinding
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemRecommend110715Binding
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemRecommend110731Binding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.wk.wallpaper.realpage.middlepage.holder.AdHolder
import com.wk.wallpaper.realpage.middlepage.holder.BannerAdHolder
import com.wk.wallpaper.realpage.middlepage.holder.BasePaperHolder
import com.wk.wallpaper.realpage.middlepage.holder.CallshowBannerHolder
import com.wk.wallpaper.realpage.middlepage.holder.CallshowListHolder
import com.wk.wallpaper.realpage.middlepage.holder.ChosenHolder
import com.wk.wallpaper.realpage.middlepage.holder.DailyWallpaperHolder
import com.wk.wallpaper.realpage.middlepage.holder.EmptyHolder
import com.wk.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder
import com.wk.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder110715
import com.wk.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder110716
import com.wk.wallpaper.realpage.middlepage.holder.FeatureRecommendHolder110731
import com.wk.wallpaper.realpage.middlepage.holder.ListItemHolder
import com.wk.wallpaper.realpage.middlepage.holder.TouchItemHolder

import java.util.ArrayList

import unnamed.AdapterListener
import unnamed.DeviceUtils
import unnamed.FeatureFlags
import unnamed.StringDecryptor

class MiddlePaperAdapter(val context: Context, val fromPage: Int) :
    RecyclerView.Adapter<BasePaperHolder>() {

    /**
     * View-type codes stored in AdapterData.viewType. onCreateViewHolder has a case only for 2, 3,
     * 4 and 7 through 12, so 0, 1, 5, 6 and any unknown code get an EmptyHolder.
     */
    companion object {
        const val TYPE_EMPTY = 0
        const val TYPE_SPARE_1 = 1
        const val TYPE_LIST_ITEM = 2
        const val TYPE_AD = 3
        /**
         * Same value as TYPE_AD, so rows marked with it are built as AdHolder like any other
         * TYPE_AD row.
         */
        const val TYPE_AD_SECONDARY = TYPE_AD
        const val TYPE_CHOSEN = 4
        const val TYPE_SPARE_5 = 5
        const val TYPE_SPARE_6 = 6
        const val TYPE_FEATURE_RECOMMEND = 7
        const val TYPE_DAILY_WALLPAPER = 8
        const val TYPE_TOUCH_ITEM = 9
        const val TYPE_CALLSHOW_BANNER = 10
        const val TYPE_CALLSHOW_LIST = 11
        const val TYPE_BANNER_AD = 12
    }

    /**
     * Null until setListener is called; onBindViewHolder passes whatever value it holds at bind
     * time, null included.
     */
    private var listener: AdapterListener? = null
    /**
     * Backing list for every position. The getters below hand out this same object, so changes
     * made through them get no notify call.
     */
    private var items: ArrayList<AdapterData<Any>> = ArrayList()
    /**
     * Width in pixels, starting from the base_dp_300 dimension truncated to an Int. ListItemHolder
     * uses it as a width, AdHolder as a container height and BannerAdHolder to size its ad view.
     */
    private var itemWidth: Int = context.resources.getDimension(R.dimen.base_dp_300).toInt()

    /**
     * Adds after the current end and reports only the new range. For example, with 10 items and 4
     * appended, positions 10 to 13 are inserted and rows 0 to 9 are not rebound. It is
     * synchronized on the adapter, as replaceItems is.
     */
    @Synchronized
    fun appendItems(list: ArrayList<AdapterData<Any>>) {
        val lastSize = items.size
        items.addAll(list)
        notifyItemRangeInserted(lastSize, list.size)
    }

    @Synchronized
    fun replaceItems(list: ArrayList<AdapterData<Any>>) {
        items = list
        super.notifyDataSetChanged()
    }

    /**
     * Swaps the list without any notify call, so the RecyclerView keeps its old rows until the
     * caller triggers a refresh.
     */
    fun assignItems(list: ArrayList<AdapterData<Any>>) {
        items = list
    }

    /**
     * getDataList, getAllItems and getItems all return the live backing list.
     */
    fun getDataList(): ArrayList<AdapterData<Any>> {
        return items
    }

    fun getAllItems(): ArrayList<AdapterData<Any>> {
        return items
    }

    fun getItems(): ArrayList<AdapterData<Any>> = items

    override fun getItemCount(): Int = items.size

    /**
     * Maps a position to its row type. A position past the end of the list gives TYPE_EMPTY
     * instead of throwing.
     */
    override fun getItemViewType(position: Int): Int {
        if (position < items.size) {
            // With the 110716 flag on, a feature-recommend row becomes an empty row when the
            // device channel equals the value StringDecryptor returns.
            if (FeatureFlags.isRecommend110716Enabled()) {
                if (items[position].viewType == TYPE_FEATURE_RECOMMEND) {
                    if (DeviceUtils.getChannel() == StringDecryptor.decrypt("")) {
                        return TYPE_EMPTY
                    }
                }
            }
            // With this flag on, every feature-recommend row becomes TYPE_EMPTY whatever the
            // channel. For example, an entry with viewType 7 then yields 0 and is built as
            // EmptyHolder.
            if (FeatureFlags.isFeatureRecommendEnabled()) {
                if (items[position].viewType == TYPE_FEATURE_RECOMMEND) {
                    return TYPE_EMPTY
                }
            }
            return items[position].viewType
        }
        return TYPE_EMPTY
    }

    /**
     * Inflates each row layout with attachToRoot false and wraps it in its generated binding
     * class. The holder type follows the code returned by getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePaperHolder {
        when (viewType) {
            TYPE_LIST_ITEM -> {
                val binding = AdapterHolderMiddleListItemBinding
                    .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_middle_list_item, parent, false))
                return ListItemHolder(binding)
            }
            TYPE_AD -> {
                val binding = AdapterHolderMiddleAdBinding
                    .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_middle_ad, parent, false))
                // AdHolder and BannerAdHolder also receive this adapter.
                return AdHolder(binding, this)
            }
            TYPE_CHOSEN -> {
                val binding = AdapterHolderMiddleChosenBinding
                    .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_middle_chosen, parent, false))
                return ChosenHolder(binding)
            }
            // Picks one layout by flag priority: 110716 first, then 110715, then 110731, else the
            // base layout. The flags are read when the holder is created, so a holder reused from
            // the pool keeps the layout it was built with.
            TYPE_FEATURE_RECOMMEND -> {
                if (FeatureFlags.isRecommend110716Enabled()) {
                    val view = AdapterLazyHomeListItemFeatureRecommend110716Binding
                        .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_lazy_home_list_item_feature_recommend_110716, parent, false))
                    return FeatureRecommendHolder110716(view)
                } else if (FeatureFlags.isRecommend110715Enabled()) {
                    val view = AdapterLazyHomeListItemRecommend110715Binding
                        .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_lazy_home_list_item_recommend_110715, parent, false))
                    return FeatureRecommendHolder110715(view)
                } else if (FeatureFlags.isRecommend110731Enabled()) {
                    val view = AdapterLazyHomeListItemRecommend110731Binding
                        .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_lazy_home_list_item_recommend_110731, parent, false))
                    return FeatureRecommendHolder110731(view)
                }
                val view = AdapterLazyHomeListItemFeatureRecommendBinding
                    .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_lazy_home_list_item_feature_recommend, parent, false))
                return FeatureRecommendHolder(view)
            }
            TYPE_DAILY_WALLPAPER -> {
                val binding = AdapterHolderMiddleDailyWallpaperBinding
                    .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_middle_daily_wallpaper, parent, false))
                return DailyWallpaperHolder(binding)
            }
            TYPE_TOUCH_ITEM -> {
                val binding = AdapterHolderMiddleTouchItemBinding
                    .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_middle_touch_item, parent, false))
                return TouchItemHolder(binding)
            }
            TYPE_CALLSHOW_BANNER -> {
                val binding = AdapterLazyHomeListItemCallBinding
                    .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_lazy_home_list_item_call, parent, false))
                return CallshowBannerHolder(binding)
            }
            TYPE_CALLSHOW_LIST -> {
                val binding = AdapterHolderCallshowListItemBinding
                    .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_callshow_list_item, parent, false))
                return CallshowListHolder(binding)
            }
            TYPE_BANNER_AD -> {
                val binding = AdapterHolderMiddleBannerAdBinding
                    .bind(LayoutInflater.from(parent.context).inflate(R.layout.adapter_holder_middle_banner_ad, parent, false))
                return BannerAdHolder(binding, this)
            }
            else -> return EmptyHolder(context, parent)
        }
    }

    /**
     * Runs when a holder goes back to the pool. A holder already detached from the window is told
     * again here, so onDetach can run twice for one holder.
     */
    override fun onViewRecycled(holder: BasePaperHolder) {
        super.onViewRecycled(holder)

        holder.onDetach()
    }

    override fun onViewDetachedFromWindow(holder: BasePaperHolder) {
        super.onViewDetachedFromWindow(holder)

        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")

        // Only holders that RecyclerView may reuse get onDetach here; the rest skip it.
        if (holder.isRecyclable) {
            holder.onDetach()
        }
    }

    /**
     * Does the per-type setup before bind, so the holder already has its span, width, position and
     * listener when it fills in its data.
     */
    override fun onBindViewHolder(holder: BasePaperHolder, position: Int) {
        if (holder is FeatureRecommendHolder) {
            // A full-span row stretches across every column of a staggered grid.
            setFullSpan2(holder)
        } else if (holder is FeatureRecommendHolder110716) {
            setFullSpan2(holder)
        } else if (holder is FeatureRecommendHolder110731) {
            setFullSpan2(holder)
        } else if (holder is ListItemHolder) {
            holder.setItemWidth(itemWidth)
        } else if (holder is AdHolder) {
            holder.setContainerHeight(itemWidth)
        } else if (holder is CallshowBannerHolder) {
            setFullSpan2(holder)
        } else if (holder is BannerAdHolder) {
            setFullSpan2(holder)
            holder.expandAdView(itemWidth)
        }
        // Passes fromPage, the page this adapter was made for, not the adapter position.
        holder.setPosition(fromPage)
        holder.setListener(listener)

        // Binds only when the position is inside the list; otherwise the holder keeps the setup
        // above and gets no data.
        if (position < items.size) {
            val item = items[position]
            holder.bind(item)
        }
    }

    /**
     * Runs each time a holder comes back on screen. AdHolder then schedules its ad and
     * BannerAdHolder shows its ad again, so scrolling away and back repeats these calls.
     */
    override fun onViewAttachedToWindow(holder: BasePaperHolder) {
        super.onViewAttachedToWindow(holder)

        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")

        if (holder is AdHolder) {
            holder.scheduleAd()
        }
        if (holder is BannerAdHolder) {
            holder.showAd()
        }
    }

    /**
     * Sets isFullSpan only when the item's layout params belong to StaggeredGridLayoutManager, so
     * under any other layout manager the call does nothing.
     */
    fun setFullSpan2(holder: RecyclerView.ViewHolder) {
        val virtualHolder = holder
        val lp: ViewGroup.LayoutParams = virtualHolder.itemView.layoutParams
        if (lp is StaggeredGridLayoutManager.LayoutParams) {
            lp.isFullSpan = true
        }
    }

    /**
     * Changes no row by itself. The new width reaches a row at its next bind, so rows already
     * bound keep the old size until they are rebound.
     */
    fun setItemWidth(itemWidth: Int) {
        this.itemWidth = itemWidth
    }

    /**
     * The listener is also handed to holders in onBindViewHolder, so rows bound before this call
     * keep the previous listener.
     */
    fun setListener(listener: AdapterListener) {
        this.listener = listener
    }
}
