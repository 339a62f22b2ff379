/*
 * Provides a live wallpaper whose OpenGL ES 2.0 content reacts to touch. The service creates a
 * MagicEngine per request and keeps the latest one in a field. Each engine builds a renderer and a
 * GLSurfaceView subclass when its surface appears, choosing preview or desktop mode from
 * isPreview. Touch events are queued onto the GL thread, where the renderer gets down or move
 * coordinates or an up notification. Visibility changes pause and resume rendering, and after the
 * surface is destroyed all touches are ignored.
 */
package com.wk.wallpaper.touch

import android.app.WallpaperInfo
import android.app.WallpaperManager
import android.content.Context
import android.opengl.GLSurfaceView
import android.service.wallpaper.WallpaperService
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.View

/**
 * 触摸壁纸
 */

open class TouchWallpaperService : WallpaperService() {

    /**
     * Overwritten on every onCreateEngine call, so when a preview engine and a desktop engine are
     * both alive, only the newer one is held here.
     */
    private var engine: MagicEngine? = null

    companion object {
        /**
         * Returns true only when the active live wallpaper's service class name and package both
         * match this service and the context's package, compared case-insensitively. A null
         * context or no live wallpaper gives false.
         */
        @JvmStatic
        fun isCurrentWallpaper(context: Context?): Boolean {
            val wallpaperManager = WallpaperManager.getInstance(context)
            wallpaperManager?.let {
                val wallpaperInfo: WallpaperInfo? = it.wallpaperInfo
                wallpaperInfo?.let {
                    if (context != null && TouchWallpaperService::class.java.name.equals(
                            it.serviceName,
                            ignoreCase = true
                        ) &&
                        context.packageName.equals(it.packageName, ignoreCase = true)
                    ) {
                        return true
                    }
                }
            }
            return false
        }
    }

    override fun onCreateEngine(): Engine {
        engine = MagicEngine(this)
        return engine!!
    }

    open inner class MagicEngine(val service: TouchWallpaperService) :
        Engine() {
        private var surface: TouchSurfaceView? = null
        private var renderController: TouchWallpaperRenderer? = null
        /**
         * Runs on the GL thread via queueEvent. Exceptions from the renderer are printed rather
         * than propagated out of the queued task.
         */
        fun dispatchTouch(engine: MagicEngine, event: MotionEvent) {
            try {
                engine.renderController?.let {
                    it.onTouch(event.x, event.y)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun releaseTouch(engine: MagicEngine) {
            engine.renderController?.onTouchUp()
        }

        override fun onSurfaceCreated(holder: SurfaceHolder) {
            super.onSurfaceCreated(holder)
            renderController = TouchWallpaperRenderer(
                service.applicationContext,
                if (isPreview) {
                    TouchWallpaperRenderer.Type.PREVIEW
                } else {
                    TouchWallpaperRenderer.Type.DESKTOP_WALLPAPER
                }
            )
            // The view is built from the application context, but its holder is the engine's
            // surface holder, so GL drawing lands on the wallpaper surface.
            surface = TouchSurfaceView(service.applicationContext)
            surface?.let {
                // The client version must be set before setRenderer, because setRenderer starts
                // the GL thread.
                it.setEGLContextClientVersion(2)
                it.setRenderer(renderController)
            }

        }

        /**
         * 事件分发
         *
         * @param event
         */
        override fun onTouchEvent(event: MotionEvent) {
            super.onTouchEvent(event)
            val surface = surface ?: return
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                // The framework may reuse the original event after this method returns, so a copy
                // is queued and then recycled once the GL thread has used it.
                val copy = MotionEvent.obtain(event)
                surface.queueEvent {
                    dispatchTouch(this@MagicEngine, copy)
                    copy.recycle()
                }
            } else if (event.action == MotionEvent.ACTION_UP) {
                // A release needs no coordinates, so no copy is made. Other actions, such as
                // cancel, are not forwarded.
                surface.queueEvent { releaseTouch(this@MagicEngine) }
            }
        }


        override fun onSurfaceDestroyed(holder: SurfaceHolder) {
            surface?.let {
                // Detaching lets GLSurfaceView stop its GL thread. Clearing the field afterwards
                // turns later touch and visibility calls into no-ops.
                holder.removeCallback(it)
                it.onDetachedFromWindow()
            }
            surface = null
            super.onSurfaceDestroyed(holder)
        }

        override fun onVisibilityChanged(visible: Boolean) {
            super.onVisibilityChanged(visible)
            if (visible) {
                surface?.onResume()
            } else {
                surface?.onPause()
            }
        }

        /**
         * 复写GLSurfaceView 拿到内容
         */
        inner class TouchSurfaceView : GLSurfaceView {
            var viewCache: MutableMap<Int, View> = mutableMapOf<Int, View>()

            constructor(context: Context) : super(context)
            constructor(context: Context, attrs: AttributeSet) : super(context, attrs)


            /**
             * This override makes GLSurfaceView render into the wallpaper engine's surface rather
             * than a surface of its own, since the view is never attached to a window.
             */
            override fun getHolder(): SurfaceHolder {
                return this@MagicEngine.surfaceHolder
            }

            /**
             * Widened to public so the engine can call it when its surface is destroyed.
             */
            public override fun onDetachedFromWindow() {
                super.onDetachedFromWindow()
            }

            /**
             * find下可以clear cache
             */
            fun clearViewCache() {
                this.viewCache.clear()
            }


            /**
             * Each successful lookup is cached by id. A view that is not found is not cached, so
             * it is searched for again on the next call; clearViewCache drops entries that have
             * gone stale.
             */
            public fun  findCachedView(id: Int): View? {
                val view = this.viewCache[id]
                if (view != null) {
                    return view
                } else {
                    val newView = this.findViewById<View>(id) ?: return null
                    this.viewCache[id] = newView
                    return newView
                }
            }
        }
    }

}
