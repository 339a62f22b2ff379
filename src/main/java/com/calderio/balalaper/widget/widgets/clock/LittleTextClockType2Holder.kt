/*
 * Renders a small text clock widget off-screen and hands it over as a bitmap inside RemoteViews.
 * onLoadRemote inflates a layout, parses the JSON config and starts a batch load of the background
 * and frame images. When the images arrive, ImagesLoadedCallback fills in the background, the
 * frame, the time text, the typeface and the colors, then calls RenderAndPushCallback. That
 * callback draws the view into a bitmap, puts it in the container layout and passes it to
 * clockUpdater with a one-second interval. If the config does not parse, the chain stops before
 * any loading, and clockUpdater is never called.
 */
package com.calderio.balalaper.widget.widgets.clock

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.calderio.balalaper.widget.p393a.WidgetImageLoader
import com.cf.balalaper.widget.widgets.WidgetViewHolder
import com.cf.balalaper.widget.widgets.clock.config.TextClockConfig
import com.wk.theme.R
import java.util.concurrent.TimeUnit
import unnamed.ActionCallback
import unnamed.BitmapRenderer
import unnamed.ConfigJsonParser
import unnamed.DateTimeHelper
import unnamed.FontProvider
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.ViewSpec
import unnamed.WidgetImageBatchLoader
import unnamed.WidgetViewFactory

open class LittleTextClockType2Holder(context: Context, title: String) : WidgetViewHolder(context, title) {

    /**
     * Read once at construction. It rounds the loaded background image and also the PaintDrawable
     * used when there is no background URL.
     */
    private val cornerRadius =
        context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)
    /**
     * viewHeight and viewWidth only size the inflated view. The rendered bitmap takes its size
     * from getWidgetWidth and getWidgetHeight, which subclasses may override, so the two sizes can
     * differ.
     */
    private val viewHeight =
        context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)
    private val viewWidth =
        context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)
    /**
     * Open so subclasses can supply another layout. Every view id is looked up as nullable, so a
     * layout that lacks one of them simply skips that step.
     */
    open fun getLayoutId(): Int {
        return R.layout.cf_wallpaper_little_text_clock_type2_widget_layout
    }

    override fun onLoadRemote(widgetParam: String, clockUpdater: TriConsumer<Int, Long, RemoteViews>) {
        val view = WidgetViewFactory.create(context, ViewSpec(getLayoutId(), viewWidth, viewHeight))
        val timeConfig: TextClockConfig? = ConfigJsonParser.parse(widgetParam, TextClockConfig::class.java)
        // The same RemoteViews instance travels through both callbacks and is the one finally
        // pushed.
        val views = RemoteViews(
            context.packageName,
            R.layout.cf_wallpaper_common_widget_bitmap_container
        )
        loadWidgetImages(timeConfig, view, RenderAndPushCallback(view, clockUpdater, views))
    }

    private fun loadWidgetImages(
        config: TextClockConfig?,
        rootView: View,
        callback: ActionCallback<Any>
    ) {
        // A null config, for example from a failed parse, ends the load with no widget update at
        // all.
        if (config == null) {
            return
        }
        val content = config.textColor
        val loaders = ArrayList<WidgetImageLoader>()
        // Both loaders are always queued, even with an empty URL. The callback ignores the
        // background bitmap when backgroundUrl is empty, and uses the color instead.
        loaders.add(WidgetImageLoader(config.backgroundUrl, getWidgetWidth(), getWidgetHeight(), cornerRadius))
        loaders.add(WidgetImageLoader(config.frameUrl, getWidgetWidth(), getWidgetHeight()))
        // The typeface is created before loading starts. It may be null, and it is applied to the
        // time text as-is.
        WidgetImageBatchLoader.INSTANCE.loadBitmaps(
            context,
            loaders,
            ImagesLoadedCallback(
                rootView,
                callback,
                config,
                this,
                config,
                FontProvider.INSTANCE.createTypeface(context, config.fontName),
                content
            )
        )
    }

    /**
     * A nested, not inner, class, so it reaches the holder only through the holder parameter. In
     * this file config and timeConfig always receive the same instance.
     */
    class ImagesLoadedCallback(
        private val rootView: View,
        private val then: ActionCallback<Any>,
        private val config: TextClockConfig,
        private val holder: LittleTextClockType2Holder,
        private val timeConfig: TextClockConfig,
        private val typeface: Typeface?,
        private val textColor: Int,
    ) :
        ValueCallback2<Map<String, Bitmap?>> {
        /**
         * The targets map is keyed by image URL, so the bitmaps are fetched back with the same
         * URLs the loaders were built with.
         */
        override fun invoke(targets: Map<String, Bitmap?>) {
            val bgIv = rootView.findViewById<ImageView?>(R.id.iv_bg)
            if (bgIv != null) {
                // A non-empty background URL wins and the view background is cleared. Otherwise a
                // rounded PaintDrawable in backgroundColor is used and the image is cleared, so no
                // earlier state survives.
                if (!TextUtils.isEmpty(config.backgroundUrl)) {
                    bgIv.setImageBitmap(targets[config.backgroundUrl])
                    bgIv.setBackground(null)
                } else {
                    val bgDrawable = PaintDrawable(config.backgroundColor)
                    bgDrawable.setCornerRadius(holder.cornerRadius.toFloat())
                    bgIv.setImageBitmap(null)
                    bgIv.setBackground(bgDrawable)
                }
                // The frame is only set when iv_bg exists, because this lookup sits inside that
                // branch.
                val frameIv = rootView.findViewById<ImageView?>(R.id.iv_frame)
                if (frameIv != null) {
                    frameIv.setImageBitmap(targets[config.frameUrl])
                }
            }
            val clockTime = DateTimeHelper.INSTANCE.currentTimeInfo()
            // The hour comes from formatHour and the minute is zero-padded. At 21:05, hourFormat
            // 24 gives "21:05" and any other value gives "09:05".
            rootView.findViewById<TextView?>(R.id.tv_time)?.let { timeTv ->
                timeTv.text = StringBuilder().append(
                    holder.formatHour(timeConfig.hourFormat)
                ).append(':').append(String.format("%02d", clockTime.minute))
                timeTv.typeface = typeface
                timeTv.setTextColor(textColor)
            }
            // The week and date views only get a color here. Their text is not set in this
            // callback.
            rootView.findViewById<TextView>(R.id.tv_week)?.let { weekTv ->
                weekTv.setTextColor(textColor)
            }
            rootView.findViewById<TextView>(R.id.tv_date)?.let { dateTv ->
                dateTv.setTextColor(textColor)
            }
            // Called last, so the render sees every change made above.
            then.invoke()
        }
    }

    /**
     * An inner class, so it can call the holder's overridable size getters and read its title.
     */
    inner class RenderAndPushCallback(
        private val rootView: View,
        private val clockUpdater: TriConsumer<Int, Long, RemoteViews>,
        private val views: RemoteViews
    ) :
        ActionCallback<Any> {
        override fun invoke(): Any? {
            renderAndPush()
            return null
        }

        private fun renderAndPush() {
            // If rendering returns null, iv_widget keeps whatever it held before, but the
            // RemoteViews are still pushed.
            val bitmap =
                BitmapRenderer.render(getWidgetWidth(), getWidgetHeight(), rootView, this@LittleTextClockType2Holder.title)
            if (bitmap != null) {
                views.setImageViewBitmap(R.id.iv_widget, bitmap)
            }
            // Asks for the next refresh after 1000 ms.
            clockUpdater.invoke(R.id.widget_root, TimeUnit.SECONDS.toMillis(1), views)
        }
    }

    fun formatHour(hourFormat: Int): String {
        // Only the exact value 24 selects the "HH" pattern. Any other value, including 12 or 0,
        // uses "hh".
        if (hourFormat == 24) {
            return DateTimeHelper.formatMillis(DateTimeHelper.currentTimeMillis(), "HH")
        }
        return DateTimeHelper.formatMillis(DateTimeHelper.currentTimeMillis(), "hh")
    }

    open fun getDateText(): String {
        val clockTime = DateTimeHelper.INSTANCE.currentTimeInfo()
        // Month and day are padded to two digits, so month 3 and day 7 give "03-07" after the year
        // and a dash.
        return clockTime.year.toString() + "-" + String.format("%02d-%02d", clockTime.month, clockTime.day)
    }

    /**
     * Unlike viewWidth, this getter reads resources on every call, and subclasses can override it.
     */
    open fun getWidgetWidth(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)
    }

    open fun getWidgetHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)
    }
}
