/*
 * Draws an analog clock widget into a bitmap and delivers it through RemoteViews. onLoadRemote
 * parses an AnalogClockConfig and builds an AnalogClock sized to the dial. loadDialImages then
 * batch-loads the dial, the three hands, the overlay and, when no background color is named, a
 * background image. DialImagesLoadedCallback applies the images and any tint and reads the current
 * time. It then triggers SmallClockRenderer, which renders the clock at widget size and passes it
 * to clockUpdater with a 3000 ms interval. A null config returns after the clock is built, with no
 * update.
 */
package com.calderio.balalaper.widget.widgets.clock.dialclock

import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.RemoteViews
import com.calderio.balalaper.widget.p393a.WidgetImageLoader
import com.cf.balalaper.widget.widgets.WidgetViewHolder
import com.cf.balalaper.widget.widgets.clock.config.AnalogClockConfig
import com.wk.theme.R
import unnamed.ActionCallback
import unnamed.BitmapRenderer
import unnamed.ConfigJsonParser
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.WidgetImageBatchLoader

open class SmallClockHolder(context: Context, title: String) : WidgetViewHolder(context, title) {

    override fun onLoadRemote(widgetParam: String, clockUpdater: TriConsumer<Int, Long, RemoteViews>) {
        val config: AnalogClockConfig? = ConfigJsonParser.parse(widgetParam, AnalogClockConfig::class.java)
        val views = RemoteViews(
            context.packageName,
            R.layout.cf_wallpaper_common_widget_bitmap_container
        )
        val clock = AnalogClock(context)
        // The face is sized from the dial dimensions and the pointer width.
        clock.setFaceSize(dialWidth, dialHeight, pointerWidth)
        if (config == null) return
        loadDialImages(clock, config, SmallClockRenderer(clock, clockUpdater, views))

    }

    private fun loadDialImages(
        clock: AnalogClock,
        config: AnalogClockConfig,
        smallClockRenderer: ActionCallback<Any>
    ) {
        // Each of these getters re-reads resources on every access, so they are copied into locals
        // once here.
        val dialWidth = dialWidth
        val dialHeight = dialHeight
        val widgetWidth = widgetWidth
        val widgetHeight = widgetHeight
        val loaders = ArrayList<WidgetImageLoader>()
        // The dial and all three hands load at dial size, while the overlay and background load at
        // widget size.
        val dialLoader = WidgetImageLoader(config.dialUrl, dialWidth, dialHeight)
        loaders.add(dialLoader)
        val hourHandLoader = WidgetImageLoader(config.hourHandUrl, dialWidth, dialHeight)
        loaders.add(hourHandLoader)
        val minuteHandLoader = WidgetImageLoader(config.minuteHandUrl, dialWidth, dialHeight)
        loaders.add(minuteHandLoader)
        val secondHandLoader = WidgetImageLoader(config.secondHandUrl, dialWidth, dialHeight)
        loaders.add(secondHandLoader)
        val overlayLoader = WidgetImageLoader(config.overlayUrl, widgetWidth, widgetHeight)
        loaders.add(overlayLoader)
        // A configured background color replaces the background image
        var bgColor: Int? = null
        if (TextUtils.isEmpty(config.backgroundColorName)) {
            // Only the background loader gets rounded corners. When a color name is set, no
            // background image is requested, so its map entry later is normally null.
            val bgLoader = WidgetImageLoader(config.backgroundUrl, widgetWidth, widgetHeight, cornerRadius)
            loaders.add(bgLoader)
        } else {
            bgColor = config.backgroundColor
        }
        WidgetImageBatchLoader.INSTANCE.loadBitmaps(context, loaders, DialImagesLoadedCallback(clock, config, bgColor, smallClockRenderer))
    }

    /**
     * Computed on every access rather than cached.
     */
    private val cornerRadius: Int
        get() = context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)

    /**
     * Open, so an override changes both the requested image size and the render size in
     * SmallClockRenderer.
     */
    open val widgetWidth: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)

    open val widgetHeight: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)
    open val dialWidth: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_clock_small_dial_width)
    open val dialHeight: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_clock_small_dial_height)
    open val pointerWidth: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_clock_small_pointer_width)
    inner class SmallClockRenderer(
        private val clock: AnalogClock,
        private val clockUpdater: TriConsumer<Int, Long, RemoteViews>,
        private val views: RemoteViews
    ) :
        ActionCallback<Any> {
        override fun invoke(): Any? {
            renderAndPush()
            return null
        }

        private fun renderAndPush() {
            // Renders the AnalogClock view itself, at widget size, not dial size.
            val bitmap = BitmapRenderer.render(widgetWidth, widgetHeight, clock, this@SmallClockHolder.title)
            if (bitmap != null) {
                views.setImageViewBitmap(R.id.iv_widget, bitmap)
            }
            // A 3000 ms refresh interval, compared with one second for the text clock.
            clockUpdater.invoke(R.id.widget_root, 3000L, views)
        }

    }
    /**
     * A nested class that holds everything it needs in constructor parameters. It applies the
     * loaded bitmaps, looking each one up by the same URL used to load it.
     */
    class DialImagesLoadedCallback(
        private val clock: AnalogClock,
        private val config: AnalogClockConfig,
        private val bgColor: Int?,
        private val then: ActionCallback<Any>
    ) :
        ValueCallback2<Map<String, Bitmap?>> {
        override fun invoke(targets: Map<String, Bitmap?>) {
            clock.setDialImage(targets[config.dialUrl], false)
            clock.setHourHand(targets[config.hourHandUrl], false)
            clock.setMinuteHand(targets[config.minuteHandUrl], false)
            clock.setSecondHand(targets[config.secondHandUrl], false)
            clock.setOverlayImage(targets[config.overlayUrl], false)
            // Receives both the optional color and the optional bitmap. bgColor is non-null only
            // when a background color name was configured.
            clock.setBackgroundImage(bgColor, targets[config.backgroundUrl], false)
            val tintName = config.tintColorName
            // Tinting happens only for a non-empty tintColorName. The same tintColor value then
            // goes to the dial and all three hands.
            if (tintName != null && !tintName.isEmpty()) {
                val tint = config.tintColor
                clock.setDialColor(tint, false)
                clock.setHourColor(tint, false)
                clock.setMinuteColor(tint, false)
                clock.setSecondColor(tint, false)
            }
            // Runs after every image and color is set and before the render, so the drawn hands
            // show the current time.
            clock.readCurrentTime()
            then.invoke()
        }
    }
}
