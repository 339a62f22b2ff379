/*
 * Adds an optional adapter listener and a layout-type tag to BaseHolder, plus an empty onDetach
 * hook that subclasses such as BannerAdHolder override.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.view.View
import unnamed.AdapterListener

abstract class BasePaperHolder(view: View) : BaseHolder(view) {

    private var listener: AdapterListener? = null

    var layoutType: Int = 0

    fun getListener(): AdapterListener? {
        return listener
    }

    open fun setListener(lis :AdapterListener?) {
        listener = lis
    }

    fun updateListener(lis :AdapterListener?) {
        listener = lis
    }

    open fun onDetach() {
    }

}
