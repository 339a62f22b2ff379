/*
 * Renders a small gallery widget that shows a background, a frame, and the first two gallery items
 * as a left and a right picture. onLoadRemote inflates the layout and parses the JSON. bindConfig
 * stores the items and queues one loader per image. When the batch loader returns bitmaps keyed by
 * URL, it fills the views and runs the action that draws the view into a bitmap for the callback.
 * Unlike the large holder, it keeps no rotation state between loads.
 */
package com.calderio.balalaper.widget.widgets.p394a

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.PaintDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.calderio.balalaper.widget.p393a.WidgetImageLoader
import com.cf.balalaper.widget.widgets.WidgetViewHolder
import com.calderio.balalaper.widget.widgets.data.GalleryItem
import com.calderio.balalaper.widget.widgets.p394a.p395a.GalleryConfig
import com.wk.theme.R
import java.util.concurrent.TimeUnit
import unnamed.ActionCallback
import unnamed.BitmapRenderer
import unnamed.ConfigJsonParser
import unnamed.TriConsumer
import unnamed.ViewSpec
import unnamed.WidgetImageBatchLoader
import unnamed.WidgetViewFactory

open class SmallGalleryType4Holder(context: Context, key: String) : WidgetViewHolder(context, key) {

    open val layoutId: Int get() = R.layout.cf_wallpaper_gallery_small_type4

    /**
     * bindConfig replaces this list on each load, and setPairImages reads it afterwards.
     */
    open var items: List<GalleryItem> = ArrayList()

    val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)

    open val bigHeightPx : Int get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)

    open val widthPx : Int get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)

    override fun onLoadRemote(json: String, callback: TriConsumer<Int, Long, RemoteViews>) {
        val itemView = WidgetViewFactory.createView(context, ViewSpec(layoutId))
        val config = ConfigJsonParser.parse(json, GalleryConfig::class.java)
        bindConfig(config, itemView, ActionCallback {
            val views = RemoteViews(context.packageName, R.layout.cf_wallpaper_common_widget_bitmap_container)
            views.setImageViewBitmap(R.id.iv_widget, BitmapRenderer.render(bigHeightPx, widthPx, itemView, cornerRadius))
            // The refresh value passed with the root id and container views is 86400000 ms, one
            // day.
            callback.invoke(R.id.widget_root, TimeUnit.DAYS.toMillis(1), views)
        })
    }

    private fun bindConfig(config: GalleryConfig?, itemView: View, action: ActionCallback<Unit>) {
        // A null config returns before any loading starts, so neither the action nor the callback
        // runs.
        if (config == null) {
            return
        }

        items = config.items
        val needLoaders = ArrayList<WidgetImageLoader>()
        needLoaders.add(WidgetImageLoader(config.backgroundImage, bigHeightPx, widthPx, cornerRadius, true))
        needLoaders.add(WidgetImageLoader(config.mainImage, bigHeightPx, widthPx, cornerRadius, true))
        needLoaders.add(WidgetImageLoader(config.borderImage, bigHeightPx, widthPx))

        // Item loaders come after the three fixed ones; a subclass can override addItemLoaders to
        // change which item images are fetched.
        addItemLoaders(needLoaders, items)
        WidgetImageBatchLoader.INSTANCE.loadBitmaps(context, needLoaders) { bitmaps ->
            setBackgroundImage(itemView, config, bitmaps)
            setFrameImage(itemView, bitmaps, config)
            setPairImages(itemView, bitmaps)
            action.invoke()
        }
    }

    open fun addItemLoaders(loaders: MutableList<WidgetImageLoader>, galleryItems: List<GalleryItem>) {
        galleryItems.forEach {
            // Each item is requested with half of bigHeightPx as its first dimension, using
            // integer division, e.g. 301 px becomes 150.
            loaders.add(WidgetImageLoader(it.imageUrl, bigHeightPx / 2, widthPx, cornerRadius, true))
        }
    }

    open fun setBackgroundImage(itemView: View, config: GalleryConfig, bitmaps: Map<String, Bitmap>) {
        val backgroundView = itemView.findViewById<ImageView>(R.id.iv_bg) ?: return
        // A non-empty backgroundImage takes priority and removes any color drawable; otherwise a
        // rounded bgColor fill is used and the image is cleared.
        if (!TextUtils.isEmpty(config.backgroundImage)) {
            backgroundView.setImageBitmap(bitmaps[config.backgroundImage])
            backgroundView.background = null
        } else {
            val colorDrawable = PaintDrawable(config.bgColor)
            colorDrawable.setCornerRadius(cornerRadius.toFloat())
            backgroundView.background = colorDrawable
            backgroundView.setImageBitmap(null)
        }
    }

    /**
     * Only items 0 and 1 are placed in views. A missing ImageView is skipped through the safe
     * call, and a missing bitmap clears that slot.
     */
    open fun setPairImages(itemView: View, bitmaps: Map<String, Bitmap>) {
        // 第一个
        if (items.isNotEmpty()) {
            itemView.findViewById<ImageView>(R.id.imageViewLeft)?.setImageBitmap(bitmaps[items[0].imageUrl])
        }
        // 第二个
        if (items.size > 1) {
            itemView.findViewById<ImageView>(R.id.imageViewRight)?.setImageBitmap(bitmaps[items[1].imageUrl])
        }
    }

    fun setFrameImage(itemView: View, bitmaps: Map<String, Bitmap>, config: GalleryConfig) {
        // A border URL with no loaded bitmap gives null, which clears the frame.
        val frameImageView = itemView.findViewById<ImageView>(R.id.iv_frame) ?: return
        frameImageView.setImageBitmap(bitmaps[config.borderImage])
    }
}
