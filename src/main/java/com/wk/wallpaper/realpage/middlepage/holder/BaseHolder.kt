/*
 * Base view holder that keeps the item view's context and a position value that callers set
 * manually; subclasses supply bind for their row data.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.wk.wallpaper.realpage.middlepage.data.AdapterData

abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * This stays -1 until setPosition is called, and it is separate from the RecyclerView's own
     * adapterPosition.
     */
    private var position : Int = -1

    private val context: Context = view.context

    /**
     * 获取position位置
     */
    fun getHolderPosition():Int {
        return position
    }

    /**
     * 获取上下文
     */
    fun getContext() : Context {
        return context
    }

    /**
     * 设置当前位置
     */
    fun setPosition(position: Int) {
        this.position = position
    }

    /**
     * 绑定数据
     */
    abstract fun bind(data: AdapterData<*>)

}
