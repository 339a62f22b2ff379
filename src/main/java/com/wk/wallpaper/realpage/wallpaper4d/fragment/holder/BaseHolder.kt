/*
 * Base list holder that keeps its view's context and a data index. The index stays -1 until
 * setDataIndex is called. Subclasses bind either one item or a whole list.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    private var dataIndex: Int = -1
    val context: Context = view.context
    abstract fun bindData(adapterData: AdapterData<*>)
    fun setDataIndex(index: Int) {
        dataIndex = index
    }
    fun getDataIndex(): Int = dataIndex
    abstract fun bindList(list: ArrayList<AdapterData<*>>)
}
