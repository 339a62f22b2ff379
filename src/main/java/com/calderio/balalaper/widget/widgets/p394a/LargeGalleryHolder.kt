/*
 * Renders a large gallery widget as one bitmap. onLoadRemote inflates the layout and parses the
 * JSON into a GalleryConfig. bindConfig stores the font settings, picks the current image, and
 * then batch-loads the background, frame and current image. When the bitmaps arrive the views are
 * filled, the view is drawn into a rounded bitmap, and that bitmap reaches the callback inside a
 * container RemoteViews. The rotation position is kept in a companion cache keyed by widgetId,
 * which loadWidget sets before delegating to the base class.
 */
package com.calderio.balalaper.widget.widgets.p394a

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.PaintDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.calderio.balalaper.widget.p393a.WidgetImageLoader
import com.calderio.balalaper.widget.provider.WidgetRequest
import com.cf.balalaper.widget.widgets.WidgetViewHolder
import com.calderio.balalaper.widget.widgets.p394a.p395a.GalleryConfig
import com.wk.theme.R
import java.util.concurrent.TimeUnit
import unnamed.ActionCallback
import unnamed.BitmapRenderer
import unnamed.ConfigJsonParser
import unnamed.DensityUtils
import unnamed.FontProvider
import unnamed.TriConsumer
import unnamed.ViewSpec
import unnamed.WidgetImageBatchLoader
import unnamed.WidgetViewFactory

open class LargeGalleryHolder(context: Context, key: String) : WidgetViewHolder(context, key) {

    companion object {
        /**
         * Shared by every instance of this class and its subclasses, so the rotation position
         * outlives any single holder; holders whose widgetId is still null all share one entry
         * under the null key.
         */
        private val rotationCache = mutableMapOf<Int?, RotationState>()
    }

    init {
        val str = "${this::class.java.simpleName}," + "str=$key"
    }

    open val layoutId: Int get() = R.layout.cf_wallpaper_gallery_large
    private var widgetId : Int? = null

    /**
     * bindConfig overwrites these three fields before bindText reads them.
     */
    var fontColor = 0xFFFFFF
    var fontTypeface = Typeface.DEFAULT
    var textScale = 0f


    open val frameWidth = 338f
    open val frameHeight = 354f
    private val spacing = 20f
    open val textSizeBase = 30f
    val cornerRadius = context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)

    open val bigWidthPx : Int get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_width)
    open val bigHeightPx : Int get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_height)

    /**
     * Keeps its previous value when the config lists no URLs, because loadImageUrls only assigns
     * it when the list is non-empty.
     */
    var currentImageUrl : String = ""
    private var imageUrls : Array<String> = emptyArray()

    /**
     * Stores the widget id before delegating, so that nextImageIndex can find this widget's
     * rotation state.
     */
    override fun loadWidget(request: WidgetRequest, callback: TriConsumer<Int, Long, RemoteViews?>) {
        widgetId = request.widgetId
        super.loadWidget(request, callback)
    }

    override fun onLoadRemote(json: String, callback: TriConsumer<Int, Long, RemoteViews>) {
        val widgetView = WidgetViewFactory.createView(context, ViewSpec(layoutId))
        val config = ConfigJsonParser.parse(json, GalleryConfig::class.java)
        bindConfig(config, widgetView, ActionCallback {
            val views = RemoteViews(context.packageName, R.layout.cf_wallpaper_common_widget_bitmap_container)
            val widgetBitmap = BitmapRenderer.render(bigWidthPx, bigHeightPx, widgetView, cornerRadius)
            // If rendering returns null, the container is still delivered with no bitmap set; the
            // second argument passed with it is 60000 ms.
            widgetBitmap?.let {
                views.setImageViewBitmap(R.id.iv_widget, widgetBitmap)
            }
            callback(R.id.widget_root, TimeUnit.MINUTES.toMillis(1), views)
        })
    }

    private fun bindConfig(config: GalleryConfig?, itemView: View, action: ActionCallback<Unit>?) {
        // With no config the action never runs, so the onLoadRemote callback is not invoked for
        // this load.
        if (config == null) {
            return
        }

        fontColor = config.fontColor
        fontTypeface = FontProvider.INSTANCE.createTypeface(context, config.fontFamilyPath)
        textScale = config.textScale.toFloat()
        // Must run before the loaders are built, because the third loader uses the currentImageUrl
        // it chooses.
        loadImageUrls(config)

        val needLoaders = ArrayList<WidgetImageLoader>()
        needLoaders.add(WidgetImageLoader(config.backgroundImage, bigWidthPx, bigHeightPx, cornerRadius, true))
        needLoaders.add(WidgetImageLoader(config.borderImage, bigWidthPx, bigHeightPx))
        needLoaders.add(WidgetImageLoader(currentImageUrl, bigWidthPx, bigHeightPx, cornerRadius, true))

        // Each setter looks up its image by URL in the returned map; a missing entry gives null,
        // which clears that ImageView.
        WidgetImageBatchLoader.INSTANCE.loadBitmaps(context, needLoaders) { bitmaps ->
            setBackgroundImage(itemView, config, bitmaps)
            setFrameImage(itemView, bitmaps, config)
            setCenterImage(itemView, bitmaps)
            bindText(itemView, config)
            action?.invoke()
        }
    }

    open fun loadImageUrls(config: GalleryConfig) {
        if (config.imageUrls.isNotEmpty()) {
            imageUrls = config.imageUrls.toTypedArray()
            val rotationIndex = nextImageIndex(config)
            // The modulo keeps the index in range after the list shrinks, e.g. a stored index of 5
            // with 3 URLs selects index 2.
            currentImageUrl = imageUrls[rotationIndex % imageUrls.size]
        }
    }

    private fun nextImageIndex(config: GalleryConfig): Int {
        val state = rotationCache.getOrPut(widgetId) {
            RotationState(0, 0)
        }
        // intervalSeconds is converted to milliseconds, e.g. 30 becomes 30000. When shouldRotate
        // accepts the interval, the current time is recorded and nextIndex is taken over the URL
        // count; otherwise currentIndex is reused.
        return if (state.shouldRotate(TimeUnit.SECONDS.toMillis(config.intervalSeconds.toLong()))) {
            state.markRotated(System.currentTimeMillis())
            state.nextIndex(config.imageUrls.size)
        } else {
            state.currentIndex()
        }
    }

    open fun setBackgroundImage(itemView: View, config: GalleryConfig, bitmaps: Map<String, Bitmap>) {
        val bgView = itemView.findViewById<ImageView>(R.id.iv_bg) ?: return
        // A non-empty backgroundImage takes priority and removes any color drawable; otherwise a
        // rounded bgColor fill is used and the image is cleared so an earlier bitmap does not
        // cover the fill.
        if (!TextUtils.isEmpty(config.backgroundImage)) {
            bgView.setImageBitmap(bitmaps[config.backgroundImage])
            bgView.background = null
        } else {
            val colorDrawable = PaintDrawable(config.bgColor)
            colorDrawable.setCornerRadius(cornerRadius.toFloat())
            bgView.background = colorDrawable
            bgView.setImageBitmap(null)
        }
    }

    fun setFrameImage(itemView: View, bitmaps: Map<String, Bitmap>, config: GalleryConfig) {
        val borderImageView = itemView.findViewById<ImageView>(R.id.iv_frame) ?: return
        borderImageView.setImageBitmap(bitmaps[config.borderImage])
    }

    fun setCenterImage(itemView: View, bitmaps: Map<String, Bitmap>) {
        val pictureImageView = itemView.findViewById<ImageView>(R.id.imageView) ?: return
        pictureImageView.setImageBitmap(bitmaps[currentImageUrl])
    }

    open fun bindText(itemView: View, config: GalleryConfig) {
        val textView = itemView.findViewById<TextView>(R.id.textView)
        if (textView == null) {
            return
        }
        textView.text = config.text
        textView.typeface = fontTypeface
        textView.setTextColor(fontColor)
        // The size in sp is (textScale + 1) times textSizeBase, then clamped: a scale of 0 gives
        // 30, a scale of 1 gives 60, cut to 50, and a scale of -1 gives 0, raised to 1.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, clampTextScale((textScale + 1f) * textSizeBase));
        // Each ratio is a fraction of the dp frame size, converted to px, and half of it becomes
        // the text offset; e.g. widthRatio 0.2 gives 67.6 dp, and the text shifts right by half of
        // that in px.
        val paddingRight = DensityUtils.INSTANCE.dp2px(textView.context, (config.widthRatio * frameWidth).toFloat()).toFloat()
        val paddingBottom = DensityUtils.INSTANCE.dp2px(textView.context, (config.heightRatio * frameHeight).toFloat()).toFloat()
        textView.translationX = paddingRight / 2
        textView.translationY = paddingBottom / 2
    }

    /**
     * Keeps the text size between 1 and 50 inclusive.
     */
    fun clampTextScale(scale: Float): Float {
        return when {
            scale < 1f -> 1f
            scale > 50f -> 50f
            else -> scale
        }
    }
}
