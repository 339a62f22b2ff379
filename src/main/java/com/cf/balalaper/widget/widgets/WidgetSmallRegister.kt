package com.cf.balalaper.widget.widgets

import android.content.Context
import com.calderio.balalaper.widget.widgets.calendar.CalendarSmallType10Holder
import com.calderio.balalaper.widget.widgets.calendar.CalendarSmallType11Holder
import com.calderio.balalaper.widget.widgets.clock.LittleTextClockType2Holder
import com.calderio.balalaper.widget.widgets.p394a.SmallGalleryType4Holder
import unnamed.CalendarSmallType15Holder
import unnamed.ShortcutSmallHolder
import unnamed.SmallDialClockHolder
import unnamed.SmallGalleryType10Holder
import unnamed.SmallGalleryType5Holder
import unnamed.SmallGalleryType8Holder
import unnamed.SmallShortcutHolder
import unnamed.SmallShortcutHolder2
import unnamed.SmallType4ShortcutHolder
import unnamed.TwoImageGalleryHolder
import unnamed.ViewHolderFactory

/** The small (2x2) widgets by type, as WidgetMediumRegister and WidgetLargeRegister hold the others. */
object WidgetSmallRegister {

    private val registry = HashMap<String, ViewHolderFactory<Context, String, WidgetViewHolder>>()

    @JvmStatic
    fun isRegistered(name: String) = registry.containsKey(name)

    fun getRegistry(): Map<String, ViewHolderFactory<Context, String, WidgetViewHolder>> {
        return registry
    }

    init {
        registry["clock_digital2"] = ViewHolderFactory { context, name -> LittleTextClockType2Holder(context, name) }
        registry["clock_dial"] = ViewHolderFactory { context, name -> SmallDialClockHolder(context, name) }
        registry["calendar10"] = ViewHolderFactory { context, name -> CalendarSmallType10Holder(context, name) }
        registry["calendar11"] = ViewHolderFactory { context, name -> CalendarSmallType11Holder(context, name) }
        registry["calendar15"] = ViewHolderFactory { context, name -> CalendarSmallType15Holder(context, name) }
        registry["photo"] = ViewHolderFactory { context, name -> SmallGalleryType4Holder(context, name) }
        registry["photo5"] = ViewHolderFactory { context, name -> SmallGalleryType5Holder(context, name) }
        registry["photo6"] = ViewHolderFactory { context, name -> TwoImageGalleryHolder(context, name) }
        registry["photo8"] = ViewHolderFactory { context, name -> SmallGalleryType8Holder(context, name) }
        registry["photo10"] = ViewHolderFactory { context, name -> SmallGalleryType10Holder(context, name) }
        registry["shortcut2"] = ViewHolderFactory { context, name -> SmallShortcutHolder(context, name) }
        registry["shortcut3"] = ViewHolderFactory { context, name -> ShortcutSmallHolder(context, name) }
        registry["shortcut4"] = ViewHolderFactory { context, name -> SmallType4ShortcutHolder(context, name) }
        registry["shortcut7"] = ViewHolderFactory { context, name -> SmallShortcutHolder2(context, name) }
    }
}
