/*
 * Maps medium widget names to factories that build their view holders, filling the map once when
 * the object initializes. isRegistered lets callers check a name before lookup, and getRegistry
 * exposes the same map typed as read-only. Each factory passes the context and the requested name
 * straight to its holder's constructor.
 */
package com.cf.balalaper.widget.widgets

import android.content.Context
import unnamed.CalendarMiddleType14Holder
import unnamed.MiddleGalleryHolder
import unnamed.MiddleShortcut1Holder
import unnamed.MiddleTextClockType3Holder
import unnamed.ViewHolderFactory

object WidgetMediumRegister {

    /**
     * A plain HashMap that is written only in init and only read afterwards.
     */
    private val registry = HashMap<String, ViewHolderFactory<Context, String, WidgetViewHolder>>()

    @JvmStatic
    fun isRegistered(name: String) = registry.containsKey(name)

    fun getRegistry(): Map<String, ViewHolderFactory<Context, String, WidgetViewHolder>> {
        return registry
    }

    init {
        // Keys need not match holder class names: "clock_digital2" builds
        // MiddleTextClockType3Holder, and "calendar14" builds CalendarMiddleType14Holder.
        registry["clock_digital2"] = ClockDigital2Factory
        registry["calendar14"] = CalendarFactory
        registry["photo"] = PhotoFactory
        registry["shortcut1"] = Shortcut1Factory
    }


    object ClockDigital2Factory : ViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, name: String): WidgetViewHolder {
            return MiddleTextClockType3Holder(context, name)
        }
    }

    object CalendarFactory : ViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, name: String): WidgetViewHolder {
            return CalendarMiddleType14Holder(context, name)
        }
    }

    object PhotoFactory : ViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, name: String): WidgetViewHolder {
            return MiddleGalleryHolder(context, name)
        }
    }

    object Shortcut1Factory : ViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, name: String): WidgetViewHolder {
            return MiddleShortcut1Holder(context, name)
        }
    }

}
