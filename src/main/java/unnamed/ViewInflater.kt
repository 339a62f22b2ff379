package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates a layout for a list row of the parent (not attached). */
object ViewInflater {

    @JvmStatic
    fun inflate(parent: ViewGroup, layoutId: Int): View =
        LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
}
