/*
 * Feeds a RecyclerView with a mixed list of theme cards and native ad slots, and picks each row's
 * layout from the item's viewType. Theme rows show a shortened name and a rounded, center-cropped
 * preview, and open the detail screen when clicked. Ad rows are not loaded on bind: attaching the
 * row to the window calls reloadAd, which runs loadAd 150 ms later. Detaching or recycling a row
 * sets its recycled flag, so a load still waiting is skipped. A failed, errored or closed ad
 * collapses the row through resetLayout.
 */
package com.wk.theme.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.wk.theme.R
import com.wk.theme.activity.ThemeDetailAct
import com.wk.theme.model.bean.ThemeBean
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.major.adcore.core.XYAdHandler
import kotlin.jvm.internal.Ref
import unnamed.AdConfig2
import unnamed.AdContainerView
import unnamed.AdError2
import unnamed.AdListener2
import unnamed.AdNativeRender
import unnamed.CenterCropTransform
import unnamed.CenterCropTransformation
import unnamed.CommonConst
import unnamed.DimenUtils
import unnamed.ImageLoader
import unnamed.ImageTransformation
import unnamed.PlaceholderProvider
import unnamed.RoundCornerTransform
import unnamed.StringDecryptor
import unnamed.TaskScheduler

class ThemeAdapter : RecyclerView.Adapter<BaseThemeViewHolder>() {

    companion object {
        /**
         * These codes are compared with AdapterData.viewType, and onCreateViewHolder inflates a
         * list row for any value other than viewTypeAd.
         */
        val viewTypeList = 1
        val viewTypeAd = 2
        fun itemViewType() = viewTypeList
        fun adViewType() = viewTypeAd
    }

    override fun onViewAttachedToWindow(holder: BaseThemeViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Only ad holders react to being attached: each time one comes on screen it schedules its
        // load again, while list holders keep what they were bound with.
        if (holder !is ListViewHolder) {
            if (holder is ADViewHolder) {
                holder.reloadAd()
            }
        }
    }

    override fun onViewDetachedFromWindow(holder: BaseThemeViewHolder) {
        super.onViewDetachedFromWindow(holder)
        // Setting the recycled flag makes a load that reloadAd already scheduled return without
        // asking for an ad once the row has left the window.
        holder.markRecycled()
    }

    override fun onViewRecycled(holder: BaseThemeViewHolder) {
        super.onViewRecycled(holder)
        // This sets the same flag as a detach does, and only reloadAd clears it again.
        holder.markRecycled()
    }

    inner class ListViewHolder(itemView: View) : BaseThemeViewHolder(itemView) {
        var titleView = itemView.findViewById<TextView>(R.id.tv_title)
        var logoView = itemView.findViewById<ImageView>(R.id.iv_logo)
        var imageView = itemView.findViewById<ImageView>(R.id.iv_image)
        var debugView = itemView.findViewById<TextView>(R.id.tv_debug_msg)
    }

    inner class ADViewHolder(itemView: View) : BaseThemeViewHolder(itemView) {
        var titleView = itemView.findViewById<TextView>(R.id.tv_title)
        var adContainer = itemView.findViewById<ViewGroup>(R.id.fl_ad_container)
        var contentLayout = itemView.findViewById<ConstraintLayout>(R.id.rl_content)
        var debugView = itemView.findViewById<TextView>(R.id.tv_debug_msg)

        /**
         * The flag is true from a detach or recycle until the next reloadAd, and loadAd checks it
         * when the delayed task runs rather than when it is scheduled.
         */
        private var recycled = false
        private var loadStartTime: Long = 0
        /**
         * onBindViewHolder assigns this before the row can be attached, because loadAd reads
         * adPosition from it and a lateinit read before assignment throws.
         */
        lateinit var adData: AdapterData<*>
        override fun markRecycled() {
            recycled = true
        }

        /**
         * Collapses the row so that a slot with no ad takes no space: the title is hidden, the
         * content area gets zero height, the container is emptied and the margins are cleared.
         */
        private fun resetLayout() {
            val rl = contentLayout.layoutParams
            titleView.visibility = View.GONE
            rl.height = 0
            contentLayout.layoutParams = rl
            adContainer.removeAllViews()
            // The same layoutParams object is cast to MarginLayoutParams, and the cast throws if
            // the parent does not supply margin params.
            val margin = contentLayout.layoutParams as ViewGroup.MarginLayoutParams
            margin.setMargins(0, 0, 0, 0)
            contentLayout.layoutParams = margin
        }

        //创建渲染器
        private fun createAdRender(
            holder: ADViewHolder,
            loadId: Int,
            context: Context,
            adContainer: ViewGroup,
            r: AdContainerView<*>
        ): INativeAdRender {
            // The factory arguments are ignored, and the renderer is always built on this holder's
            // own container and its context.
            return AdNativeRender(holder.adContainer.context, holder.adContainer)
        }

        private fun loadAd(holder: ADViewHolder) {
            // If the row was detached or recycled during the 150 ms delay, no request is made.
            if (!holder.recycled) {
                // an ad is already shown in this container
                if (holder.adContainer.childCount > 0) {
                    return
                }
                holder.adContainer.removeAllViews()
                val adConfig = AdConfig2()
                adConfig.setAdContainer(holder.adContainer)
                // The lambda captures the holder, so whatever is rendered goes into this row's
                // container.
                adConfig.setNativeRenderFactory { loadId, context, adContainer, r ->
                    createAdRender(
                        holder,
                        loadId,
                        context,
                        adContainer,
                        r
                    )
                }
                val adPosition = holder.adData.adPosition
                // The request is built only from the bound item's adPosition.
                val request = XYAdRequest(adPosition)
                val adHandler =
                    XYAdHandler(holder.adContainer.context, request, adConfig)
                // The callbacks work on the holder captured here, so if the holder has been bound
                // to another item by the time they fire, they change that row's views.
                adHandler.setAdListener(object :
                    AdListener2() {
                    override fun onAdClosed() {
                        holder.resetLayout()
                    }

                    override fun onAdLoaded() {
                        // show only while the container is still empty
                        if (holder.adContainer.childCount == 0) {
                            // The container's context is cast to Activity, so this throws if the
                            // rows were inflated with a context that is not an Activity.
                            adHandler.show(holder.adContainer.context as Activity)
                        }
                    }

                    override fun onAdFailed(msg: String?) {
                        val msg1 = StringDecryptor.decrypt("") + adPosition
                        // A failure collapses the row, the same as onAdError and onAdClosed do.
                        holder.resetLayout()
                    }

                    override fun onAdShow() {
                        StringDecryptor.decrypt("") + adPosition
                        StringDecryptor.decrypt("")
                    }

                    override fun onAdError(error: AdError2?) {
                        StringDecryptor.decrypt("") + adPosition
                        StringDecryptor.decrypt("") + error
                        holder.resetLayout()
                    }
                })
                // This only starts the request, and showing it happens later in onAdLoaded.
                adHandler.load()
            }
        }

        fun reloadAd() {
            // The flag is cleared first, so the scheduled loadAd goes ahead unless the row is
            // detached again within the delay.
            recycled = false
            loadStartTime = System.currentTimeMillis()
            val holder = this
            // load the ad shortly after the view is attached
            TaskScheduler.runDelayed({ loadAd(holder) }, 150)
        }
    }

    /**
     * getItems and getItemsView return this same list object. setItems replaces it without any
     * notify call, so the caller has to notify the adapter.
     */
    private var items = mutableListOf<AdapterData<*>>()

    fun getItemsView() = items

    /**
     * Copies the given items into the existing list instead of keeping the caller's list, then
     * redraws every row.
     */
    fun replaceItems(items: List<AdapterData<*>>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    fun getItems() = items

    fun setItems(items: MutableList<AdapterData<*>>) {
        this.items = items
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

    override fun getItemCount() = items.size

    fun appendItems(data: List<AdapterData<*>>) {
        // The size is read before adding, so with 10 existing items and 5 new ones, positions 10
        // to 14 are reported as inserted.
        val pos = itemCount
        items.addAll(data)
        notifyItemRangeInserted(pos, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseThemeViewHolder {
        return if (viewType == viewTypeAd) {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_theme_ad_item, parent, false)
            ADViewHolder(root)
        } else {
            val root = LayoutInflater.from(parent.context)
                .inflate(R.layout.adapter_theme_item, parent, false)
            ListViewHolder(root)
        }
    }

    /**
     * Opens the detail screen for the theme held in the ref, then hands the clicked view to
     * SensorsData click tracking.
     */
    @SensorsDataInstrumented
    private fun openThemeDetail(
        holder: BaseThemeViewHolder,
        theme: Ref.ObjectRef<ThemeBean>,
        it: View
    ) {
        ThemeDetailAct.start(holder.itemView.context, theme.element)
        SensorsDataAutoTrackHelper.trackViewOnClick(it)
    }

    override fun onBindViewHolder(holder: BaseThemeViewHolder, position: Int) {
        if (getItemViewType(position) == viewTypeList) {
            holder as ListViewHolder
            // The ref is created fresh on every bind, so the click listener opens the theme from
            // this bind and not from an earlier one.
            val theme = Ref.ObjectRef<ThemeBean>()
            theme.element = items[position].data as ThemeBean
            // The title is cut at the first match of the decrypted marker: a match at index 5
            // keeps the first five characters, while a match at 0 or no match keeps the whole
            // name.
            val sepIndex = theme.element.name.indexOf(StringDecryptor.decrypt(""), 0)
            if (sepIndex > 0) {
                holder.titleView.text = theme.element.name.substring(0, sepIndex)
            } else {
                holder.titleView.text = theme.element.name
            }
            ImageLoader.with(holder.itemView.context)
                .load(theme.element.preview_img)
                .applyOptions(
                    CenterCropTransformation()
                        .transform(
                            CenterCropTransform(),
                            RoundCornerTransform(
                                DimenUtils.dpToPx(16f)
                            )
                        )
                )
                .placeholder(PlaceholderProvider.defaultPlaceholder())
                .error(PlaceholderProvider.defaultPlaceholder())
                .override(holder.imageView.width, holder.imageView.height)
                .applyOptions(CenterCropTransformation().apply { setQuality(80) })
                .transition(ImageTransformation.crossFade())
                .into(holder.imageView)
            holder.itemView.setOnClickListener {
                openThemeDetail(holder, theme, it)
            }
            // In debug mode the row shows its position together with the theme id. Outside debug
            // mode the visibility is not changed here.
            if (CommonConst.isDebugMode()) {
                holder.debugView.visibility = View.VISIBLE
                holder.debugView.text =
                    position.toString() + StringDecryptor.decrypt("") + theme.element.id
            }
        } else if (getItemViewType(position) == viewTypeAd) {
            holder as ADViewHolder
            // Binding only stores the item, and the ad request starts from onViewAttachedToWindow.
            holder.adData = getItems()[position]
            // INVISIBLE keeps the title's space while the ad is pending, unlike GONE in
            // resetLayout.
            holder.titleView.visibility = View.INVISIBLE
            if (CommonConst.isDebugMode()) {
                holder.debugView.visibility = View.VISIBLE
                holder.debugView.text = "$position"
            }
        }
    }

}
