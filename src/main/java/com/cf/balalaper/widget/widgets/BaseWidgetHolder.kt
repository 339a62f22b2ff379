/*
 * Renders a widget as one bitmap inside a RemoteViews. onLoadRemote parses the config string,
 * inflates the layout and starts a chain of callbacks. When images must be loaded, ConfigApplier
 * applies font settings, batch-loads the images and stores them in bitmaps. BitmapBinder then
 * binds the background, the frame and the subclass views. RemoteViewsUpdater finally draws the
 * container into a bitmap and hands it to the caller. The config and bitmaps fields are reused
 * across loads only while isHighlighted() returns true.
 */
package com.cf.balalaper.widget.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import com.calderio.balalaper.widget.p393a.WidgetImageLoader
import com.wk.theme.R
import java.util.concurrent.TimeUnit
import unnamed.ActionCallback
import unnamed.BitmapCreatorKey
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.ViewSpec
import unnamed.WidgetImageBatchLoader
import unnamed.WidgetViewFactory

/**
 * @Description : 中尺寸and小尺寸widget  抽象类
 */
abstract class BaseWidgetHolder<T : BaseWidgetConfig> constructor(context: Context,
                                                                  title: String
) : WidgetViewHolder(context, title) {

    open var fontColor: Int? = null

    /**
     * widget配置类
     */
    var config: T? = null

    /**
     * widget对应的图片
     */
    var bitmaps: Map<String, Bitmap>? = null

    /**
     * 圆角
     */
    val radius: Int
        get() {
            return radiusProvider.invoke()
        }
    /**
     * The radius is looked up from resources on every read of radius rather than cached.
     */
    private val radiusProvider: ActionCallback<Int> = RadiusProvider(context)

    open var typeface: Typeface = Typeface.DEFAULT

    override fun onLoadRemote(config: String, callback: TriConsumer<Int, Long, RemoteViews>) {
        // A config that is already parsed is kept only while the holder is highlighted; otherwise
        // the incoming string is parsed again.
        if (this.config == null || !isHighlighted()) {
            config.let {
                this.config = createConfig(config)
            }
        }
        // By this point this.config is set, because createConfig returns a non-null T.
        onPrepare()
        val container = WidgetViewFactory.createView(context, ViewSpec(getLayoutResId(), width, height, title))
        // The updater is the last link of the chain, so the caller's callback fires only if
        // bindWidget carries the chain through to it.
        bindWidget(this.config, container, RemoteViewsUpdater(this, container, callback))
    }

    /**
     * Turns the laid-out container into a bitmap shown in a shared bitmap-container layout.
     */
    class RemoteViewsUpdater<T : BaseWidgetConfig>(private val holder: BaseWidgetHolder<T>,
                                                   private val view: View,
                                                   private val callback: TriConsumer<Int, Long, RemoteViews>
    ) : ActionCallback<Any> {
        override fun invoke(): Any {
            return updateRemoteViews()
        }

        private fun updateRemoteViews() {
            val remoteViews = RemoteViews(holder.context.packageName,
                    R.layout.cf_wallpaper_common_widget_bitmap_container)
            val bitmap = getBitmap(holder.width, holder.height, view, holder.title)
            remoteViews.setImageViewBitmap(R.id.iv_widget, bitmap)
            // The caller receives the root view id, the refresh interval (60000 ms unless
            // overridden) and the built RemoteViews.
            callback.invoke(R.id.widget_root, holder.updateIntervalMillis, remoteViews)
        }

        private fun getBitmap(width: Int, height: Int, view: View, key: Any): Bitmap {
            var width = width
            var height = height
            var widthMode = View.MeasureSpec.EXACTLY
            var heightMode = View.MeasureSpec.EXACTLY

            // A negative size becomes 0 with mode 0, which is MeasureSpec.UNSPECIFIED, so the view
            // picks its own size on that axis; any other size is measured EXACTLY.
            if (width < 0) {
                width = 0
                widthMode = 0
            }

            if (height < 0) {
                height = 0
                heightMode = 0
            }

            view.measure(View.MeasureSpec.makeMeasureSpec(width, widthMode),
                    View.MeasureSpec.makeMeasureSpec(height, heightMode))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            BitmapCreatorKey(view.measuredWidth, view.measuredHeight, null, key, 4)
            // The bitmap takes the measured size; Bitmap.createBitmap throws
            // IllegalArgumentException if either measured dimension is 0.
            val bitmap = Bitmap.createBitmap(
                    view.measuredWidth,
                    view.measuredHeight,
                    Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            // CLEAR leaves every pixel fully transparent, so areas the view does not paint stay
            // see-through.
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
            view.draw(canvas)
            // Detaching the bitmap means later draws on this canvas no longer reach the returned
            // bitmap.
            canvas.setBitmap(null)
            return bitmap
        }
    }

    /**
     *  配置文件加载
     *  @param config 通过[createConfig]转换后的配置文件
     *  @param callback 加载完成后回调
     */
    open fun onConfigLoaded(config: T, callback: ActionCallback<Any>) {}

    /**
     * 返回从config[String]转化的[BaseWidgetConfig]
     *
     */
    abstract fun createConfig(config: String): T

    /**
     * 修改文字颜色、背景图片等
     */
    abstract fun bindViews(config: T, container: View, bitmaps: Map<String, Bitmap>)

    abstract fun getLayoutResId(): Int

    /**
     * widget宽度
     */
    open val width: Int
        get() {
            // getSizeName always returns "small", so unless overridden the width comes from the
            // little-widget dimension.
            val sizeName = getSizeName()
            return when {
                sizeName == "medium" -> context.resources
                    .getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_width)
                sizeName == "large" -> context.resources
                    .getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_width)
                else -> context.resources
                    .getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)
            }
        }

    /**
     * widget高度
     */
    open val height: Int
        get() {
            val sizeName = getSizeName()
            return when {
                sizeName == "medium" -> context.resources
                    .getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_height)
                sizeName == "large" -> context.resources
                    .getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_height)
                else -> context.resources
                    .getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)
            }
        }

    open fun onPrepare() {
        // To be override
    }

    /**
     * One minute, that is 60000 ms.
     */
    open val updateIntervalMillis: Long
        get() = TimeUnit.MINUTES.toMillis(1)

    /**
     * If config is null the chain ends here, and the caller's callback is never invoked.
     */
    private fun bindWidget(config: T?, container: View, callback: ActionCallback<Any>) {
        val config = config ?: return
        val finalCallback = BitmapBinder(this, container, config, callback)
        // Images are reloaded when none are cached or the holder is not highlighted; otherwise the
        // cached bitmaps go straight to BitmapBinder. The default onConfigLoaded is empty and
        // never calls the callback it gets, so an override must invoke that callback for images to
        // load and the widget to render.
        if (bitmaps == null || !isHighlighted()) {
            this@BaseWidgetHolder.onConfigLoaded(config, ConfigApplier(this, config, finalCallback))
        } else {
            finalCallback.invoke()
        }
    }

    /**
     * Background and border always get a loader at the widget size, and the background also gets
     * rounded corners. GIF frames are all loaded when isVisible() is true, and only the first one
     * otherwise. For example, three GIF URLs yield 5 loaders when visible and 3 when not; a null
     * list adds none.
     */
    open fun createImageLoaders(config: T): List<WidgetImageLoader> {
        val w = width
        val h = height
        val loaders = ArrayList<WidgetImageLoader>()
        loaders.add(
                WidgetImageLoader(
                        url = config.backgroundImage,
                        width = w,
                        height = h,
                        roundPx = radius))
        loaders.add(
                WidgetImageLoader(
                        url = config.borderImage,
                        width = w,
                        height = h))
        if (isVisible()) {
            config.bgGifImages?.forEach {
                loaders.add(
                        WidgetImageLoader(
                                url = it,
                                width = w,
                                height = h,
                                roundPx = radius))
            }
        } else {
            config.bgGifImages?.let {
                if (!it.isEmpty()) {
                    loaders.add(
                            WidgetImageLoader(
                                    url = it[0],
                                    width = w,
                                    height = h,
                                    roundPx = radius))
                }
            }
        }
        return loaders
    }


    /**
     * Both branches return "small", so the result never depends on title.
     */
    private fun getSizeName(): String {
        return if (title.isEmpty()) {
            "small"
        } else {
            "small"
        }
    }

    /**
     * getDimensionPixelSize rounds the dimension to whole pixels, returning at least 1 for any
     * non-zero value.
     */
    class RadiusProvider constructor(private val context: Context) : ActionCallback<Int> {
        override fun invoke(): Int {
            return getRadiusPixels()
        }

        private fun getRadiusPixels(): Int {
            val dimension = context.resources.getDimensionPixelSize(
                    R.dimen.cf_wallpaper_widget_radius)
            return dimension
        }
    }

    /**
     * Needs holder.bitmaps to be non-null, since the !! throws otherwise. A URL missing from the
     * map passes null to setRoundedBackground or setImage.
     */
    class BitmapBinder<T : BaseWidgetConfig>(private val holder: BaseWidgetHolder<T>,
                                             private val view: View,
                                             private val config: T,
                                             private val callback: ActionCallback<Any>
    ) : ActionCallback<Any> {
        override fun invoke(): Any {
            return applyBitmaps()
        }

        private fun applyBitmaps() {
            view.findViewById<ImageView>(R.id.iv_bg).let {
                holder.setRoundedBackground(it, holder.bitmaps!![config.backgroundImage], config.bgColor, holder.radius)
            }

            view.findViewById<ImageView>(R.id.iv_frame).let {
                holder.setImage(it, holder.bitmaps!![config.borderImage])
            }
            // Subclass binding runs after the background and frame are set, and the next callback
            // runs only after it, so the drawn bitmap includes every bound view.
            holder.bindViews(config, view, holder.bitmaps!!)
            callback.invoke()
        }
    }

    /**
     * Copies the styling from config, then starts one batch load for all images. When the load
     * finishes, ImagesLoadedCallback stores the result and continues the chain to BitmapBinder.
     */
    class ConfigApplier<T : BaseWidgetConfig>(private val holder: BaseWidgetHolder<T>,
                                              private val config: T,
                                              private val callback: ActionCallback<Any>
    ) : ActionCallback<Any> {
        override fun invoke(): Any {
            applyConfig()
            return Unit
        }

        private fun applyConfig() {
            // Font color and typeface are set before the images load, so they are already in place
            // when bindViews reads them.
            holder.fontColor = config.fontColorOrNull
            holder.typeface = config.font
            val images = holder.createImageLoaders(config)
            WidgetImageBatchLoader
                    .INSTANCE.loadBitmaps(
                            holder.context,
                            images,
                            ImagesLoadedCallback(holder, callback))
        }

        class ImagesLoadedCallback<T : BaseWidgetConfig>(
                private val holder: BaseWidgetHolder<T>,
                private val callback: ActionCallback<Any>
        ) : ValueCallback2<Map<String, Bitmap>> {
            override fun invoke(bitmap: Map<String, Bitmap>) {
                // The new map replaces any earlier bitmaps, and later loads reuse it while the
                // holder is highlighted.
                holder.bitmaps = bitmap
                callback.invoke()
            }
        }
    }
}
