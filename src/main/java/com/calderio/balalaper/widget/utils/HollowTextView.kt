package com.calderio.balalaper.widget.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A calendar label that, when selected, shows its text cut out of a rounded block of its hollow
 * colour; unselected it is a plain label.
 */
class HollowTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var hollowColor = Color.WHITE
    private var selectState = false
    private val blockPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setHollowBackgroundColor(color: Int) {
        hollowColor = color
        invalidate()
    }

    fun setSelectState(selected: Boolean) {
        selectState = selected
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!selectState || width == 0 || height == 0) {
            super.onDraw(canvas)
            return
        }
        val text = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        super.onDraw(Canvas(text))
        val block = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val blockCanvas = Canvas(block)
        blockPaint.color = hollowColor
        val radius = height / 4f
        blockCanvas.drawRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, blockPaint)
        val cut = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT) }
        blockCanvas.drawBitmap(text, 0f, 0f, cut)
        canvas.drawBitmap(block, 0f, 0f, null)
    }
}
