package com.wk.wallpaper.realpage.wallpaper4d.view

import android.annotation.SuppressLint
import android.content.Context
import android.opengl.GLSurfaceView
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.wk.wallpaper.touch.TouchWallpaperRenderer
import unnamed.EventTracker3
import unnamed.StringDecryptor

@SuppressLint("ClickableViewAccessibility")
class TouchWallpaperPlayerView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : GLSurfaceView(
    context, attributeSet
) {

    private val logTag = StringDecryptor.decrypt("")
    private val viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()
    private var label = ""
    private var firstTouch = true

    init {

        setEGLContextClientVersion(2)

        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)


        val renderer =
            TouchWallpaperRenderer(context, TouchWallpaperRenderer.Type.PREVIEW)

        setOnTouchListener { v, event ->
            StringDecryptor.decrypt("") + (event.action == MotionEvent.ACTION_UP)

            when (event.action) {
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                    // The first touch is reported only once per view
                    if (firstTouch) {
                        EventTracker3.track(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                        firstTouch = false
                    }
                    val x = event.x
                    val y = event.y
                    queueEvent { renderer.onTouch(x, y) }
                }

                MotionEvent.ACTION_UP -> {
                    queueEvent { renderer.onTouchUp() }
                }

                else -> return@setOnTouchListener false
            }
            return@setOnTouchListener true
        }
        setRenderer(renderer)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        StringDecryptor.decrypt("")
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        StringDecryptor.decrypt("")
    }


    fun findCachedView(resId: Int): View? {
        return viewCache.getOrPut(resId) {
            findViewById<View>(resId) ?: return null
        }
    }

    fun clearViews() {
        viewCache.clear()
    }

}
