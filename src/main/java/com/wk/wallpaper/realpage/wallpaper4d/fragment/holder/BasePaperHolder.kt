/*
 * Adds an optional listener, set through either setter, and an onDetached hook that does nothing
 * here and that AdHolder overrides to cancel pending ad loads.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.view.View
import unnamed.AdapterListener

abstract class BasePaperHolder(view: View) : BaseHolder(view) {
    private var listener: AdapterListener? = null

    fun setListener(listener: AdapterListener?) {
        this.listener = listener
    }

    open fun assignListener(listener: AdapterListener?) {
        this.listener = listener
    }

    fun getListener(): AdapterListener? = listener
    open fun onDetached() {}
}
