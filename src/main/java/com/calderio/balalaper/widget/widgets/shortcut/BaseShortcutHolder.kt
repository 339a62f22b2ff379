/*
 * Builds a home-screen shortcut widget from a JSON config and fills a RemoteViews with its
 * background, frame, per-shortcut icons, badges and click intents. onLoadWidget parses the config
 * and creates the RemoteViews on first use. It asks WidgetImageBatchLoader for the bitmaps
 * described by buildImageLoaders, binds them in the callback, then hands the views and a backoff
 * interval to the executor. Sizes and view ids come from overridable getters, so subclasses change
 * the layout and dimensions while keeping this flow. onViewApplied works on an inflated View: it
 * stores the select-border views and wires click listeners; selectItemPos does nothing until it
 * has run.
 */
package com.calderio.balalaper.widget.widgets.shortcut

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.RemoteViews
import com.calderio.balalaper.widget.p393a.WidgetImageLoader
import com.calderio.balalaper.widget.provider.WidgetType
import com.calderio.balalaper.widget.utils.DensityUtil
import com.cf.balalaper.widget.widgets.WidgetViewHolder
import com.app.balalaper.widget.widgets.shortcut.data.Shortcut1Config
import com.calderio.balalaper.widget.widgets.shortcut.ShortcutWidgetData
import com.blankj.utilcode.util.Utils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.wk.theme.R
import unnamed.ActionCallback
import unnamed.ConfigJsonParser
import unnamed.DimenUtils
import unnamed.DisplayUtils
import unnamed.TriConsumer
import unnamed.WidgetImageBatchLoader

abstract class BaseShortcutHolder(context: Context, uuid: String) :
    WidgetViewHolder(context, uuid) {
    /**
     * Backoff steps read by nextRetryInterval, added in init in ascending order: 5 s, 10 s, 1 min,
     * 10 min.
     */
    private val intervalList: MutableList<Long> = ArrayList()
    /**
     * Each provider computes a pixel size from a dimension resource or a dp conversion; the
     * getters below read through them instead of storing plain fields.
     */
    private val radiusProvider: ActionCallback<Int> = ActionCallback<Int> {
        context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)
    }
    private val defaultItemWidthProvider: ActionCallback<Int> = ActionCallback<Int> {
        DisplayUtils.dpToPxStatic(72f)
    }
    private val shortIconWidthProvider: ActionCallback<Int> = ActionCallback<Int> {
        context.resources.getDimensionPixelSize(R.dimen.short_app_icon_width)
    }
    private val noAdapterIconWidthProvider: ActionCallback<Int> = ActionCallback<Int> {
        context.resources.getDimensionPixelSize(R.dimen.no_adapter_short_app_icon_width)
    }
    private val iconSpacingProvider: ActionCallback<Int> =
        ActionCallback<Int> { DimenUtils.dpToPx(14f) }
    /**
     * Position in intervalList. It is private, only nextRetryInterval moves it, and nothing in
     * this class resets it, so the backoff only climbs over the holder's life.
     */
    private var intervalIndex = 0
    /**
     * Time of the last accepted load, used by the one-second throttle for remote refreshes.
     */
    private var lastUpdateTime: Long = 0
    /**
     * Created on the first load that passes validation and reused afterwards, so later loads
     * overwrite the same view ids.
     */
    var remoteViews: RemoteViews? = null
        private set
    /**
     * Stays null until onViewApplied runs. Index 0 is the whole-widget border and each later index
     * is one shortcut.
     */
    private var selectBorderViews: List<View?>? = null
    /**
     * A value of -1 means nothing has been picked, so getLayout falls back to defaultStyle.
     */
    private var selectedPosition = -1
    /**
     * Overwritten with the style field of each parsed config.
     */
    private var defaultStyle = 1

    init {
        intervalList.add(5 * 1000L)
        intervalList.add(10 * 1000L)
        intervalList.add((60 * 1000L).toLong())
        intervalList.add((60 * 10 * 1000L).toLong())
    }

    /**
     * Loaders are ordered: the rounded background, then the frame, then for each shortcut an icon
     * loader sized by its item width and height, plus a square badge loader when hasBadge is set.
     * For example, four shortcuts with one badge give 2 + 4 + 1 = 7 loaders.
     */
    open fun buildImageLoaders(ShortcutWidgetData: ShortcutWidgetData):
            List<WidgetImageLoader> {
        val loaders: MutableList<WidgetImageLoader> =
            ArrayList<WidgetImageLoader>()
        loaders.add(
            WidgetImageLoader(
                ShortcutWidgetData.bgImageKey,
                this.widgetWidth,
                getWidgetHeight(),
                this.radius
            )
        )
        loaders.add(
            WidgetImageLoader(
                ShortcutWidgetData.frameImageKey,
                this.widgetWidth,
                getWidgetHeight()
            )
        )
        for (shortcut1Config in ShortcutWidgetData.shortcuts) {
            loaders.add(
                WidgetImageLoader(
                    shortcut1Config.iconKey,
                    this.resolveItemWidth(shortcut1Config),
                    this.resolveItemHeight(shortcut1Config),
                    getIconSpacing(),
                    true
                )
            )
            if (shortcut1Config.hasBadge) {
                val iconWidth: Int =
                    this.chooseIconWidth(this.isFileUri(shortcut1Config.badgeKey))
                loaders.add(
                    WidgetImageLoader(
                        shortcut1Config.badgeKey,
                        iconWidth,
                        iconWidth
                    )
                )
            }
        }
        return loaders
    }

    abstract fun getLayoutId(): Int

    open fun getIconSpacing(): Int {
        return iconSpacingProvider.invoke()
    }

    open fun getWidgetHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_height)
    }

    /**
     * One value serves both as a style and as a selected item position. An explicit selection wins
     * over the config's style.
     */
    override fun getLayout(): Int {
        return if (selectedPosition == -1) defaultStyle else selectedPosition
    }

    /**
     * Hides every border and then shows only the one at position. The position indexes the border
     * list, so 0 is the whole widget and shortcut n is n + 1.
     */
    override fun selectItemPos(position: Int, notify: Boolean?) {
        if (selectBorderViews == null) {
            return
        }
        selectedPosition = position
        for (v in selectBorderViews!!) {
            if (v != null) {
                v.visibility = View.GONE
            }
        }
        val cur: View? = selectBorderViews!!.get(position)
        cur?.setVisibility(View.VISIBLE)
        // onViewApplied passes false here, so it can restore the highlight without reporting a new
        // selection.
        if (notify!!) {
            notifySelected(position)
        }
    }

    /**
     * Indexed by 0-based shortcut position, unlike findItemViews and findSelectBorders, whose
     * lists start with the widget root.
     */
    open fun getBgIds(): Array<Int> {
        return arrayOf<Int>(
            R.id.shortcut1_bg,
            R.id.shortcut2_bg,
            R.id.shortcut3_bg,
            R.id.shortcut4_bg
        )
    }

    open fun getItemIds(): Array<Int> {
        return arrayOf<Int>(
            R.id.shortcut1_item,
            R.id.shortcut2_item,
            R.id.shortcut3_item,
            R.id.shortcut4_item
        )
    }

    open val widgetWidth: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_middle_widget_height)

    val radius: Int
        get() = radiusProvider.invoke()

    open fun isFileUri(key: String): Boolean {
        return key.startsWith("file://")
    }

    private fun chooseIconWidth(fromFile: Boolean): Int {
        return if (fromFile) shortIconWidth else iconNoAdapterWidth
    }

    open val shortIconWidth: Int
        get() = shortIconWidthProvider.invoke()
    private val iconNoAdapterWidth: Int
        get() = noAdapterIconWidthProvider.invoke()

    /**
     * A config width that converts to 0 px counts as unset. For example, itemWidth 0 gives
     * defaultItemWidth, which is 72 dp here.
     */
    open fun resolveItemWidth(config: Shortcut1Config): Int {
        val widthPx: Int = DensityUtil.dpToPx(config.itemWidth)
        return if (widthPx == 0) defaultItemWidth else widthPx
    }

    open val defaultItemWidth: Int
        get() = defaultItemWidthProvider.invoke()

    /**
     * A height that converts to 0 px falls back to the full widget height.
     */
    open fun resolveItemHeight(config: Shortcut1Config): Int {
        val heightPx: Int = DensityUtil.dpToPx(config.itemHeight)
        return if (heightPx == 0) getWidgetHeight() else heightPx
    }

    /**
     * Index 0 is the root, so a click on shortcut n selects position n + 1, which lines up with
     * findSelectBorders.
     */
    open fun findItemViews(contentView: View): List<View?> {
        val itemViews: MutableList<View?> = java.util.ArrayList<View?>()
        itemViews.add(contentView.findViewById<View>(R.id.widget_root))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut1_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut2_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut3_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut4_item))
        return itemViews
    }

    open fun findSelectBorders(contentView: View): List<View?> {
        val views: MutableList<View?> = java.util.ArrayList<View?>()
        views.add(contentView.findViewById<View>(R.id.widget_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut1_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut2_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut3_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut4_select_border))
        return views
    }

    open val appIconIds: Array<Int>
        get() = arrayOf<Int>(
            R.id.shortcut1_app_icon,
            R.id.shortcut2_app_icon,
            R.id.shortcut3_app_icon,
            R.id.shortcut4_app_icon
        )

    /**
     * 依次返回下一个刷新间隔，取到最后一个后保持不变
     */
    val nextRetryInterval: Long
        get() {
            // Clamping keeps the last step once the list runs out. The fifth read finds index 4,
            // resets it to 3 and returns 10 min, then index becomes 4 again, so every later read
            // also gives 10 min.
            if (intervalIndex >= intervalList.size) {
                intervalIndex = intervalList.size - 1
            }
            val interval: Long = intervalList.get(intervalIndex)
            intervalIndex += 1
            return interval
        }

    /**
     * Draws the shortcut's icon bitmap into its background slot at the item size. It passes -1
     * where the whole-widget background passes the config's bgColor.
     */
    open fun bindShortcutIcon(
        index: Int,
        config: Shortcut1Config,
        ShortcutWidgetData: ShortcutWidgetData,
        bitmaps: Map<String, Bitmap>
    ) {
        setRemoteImageWithFallback(
            remoteViews!!, getBgIds()[index],
            bitmaps.get(config.iconKey),
            -1,
            resolveItemWidth(ShortcutWidgetData.shortcuts.get(index)),
            resolveItemHeight(ShortcutWidgetData.shortcuts.get(index)),
            getIconSpacing()
        )
    }

    /**
     * Shows the badge bitmap only when hasBadge is set; otherwise it passes null for the app-icon
     * slot.
     */
    open fun setShortcutBitmap(
        index: Int,
        config: Shortcut1Config,
        bitmaps: Map<String, Bitmap>
    ) {
        remoteViews!!.setImageViewBitmap(
            appIconIds.get(index),
            if (config.hasBadge) bitmaps.get(config.badgeKey) else null
        )
    }

    /**
     * Runs the whole load: throttle, parse, validate, create the views, load bitmaps, bind them,
     * then pass the result to executor.
     */
    override fun onLoadWidget(
        json: String,
        isWidgetRemote: Boolean,
        widgetId: Int?,
        widgetType: WidgetType?,
        executor: TriConsumer<Int, Long, RemoteViews?>
    ) {
        // 远程刷新时，距上次刷新不足 1 秒则忽略
        if (isWidgetRemote && System.currentTimeMillis() - lastUpdateTime < 1000) {
            return
        }
        // The timestamp is set before parsing, so even a config that fails validation opens a new
        // one-second window.
        lastUpdateTime = System.currentTimeMillis()
        val shortcutWidgetData: ShortcutWidgetData? =
            ConfigJsonParser.fromJson(json, ShortcutWidgetData::class.java)
        // An unparsable config, or one without shortcuts, returns without calling executor, so no
        // update is pushed.
        if (shortcutWidgetData == null) {
            return
        }
        if (shortcutWidgetData.shortcuts == null || shortcutWidgetData.shortcuts.isEmpty()) {
            return
        }
        if (remoteViews == null) {
            remoteViews = RemoteViews(context.packageName, getLayoutId())
        }
        // Set before the asynchronous load, so getLayout already reflects the new style while
        // bitmaps are loading.
        defaultStyle = shortcutWidgetData.style
        // The callback receives bitmaps keyed by image key; a key that was not loaded gives a null
        // bitmap.
        WidgetImageBatchLoader.INSTANCE.loadBitmaps(
            context,
            buildImageLoaders(shortcutWidgetData)
        ) { bitmaps ->
            setRemoteImageWithFallback(
                remoteViews!!, R.id.iv_bg, bitmaps.get(shortcutWidgetData.bgImageKey),
                shortcutWidgetData.bgColor,
                widgetWidth, getWidgetHeight(),
                radius
            )
            remoteViews!!.setImageViewBitmap(
                R.id.iv_frame,
                bitmaps.get(shortcutWidgetData.frameImageKey)
            )
            // The position is the 0-based shortcut index, shared by the bg, app-icon and item id
            // arrays.
            var index: Int = 0
            for (config in shortcutWidgetData.shortcuts) {
                val position: Int = index++
                bindShortcutIcon(position, config, shortcutWidgetData, bitmaps)
                setShortcutBitmap(position, config, bitmaps)
                val logMessage =
                    ("ShortcutHolder isWidgetRemote =" + isWidgetRemote + " widgetId=" + widgetId
                            + " pkgName=" + config.packageName)
                setClickIntent(
                    context,
                    remoteViews!!,
                    getItemIds().get(position),
                    position,
                    config.packageName,
                    widgetId
                )
            }
            // Each load advances the backoff, so successive loads report 5 s, 10 s, 1 min, and
            // then 10 min from then on.
            executor.invoke(R.id.widget_root, this.nextRetryInterval, remoteViews)
        }
    }

    /**
     * Works on a locally inflated view rather than the RemoteViews: it adds scaling, selection
     * borders and click-to-select.
     */
    override fun onViewApplied(contentView: View?) {
        if (contentView == null) {
            return
        }
        scaleRootForBigWidget(contentView)
        selectBorderViews = findSelectBorders(contentView)
        val itemViews: List<View?> = findItemViews(contentView)
        var position: Int = 0
        // Each listener captures its own index; the root at index 0 selects the whole widget.
        for (v in itemViews) {
            val index: Int = position++
            v?.setOnClickListener(object : View.OnClickListener {
                @SensorsDataInstrumented
                override fun onClick(clickedView: View?) {
                    selectItemPos(index)

                    SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)

                }
            })
        }
        // Restores the current selection without notifying. When nothing is picked, defaultStyle
        // is used as the position.
        selectItemPos(getLayout(), false)
    }

    override fun supportsAsync(): Boolean {
        return true
    }

    /**
     * 给超大尺寸组件额外添加缩放的效果，缩放比例为 80%
     */
    private fun scaleRootForBigWidget(contentView: View?) {
        if (contentView == null) {
            return
        }
        // Only holders whose widget height equals the big-widget height are scaled, such as
        // LargeShortcut8Holder; medium holders return here.
        if (getWidgetHeight() != context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_height)) {
            return
        }
        val root: ViewGroup? = contentView.findViewById<ViewGroup?>(R.id.widget_root)
        if (root == null) {
            return
        }
        val width: Int =
            root.context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_width)
        val height: Int =
            context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_height)
        // The root is sized to the full big dimensions and then scaled to 0.8 around its pivot, so
        // it draws at 80% of that size.
        root.getLayoutParams().height = height
        root.getLayoutParams().width = width
        root.scaleX = 0.8f
        root.scaleY = 0.8f
    }
}
