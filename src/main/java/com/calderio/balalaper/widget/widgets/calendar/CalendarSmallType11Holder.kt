/*
 * Builds a small calendar widget whose RemoteViews holds a single pre-rendered bitmap. It shows
 * the month name, weekday, day of month, day and week of the year, and the lunar month and day.
 * onLoadRemote parses the JSON attributes and hands an inflated view to applyAttrs. applyAttrs
 * records the color and typeface, then batch-loads the background and border images. The load
 * callback binds those images, runs updateCalendar and then triggers RemoteViewsBuilder. That
 * builder draws the view to a bitmap and reports it with the root id and a 60-second interval.
 * Text binding depends on applyAttrs having set hollowColor and font first.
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
import com.cf.balalaper.widget.widgets.WidgetViewHolder
import com.calderio.balalaper.widget.widgets.calendar.data.WidgetAttrs
import java.text.ParseException
import java.util.Calendar
import java.util.Date
import unnamed.ActionCallback
import unnamed.BitmapRenderer
import unnamed.ConfigJsonParser
import unnamed.FontProvider
import unnamed.LunarConverter
import unnamed.TriConsumer
import unnamed.ValueCallback2
import unnamed.WidgetImageBatchLoader
import unnamed.WidgetStrings

open class CalendarSmallType11Holder(context: Context, widgetCode: String) :
    WidgetViewHolder(context, widgetCode) {
    open val radiusValue: Int
        // 圆角信息
        get() = radius
    /**
     * Pixel corner radius taken from resources in init; read through the overridable radiusValue.
     */
    private val radius: Int

    /**
     * Indexed by Calendar.MONTH, so it needs twelve entries, with January at index 0.
     */
    open val months: Array<String> = WidgetStrings.months
    /**
     * Indexed by DAY_OF_WEEK minus one, so it needs seven entries starting with Sunday.
     */
    open val weekDays: Array<String> = WidgetStrings.weekDays
    open var hollowColor: Int? = null
    open var font: Typeface = Typeface.DEFAULT

    init {
        // 带圆角和背景图片的widget
        radius = context.resources.getDimensionPixelSize(R.dimen.cf_wallpaper_widget_radius)
    }

    /**
     * A null parse result ends the flow here, and the caller's callback is never called. Color and
     * font are set before loading starts because updateCalendar in the load callback reads them.
     */
    private fun applyAttrs(attr: WidgetAttrs?, view: View, action: ActionCallback<Any?>) {
        if (attr == null) return

        // 颜色 & 字体
        hollowColor = attr.parseTextColor()
        font = FontProvider.INSTANCE.createTypeface(context, attr.fontFamilyPath)

        // 背景 & 边框异步加载
        val loaders = ArrayList<WidgetImageLoader?>()
        // The background loader receives radiusValue; the border loader is created without a
        // radius.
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
         * Bitmaps are looked up by the same attrs strings that were given to the loaders.
         * Everything is bound before callback.invoke, which renders the current view state into
         * the widget image.
         */
        fun onBitmapsLoaded(result: MutableMap<String?, Bitmap?>?) {
            // 背景
            val iv_bg = view.findViewById<ImageView?>(R.id.iv_bg)
            setRoundedBackground(
                iv_bg,
                result!!.get(attrs.background),
                attrs.getBackgroundColorValue(),
                radiusValue
            )

            // 其它前景层
            val iv_frame = view.findViewById<ImageView?>(R.id.iv_frame)
            setImage(iv_frame, result.get(attrs.borderImage))

            updateCalendar(view)
            this.callback.invoke()
        }
    }

    // 更新日期等文本元素
    open fun updateCalendar(view: View) {
        val calendar = Calendar.getInstance()
        val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
        val weekOfYear = calendar.get(Calendar.WEEK_OF_YEAR)
        val month = calendar.get(Calendar.MONTH)
        val dayOfMonth = calendar.get(Calendar.DATE)
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; subtracting one turns a Wednesday
        // value of 4 into weekDays[3].
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        bindText(view.findViewById<TextView?>(R.id.month), months[month], hollowColor, font)
        bindText(
            view.findViewById<TextView?>(R.id.week_Day),
            weekDays[dayOfWeek - 1],
            hollowColor,
            font
        )
        bindText(
            view.findViewById<TextView?>(R.id.today),
            dayOfMonth.toString(),
            hollowColor,
            font
        )
        // DAY_OF_YEAR counts from 1, so the first of February yields "第32天".
        bindText(view.findViewById<TextView?>(R.id.day_of_year), "第" + dayOfYear + "天", hollowColor, font)
        // WEEK_OF_YEAR follows the default locale's first day of week and minimal-days rule, so
        // the same date can get a different number in another locale.
        bindText(view.findViewById<TextView?>(R.id.week_of_year), "第" + weekOfYear + "周", hollowColor, font)

        val lunar = try {
            LunarConverter.convert(Date())
        } catch (e: ParseException) {
            e.printStackTrace()
            null
        }
        // The text is the lunar month and day numbers joined by 月; lunar month 8, day 15 gives
        // "8月15".
        val lunarMonth = lunar!!.month.toString()
        val lunarDay = lunar.day.toString()
        bindText(
            view.findViewById<TextView?>(R.id.lunar_calendar),
            lunarMonth + "月" + lunarDay, hollowColor, font
        )
    }

    // 暴露 RemoteViews 生成入口（带背景+边框）
    override fun onLoadRemote(attrsJson: String, callback: TriConsumer<Int, Long, RemoteViews>) {
        val view = LayoutInflater.from(context).inflate(this.layoutId, null)
        val attr: WidgetAttrs? = ConfigJsonParser.parse(
            attrsJson,
            WidgetAttrs::class.java
        )
        // Passing the builder as the completion action delays RemoteViews creation until images
        // and text are in place.
        applyAttrs(attr, view, RemoteViewsBuilder(view, callback))
    }

    inner class RemoteViewsBuilder(private val view: View, private val callback: TriConsumer<Int, Long, RemoteViews>) : ActionCallback<Any?> {
        override fun invoke(): Any? {
            renderWidget()
            return null
        }

        /**
         * The RemoteViews is sent even when BitmapRenderer returns null; in that case it just
         * carries no image. The render size matches the size used for the image loads.
         */
        fun renderWidget() {
            val rv = RemoteViews(context.packageName, R.layout.cf_wallpaper_common_widget_bitmap_container)
            val bmp =
                BitmapRenderer.render(widgetWidth, widgetHeight, view, title)
            if (bmp != null) {
                rv.setImageViewBitmap(R.id.iv_widget, bmp)
            }
            callback.invoke(R.id.widget_root, this@CalendarSmallType11Holder.updateInterval, rv)
        }
    }

    // 每分钟刷新一次
    open val updateInterval: Long
        get() = 60000

    open val layoutId: Int
        get() = R.layout.calendar_small_type11
    /**
     * Width and height are whole-pixel offsets from dimension resources and are shared by the
     * loaders and the renderer.
     */
    open val widgetWidth: Int
        get() = context.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_width)
    open val widgetHeight: Int
        get() = context.getResources().getDimensionPixelOffset(R.dimen.cf_wallpaper_common_little_widget_height)
}
