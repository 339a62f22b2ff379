package com.wk.wallpaper.realpage.wallpaper4d.fragment

import androidx.recyclerview.widget.GridLayoutManager

/**
 * The 4D grid's spans: its first three items (two spacers and the big item of the first three
 * wallpapers) take a whole row, the other wallpapers one of three columns.
 */
class Lazy4DGridSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int = if (position <= 2) 3 else 1
}
