/*
 * Builds a small calendar widget that reaches the home screen as one bitmap inside a RemoteViews.
 * onLoadRemote inflates the layout and parses the JSON attributes. applyAttrs stores the text
 * color and typeface, then loads the background and border images in one batch. When the bitmaps
 * arrive, ImageBindCallback paints both image layers and fills the date, weekday and lunar texts
 * through updateCalendar. Only then does it fire RemoteViewsBuilder, which renders the view to a
 * bitmap and passes it on with a one-minute refresh interval.
 */
package com.calderio.balalaper.widget.widgets.calendar

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import com.wk.theme.R
import com.calderio.balalaper.widget.p393a.WidgetImageLoader
import com.calderio.balalaper.widget.utils.HollowTextView
import com.cf.balalaper.widget.widgets.WidgetViewHolder
import com.calderio.balalaper.widget.widgets.calendar.data.WidgetAttrs
import java.util.Calendar
import unnamed.ActionCallback
import unnamed.BitmapRenderer
import unnamed.ConfigJsonParser
import unnamed.DateTimeHelper
import unnamed.FontProvider
import unnamed.LunarFormatter
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.WidgetImageBatchLoader
import unnamed.WidgetStrings

open class CalendarSmallType10Holder(context: Context, widgetCode: String) :
    WidgetViewHolder(context, widgetCode) {
    open val radiusValue: Int
        // 圆角信息
        get() = radius
    /**
     * Corner radius in whole pixels, read once at construction; callers go through radiusValue so
     * a subclass can supply another radius.
     */
    private val radius: Int

    private val weekDays: Array<String> = WidgetStrings.weekDays
    /**
     * Shared with the text-binding methods; stays null until applyAttrs runs.
     */
    open var hollowColor: Int? = null
    open var font: Typeface = Typeface.DEFAULT

    init {
        radius = context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)
    }

    open val dateFormat: String?
        get() = DateTimeHelper.formatNow("yyyy.MM.dd")

    /**
     * With null attributes nothing is loaded and action is never invoked, so no RemoteViews
     * reaches the caller. Color and font are assigned before the asynchronous load because the
     * completion path reads them when it fills the text.
     */
    private fun applyAttrs(attr: WidgetAttrs?, view: View, action: ActionCallback<Any?>) {
        if (attr == null) return

        // 颜色 & 字体
        hollowColor = attr.parseTextColor()
        font = FontProvider.INSTANCE.createTypeface(context, attr.fontFamilyPath)

        // 背景 & 边框异步加载
        val loaders: MutableList<WidgetImageLoader?> =
            ArrayList<WidgetImageLoader?>()
        // Only the background loader is given the corner radius; the border loader below is built
        // without one.
        loaders.add(
            WidgetImageLoader(
                attr.background,
                this.widgetWidth,
                this.widgetHeight,
                this.radiusValue
            )
        )
        loaders.add(
            WidgetImageLoader(
                attr.borderImage,
                this.widgetWidth,
                this.widgetHeight
            )
        )

        WidgetImageBatchLoader.INSTANCE.loadBitmaps(context, loaders, ImageBindCallback(view, attr, action))
    }

    inner class ImageBindCallback(
        private val view: View,
        private val attrs: WidgetAttrs,
        private val callback: ActionCallback<Any?>
    ) : ValueCallback2<MutableMap<String?, Bitmap?>?> {
        override fun invoke(result: MutableMap<String?, Bitmap?>?) {
            onBitmapsLoaded(result)
        }

        /**
         * The result map is keyed by image source strings, so each layer is fetched with the same
         * attrs value its loader was built from. Images and text are all bound before the callback
         * fires, because the callback renders this view into the widget bitmap.
         */
        fun onBitmapsLoaded(result: MutableMap<String?, Bitmap?>?) {
            val iv_bg = view.findViewById<ImageView?>(R.id.iv_bg)
            setRoundedBackground(
                iv_bg,
                result!!.get(attrs.background),
                attrs.getBackgroundColorValue(),
                radiusValue
            )

            val iv_frame = view.findViewById<ImageView?>(R.id.iv_frame)
            setImage(iv_frame, result.get(attrs.borderImage))

            updateCalendar(view)

            this.callback.invoke()
        }
    }

    // 更新日期等文本元素
    open fun updateCalendar(view: View) {
        val calendar = Calendar.getInstance()
        val today = calendar.get(Calendar.DATE)

        val month = view.findViewById<TextView?>(R.id.month)
        // The month view shows the whole date from dateFormat: a four-digit year, then a two-digit
        // month and day, joined by dots.
        bindText(month, this.dateFormat, this.hollowColor, font)

        updateWeekDay(view)
        bindText(view.findViewById<TextView?>(R.id.today), today.toString(), hollowColor, font)

        // Calendar.MONTH counts from zero, hence the +1: in March it returns 2 and the formatter
        // receives 3.
        val lunarToday =
            LunarFormatter.formatLunar(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, calendar[Calendar.DATE])
        bindText(view.findViewById<TextView?>(R.id.lunar_calendar), lunarToday, hollowColor, font)
        // The tip view gets no text but still receives the shared color and font.
        bindText(
            view.findViewById<TextView?>(R.id.lunar_calendar_tip),
            null,
            hollowColor,
            font
        )
    }

    open fun updateWeekDay(view: View) {
        val tv = view.findViewById<HollowTextView>(R.id.week_Day)
        // The local copy lets the null check smart-cast the mutable property. The parsed color
        // goes to the hollow background here, while bindText gets null as the text color, unlike
        // every other field.
        val color = hollowColor
        if (color != null) tv.setHollowBackgroundColor(color)
        val weekInfo = DateTimeHelper.INSTANCE.currentTimeInfo()
        bindText(tv, weekInfo.dayText, null, font)
    }

    // 暴露 RemoteViews 生成入口（带背景+边框）
    override fun onLoadRemote(attrsJson: String, callback: TriConsumer<Int, Long, RemoteViews>) {
        val view = LayoutInflater.from(context).inflate(this.layoutId, null)
        val attr: WidgetAttrs? = ConfigJsonParser.parse(
            attrsJson,
            WidgetAttrs::class.java
        )
        // The builder is the completion action, so the RemoteViews is produced only after the
        // images load and the text is filled.
        applyAttrs(attr, view, RemoteViewsBuilder(view, callback))
    }

    inner class RemoteViewsBuilder(private val view: View, private val callback: TriConsumer<Int, Long, RemoteViews>) : ActionCallback<Any?> {
        override fun invoke(): Any? {
            renderWidget()
            return null
        }

        /**
         * Rendering uses the same width and height as the image loaders, so the loaded layers
         * match the output bitmap. If rendering returns null, the RemoteViews is still delivered,
         * only without a bitmap set.
         */
        fun renderWidget() {
            val rv = RemoteViews(context.packageName, R.layout.cf_wallpaper_common_widget_bitmap_container)
            val bmp =
                BitmapRenderer.render(widgetWidth, widgetHeight, view, title)
            if (bmp != null) {
                rv.setImageViewBitmap(R.id.iv_widget, bmp)
            }
            callback.invoke(R.id.widget_root, this@CalendarSmallType10Holder.updateInterval, rv)
        }
    }

    // 每分钟刷新一次
    open val updateInterval: Long
        get() = 60000

    open val layoutId: Int
        get() = R.layout.calendar_small_type10
    /**
     * getDimensionPixelOffset truncates the dimension to whole pixels. Both the loaders and the
     * renderer use this size.
     */
    open val widgetWidth: Int
        get() = context.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)
    open val widgetHeight: Int
        get() = context.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)
}
