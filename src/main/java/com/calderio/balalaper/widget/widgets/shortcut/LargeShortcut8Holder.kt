/*
 * A fourteen-slot variant of the shortcut widget (shortcut0 to shortcut13) that keeps
 * BaseShortcutHolder's load and selection flow. It swaps in its own layout, the big-widget
 * dimensions, 20 dp icon spacing and heart-shaped icon and background sizes. Because
 * getWidgetHeight returns the big height, scaleRootForBigWidget enlarges its root and scales it to
 * 80% in onViewApplied. The id arrays are indexed by 0-based shortcut position, while the item and
 * border lists put the widget root first.
 */
package com.calderio.balalaper.widget.widgets.shortcut

import android.content.Context
import android.view.View
import com.calderio.balalaper.widget.utils.DensityUtil
import com.wk.theme.R
import unnamed.ActionCallback

open class LargeShortcut8Holder(context: Context, uuid: String) : BaseShortcutHolder(context, uuid) {
    /**
     * Used as defaultItemWidth, so a shortcut whose config width converts to 0 px gets the heart
     * background width.
     */
    private val heartBgWidthProvider: ActionCallback<Int> = ActionCallback<Int> {
        context.resources.getDimensionPixelOffset(R.dimen.heart_shaped_short_app_icon_bg_width)
    }
    /**
     * Returned by getIconSpacing, so every icon loader and bindShortcutIcon uses 20 dp spacing
     * instead of the base 14 dp.
     */
    private val dp20Provider: ActionCallback<Int> =
        ActionCallback<Int> { DensityUtil.dpToPx(20f) }
    private val heartIconWidthProvider: ActionCallback<Int> = ActionCallback<Int> {
        context.resources.getDimensionPixelSize(R.dimen.heart_shaped_short_app_icon_width)
    }

    override fun getLayoutId(): Int {
        return R.layout.cf_wallpaper_shortcut_large_8
    }

    override fun getIconSpacing(): Int {
        return dp20Provider.invoke()
    }

    /**
     * This also becomes the default item height and matches the check in scaleRootForBigWidget, so
     * the scaling applies to this holder.
     */
    override fun getWidgetHeight(): Int {
        return context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_height)
    }

    /**
     * Used as the size of the background and frame loaders and of the background binding in
     * onLoadWidget.
     */
    override val widgetWidth: Int
        get() = context.resources.getDimensionPixelOffset(R.dimen.cf_wallpaper_common_big_widget_width)

    override val shortIconWidth: Int
        get() = heartIconWidthProvider.invoke()

    /**
     * Indexed by 0-based shortcut position, so position 0 maps to shortcut0_app_icon and position
     * 13 maps to shortcut13_app_icon.
     */
    override val appIconIds: Array<Int>
        get() = arrayOf<Int>(
            R.id.shortcut0_app_icon,
            R.id.shortcut1_app_icon,
            R.id.shortcut2_app_icon,
            R.id.shortcut3_app_icon,
            R.id.shortcut4_app_icon,
            R.id.shortcut5_app_icon,
            R.id.shortcut6_app_icon,
            R.id.shortcut7_app_icon,
            R.id.shortcut8_app_icon,
            R.id.shortcut9_app_icon,
            R.id.shortcut10_app_icon,
            R.id.shortcut11_app_icon,
            R.id.shortcut12_app_icon,
            R.id.shortcut13_app_icon
        )

    /**
     * Holds fourteen entries in the same 0-based order as appIconIds; bindShortcutIcon draws each
     * icon into the entry at its position.
     */
    override fun getBgIds(): Array<Int> {
        return arrayOf<Int>(
            R.id.shortcut0_bg,
            R.id.shortcut1_bg,
            R.id.shortcut2_bg,
            R.id.shortcut3_bg,
            R.id.shortcut4_bg,
            R.id.shortcut5_bg,
            R.id.shortcut6_bg,
            R.id.shortcut7_bg,
            R.id.shortcut8_bg,
            R.id.shortcut9_bg,
            R.id.shortcut10_bg,
            R.id.shortcut11_bg,
            R.id.shortcut12_bg,
            R.id.shortcut13_bg
        )
    }

    override val defaultItemWidth: Int
        get() = heartBgWidthProvider.invoke()

    /**
     * Used by onLoadWidget to attach each shortcut's click intent, in the same 0-based order as
     * the other id arrays.
     */
    override fun getItemIds(): Array<Int> {
        return arrayOf<Int>(
            R.id.shortcut0_item,
            R.id.shortcut1_item,
            R.id.shortcut2_item,
            R.id.shortcut3_item,
            R.id.shortcut4_item,
            R.id.shortcut5_item,
            R.id.shortcut6_item,
            R.id.shortcut7_item,
            R.id.shortcut8_item,
            R.id.shortcut9_item,
            R.id.shortcut10_item,
            R.id.shortcut11_item,
            R.id.shortcut12_item,
            R.id.shortcut13_item
        )
    }

    /**
     * Holds fifteen entries with the root first, so shortcut0 sits at index 1 and a click on it
     * selects position 1.
     */
    override fun findItemViews(contentView: View): List<View?> {
        val itemViews: MutableList<View?> = java.util.ArrayList<View?>()
        itemViews.add(contentView.findViewById<View>(R.id.widget_root))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut0_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut1_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut2_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut3_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut4_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut5_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut6_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut7_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut8_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut9_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut10_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut11_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut12_item))
        itemViews.add(contentView.findViewById<View>(R.id.shortcut13_item))
        return itemViews
    }

    /**
     * Follows the same order as findItemViews, so the position a click selects shows the matching
     * border in selectItemPos.
     */
    override fun findSelectBorders(contentView: View): List<View?> {
        val views: MutableList<View?> = java.util.ArrayList<View?>()
        views.add(contentView.findViewById<View>(R.id.widget_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut0_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut1_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut2_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut3_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut4_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut5_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut6_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut7_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut8_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut9_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut10_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut11_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut12_select_border))
        views.add(contentView.findViewById<View>(R.id.shortcut13_select_border))
        return views
    }
}
