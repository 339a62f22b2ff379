package com.calderio.balalaper.widget.widgets.p394a

/** Which picture a rotating gallery widget shows, and when it last moved on. */
class RotationState(private var index: Int, private var rotatedAt: Long) {

    fun shouldRotate(intervalMillis: Long): Boolean = System.currentTimeMillis() - rotatedAt >= intervalMillis

    fun markRotated(time: Long) {
        rotatedAt = time
    }

    fun nextIndex(count: Int): Int {
        index = if (count <= 0) 0 else (index + 1) % count
        return index
    }

    fun currentIndex(): Int = index
}
