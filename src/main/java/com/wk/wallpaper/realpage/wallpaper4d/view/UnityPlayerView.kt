/*
 * Hosts a full-size TextureView whose SurfaceTexture is handed to the Unity runtime through
 * UnityWallpaperManager.activityManager, so Unity renders into this view. The TextureView's
 * surface callbacks connect, disconnect and resize the Unity display. The last texture is kept so
 * that reattaching to a window can reconnect it. Touches on the texture view are forwarded to
 * Unity as input events. A scene starts either from a built-in config or from caller-supplied JSON
 * and a token, and both paths then report window focus as gained.
 */
package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.Surface
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.alibaba.fastjson.JSON
import com.cf.unity3dwallpaper.UnityWallpaperManager
import com.cf.unity3dwallpaper.service.JsonRootBean
import unnamed.StringDecryptor
import unnamed.TaskScheduler

class UnityPlayerView : FrameLayout, TextureView.SurfaceTextureListener {

    /**
     * Set in onSurfaceTextureAvailable and never cleared here, so onAttachedToWindow can reuse it
     * after a detach.
     */
    var mSurfaceTexture: SurfaceTexture? = null

    /**
     * Filled by findCachedView; entries stay until clearViewCache, even if the view leaves the
     * hierarchy.
     */
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    private val decodedToken = StringDecryptor.decrypt("")

    // 用于存储上一次的配置
    private var lastConfig: String = ""

    // Unity 的渲染输出到这个 TextureView
    private val textureView: TextureView = TextureView(context)


    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        textureView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Inserted at index 0 so children added later draw above the Unity output.
        addView(textureView, 0)
        textureView.surfaceTextureListener = this
        textureView.setOnTouchListener(::handleTouch)
    }

    /**
     * Returning true consumes every event, including ACTION_DOWN, so Unity receives the whole
     * gesture through to ACTION_UP.
     */
    private fun handleTouch(view: View, event: MotionEvent): Boolean {
        UnityWallpaperManager.activityManager.injectInputEvent(event)
        return true
    }

    /**
     * A new Surface wraps the texture on each connection.
     */
    private fun connectDisplay(surface: SurfaceTexture) {
        val unitySurface = Surface(surface)
        UnityWallpaperManager.activityManager.connectUnityDisplay(unitySurface)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        StringDecryptor.decrypt("")
        // Only non-null after an earlier onSurfaceTextureAvailable; on the first attach the
        // listener callback makes the connection instead.
        val surface = mSurfaceTexture
        if (surface != null) {
            StringDecryptor.decrypt("")
            // 重新挂载时复用之前保留的 SurfaceTexture 并重新连接 Unity
            if (textureView.surfaceTexture == null) {
                // The retained texture is set only when the TextureView has none, so an existing
                // texture is not replaced.
                textureView.setSurfaceTexture(surface)
            }
            // The connection runs through TaskScheduler with a zero delay instead of inline.
            TaskScheduler.runDelayed({ connectDisplay(surface) }, 0L)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        StringDecryptor.decrypt("")
    }

    // --- SurfaceTextureListener 回调：连通 Unity 渲染流 ---

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        StringDecryptor.decrypt("")
        // Kept so a later reattach can hand the same texture back to the view and to Unity.
        this.mSurfaceTexture = surface
        // 将 SurfaceTexture 交给 Unity 原生渲染
        UnityWallpaperManager.activityManager.connectUnityDisplay(Surface(surface))
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        StringDecryptor.decrypt("")
        UnityWallpaperManager.activityManager.disconnectUnityDisplay()
        // Returning false tells TextureView not to release the SurfaceTexture, which is what lets
        // mSurfaceTexture be reused on reattach.
        return false
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        StringDecryptor.decrypt("")
        // Passes the new pixel size straight to Unity.
        UnityWallpaperManager.activityManager.notifyScreenChanged(width, height)
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    /**
     * Builds a fixed config with sceneType 3, gravity scale 1, collider type 1, icon dragging on,
     * and a background, sixteen icon paths and a scene all under context.filesDir. The config is
     * serialized with fastjson and started. Unlike startUnityScene, it leaves lastConfig
     * unchanged.
     */
    fun startDefaultScene() {
        UnityWallpaperManager.activityManager.startUnity(
            JSON.toJSONString(JsonRootBean().apply {
                this.config = JsonRootBean.FallConfig().apply {
                    sceneType = 3
                    backgroundPath =
                        context.filesDir.absolutePath + StringDecryptor.decrypt("")

                    iconPrefabGravityScale = 1
                    colliderType = 1
                    isIconDrag = true
                    iconPaths = listOf(
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                        context.filesDir.absolutePath + StringDecryptor.decrypt(""),
                    )
                }
                this.pathKeyNameList = listOf()
                this.root_path = ""
                this.scene =
                    context.filesDir.absolutePath + StringDecryptor.decrypt("")

                this.scene_name = StringDecryptor.decrypt("")
                this.type3d = 3
            }),
            StringDecryptor.decrypt("")
        )
        // Focus is reported as gained right after the start call.
        UnityWallpaperManager.activityManager.onWindowFocusChanged(true)
    }

    fun startUnityScene(json: String, token: String) {
        // Only this path records lastConfig, and it is stored before Unity is started.
        lastConfig = json
        UnityWallpaperManager.activityManager.startUnity(json, token)
        UnityWallpaperManager.activityManager.onWindowFocusChanged(true)
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    // 缓存findViewById
    fun findCachedView(id: Int): View? {
        // The non-local return skips insertion when findViewById yields null, so a miss is retried
        // on the next call. A hit stays cached, and the same View is returned even after it is
        // removed.
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

}
