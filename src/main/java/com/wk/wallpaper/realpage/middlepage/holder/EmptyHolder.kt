package com.wk.wallpaper.realpage.middlepage.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

/**
 * An item that shows nothing (a view type the list does not show).
 */
class EmptyHolder(context: Context, parent: ViewGroup) : BasePaperHolder(View(context)) {

    override fun bind(data: AdapterData<*>) {
    }
}
