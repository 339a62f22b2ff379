package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

/**
 * An item of the 4D grid that shows nothing.
 */
class EmptyHolder(context: Context, parent: ViewGroup) : BasePaperHolder(View(context)) {

    override fun bindData(adapterData: AdapterData<*>) {}

    override fun bindList(list: ArrayList<AdapterData<*>>) {}
}
