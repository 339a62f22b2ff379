/*
 * Extends the staggered grid layout manager so that a no-argument RecyclerView method, looked up
 * once by reflection and cached, is invoked on the attached RecyclerView before a layout that will
 * run simple animations and after every request for simple animations in the next layout. The
 * lookup happens lazily in the first onLayoutChildren call. If the method cannot be found,
 * methodMissing stops further lookups and both hooks skip the call.
 */
package com.wk.wallpaper.realpage.middlepage.adapter.manager

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import unnamed.StringDecryptor

/**
 * Calls a private RecyclerView method, looked up by reflection, before a layout that will run
 * simple animations and whenever such animations are requested for the next layout.
 */
class PaperStaggeredGridLayoutManager(
    spanCount: Int,
    orientation: Int,
    val recyclerView: RecyclerView,
) : StaggeredGridLayoutManager(spanCount, orientation) {
    /**
     * Stays null until the first successful lookup, so requestSimpleAnimationsInNextLayout does
     * nothing before the first layout pass.
     */
    private var runSimpleAnimationsMethod: Method? = null
    private var methodMissing = false //方法不存在

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        // The lookup runs at most once: success fills the cached Method, and failure sets
        // methodMissing.
        if (runSimpleAnimationsMethod == null && !methodMissing) {
            try {
                runSimpleAnimationsMethod = RecyclerView::class.java.getDeclaredMethod(
                    StringDecryptor.decrypt("")
                )
                runSimpleAnimationsMethod!!.isAccessible = true
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
                methodMissing = true
            }
        }
        try {
            // The method is invoked only when the cached lookup succeeded and this layout pass
            // will run simple animations.
            if (runSimpleAnimationsMethod != null && state!!.willRunSimpleAnimations()) {
                runSimpleAnimationsMethod!!.invoke(this.recyclerView)
            }
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        }
        try {
            // Exceptions thrown by the superclass layout are printed and swallowed rather than
            // propagated to RecyclerView.
            super.onLayoutChildren(recycler, state)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun requestSimpleAnimationsInNextLayout() {
        super.requestSimpleAnimationsInNextLayout()

        if (runSimpleAnimationsMethod != null) {
            try {
                runSimpleAnimationsMethod!!.invoke(recyclerView)
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }
    }

}
