package com.blizzard.tool.base.ext

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View

/** Hides the view and frees its space. */
fun View.gone() {
    visibility = View.GONE
}

/** A solid background of [color] ("#RRGGBB") with each corner's radius in pixels. */
fun View.setRoundBackground(color: String, topLeft: String, topRight: String, bottomRight: String, bottomLeft: String) {
    val radii = listOf(topLeft, topRight, bottomRight, bottomLeft).flatMap { r -> listOf(r.toFloat(), r.toFloat()) }
    background = GradientDrawable().apply {
        setColor(Color.parseColor(color))
        cornerRadii = radii.toFloatArray()
    }
}

/** The same rounded solid background as [setRoundBackground]. */
fun View.setShapeBackground(color: String, topLeft: String, topRight: String, bottomRight: String, bottomLeft: String) =
    setRoundBackground(color, topLeft, topRight, bottomRight, bottomLeft)

/** Hides the view and frees its space. */
fun View.hide() = gone()

/** Shows the view. */
fun View.visible() {
    visibility = View.VISIBLE
}

/** Runs [onClick] when the view is tapped. */
fun View.click(onClick: (View) -> Unit) = setOnClickListener(onClick)

/** Runs [onClick] when the list item's view is tapped. */
fun View.setOnItemClick(onClick: (View) -> Unit) = setOnClickListener(onClick)

/** Runs [onClick] when the view is tapped. */
fun View.onClick(onClick: (View) -> Unit) = setOnClickListener(onClick)

/** Runs [onClick] when [view] is tapped (View.onClick in the form the pages call). */
@JvmName("onClickOf")
fun onClick(view: View, onClick: (View) -> Unit) = view.onClick(onClick)

/** Runs [onClick] when the view is tapped, at most once in half a second. */
fun View.onSingleClick(onClick: (View) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - last >= 500) {
            last = now
            onClick(it)
        }
    }
}

/** Shows the view. */
fun View.show() = visible()
