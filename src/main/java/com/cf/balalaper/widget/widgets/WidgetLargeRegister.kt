/*
 * Maps large widget names to factories that build their view holders. Only "shortcut8" is
 * registered, and it builds a LargeShortcut8Holder. The map is filled once in init, and
 * getRegistry returns that same HashMap typed as read-only.
 */
package com.cf.balalaper.widget.widgets

import android.content.Context
import com.calderio.balalaper.widget.widgets.shortcut.LargeShortcut8Holder
import unnamed.ViewHolderFactory

object WidgetLargeRegister {

    private val registry = HashMap<String, ViewHolderFactory<Context, String, WidgetViewHolder>>()

    @JvmStatic
    fun isRegistered(name: String) = registry.containsKey(name)

    fun getRegistry(): Map<String, ViewHolderFactory<Context, String, WidgetViewHolder>> {
        return registry
    }

    init {
        registry["shortcut8"] = Shortcut8Factory
    }


    object Shortcut8Factory : ViewHolderFactory<Context, String, WidgetViewHolder> {
        override fun invoke(context: Context, name: String): WidgetViewHolder {
            return LargeShortcut8Holder(context, name)
        }
    }

}
