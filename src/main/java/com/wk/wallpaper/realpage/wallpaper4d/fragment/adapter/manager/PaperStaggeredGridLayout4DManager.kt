/*
 * Lays out a staggered grid that calls a RecyclerView method, found by reflection, on the given
 * recyclerView whenever simple item animations are due. The method is looked up on the first
 * layout pass. A failed lookup is remembered and never retried. Until a lookup succeeds, neither
 * override calls the method.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.adapter.manager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import unnamed.StringDecryptor

class PaperStaggeredGridLayout4DManager constructor(spanCount: Int, orientation: Int, val recyclerView: RecyclerView) : StaggeredGridLayoutManager(spanCount, orientation) {

    private var reflectFailed = false
    private var recyclerLayoutMethod: Method? = null

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        if (this.recyclerLayoutMethod == null && !reflectFailed) {
            try {
                recyclerLayoutMethod = RecyclerView::class.java.getDeclaredMethod(StringDecryptor.decrypt(""))
                recyclerLayoutMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                reflectFailed = true
            }
        }
        // Requires a non-null state once the method is found. The reflective call runs before the
        // normal layout, so its effect is in place when children are laid out.
        if (recyclerLayoutMethod != null && state!!.willRunSimpleAnimations()) {
            try {
                recyclerLayoutMethod!!.invoke(recyclerView)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
        super.onLayoutChildren(recycler, state)
    }

    /**
     * Calls the method only if an earlier onLayoutChildren already found it. Access and invocation
     * errors are printed and otherwise ignored.
     */
    override fun requestSimpleAnimationsInNextLayout() {
        super.requestSimpleAnimationsInNextLayout()
        if (recyclerLayoutMethod != null) {
            try {
                recyclerLayoutMethod!!.invoke(recyclerView)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
    }
}
