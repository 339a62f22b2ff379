package com.wk.theme.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row of the theme list (a theme or an ad slot); an ad slot stops loading once its row is recycled. */
open class BaseThemeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun markRecycled() {}
}
