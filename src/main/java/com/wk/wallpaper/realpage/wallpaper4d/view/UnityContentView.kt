package com.wk.wallpaper.realpage.wallpaper4d.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.cf.unity3dwallpaper.UnityWallpaperManager
import com.google.gson.Gson
import com.wk.wallpaper.databinding.LayoutUnityControlItemGravityBinding
import com.xm.interaction.model.Wp3DItemData
import java.io.File

/**
 * A Unity wallpaper's page of the Unity preview: its preview image, the Unity player over it that
 * starts the scene once its assets are in, and its controls: set, background, emoji and a preview
 * mode that hides the controls (and stops the pager while it lasts).
 */
class UnityContentView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseUnityContentView(context, attributeSet, defStyleAttr) {

    private val controls = LayoutUnityControlItemGravityBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        controls.llPreview.setOnClickListener {
            previewState = !previewState
            controls.hideLayout.visibility = if (previewState) GONE else VISIBLE
            onPreviewCallback?.invoke(previewState)
        }
    }

    override fun prepareItem(item: Wp3DItemData) {
        controls.tvTitlePreview.text = item.title
        super.prepareItem(item)
    }

    override fun setPlayerView(unityPlayerView: UnityPlayerView) {
        super.setPlayerView(unityPlayerView)
        controls.playerParent.addView(unityPlayerView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDownloadStart() {
        controls.loadingView.visibility = VISIBLE
    }

    override fun onAssetFailed() {
        controls.loadingView.visibility = GONE
    }

    override fun onAssetReady() {
        controls.loadingView.visibility = GONE
        unityPlayerView?.startUnityScene(unityConfig, "")
    }

    override fun onPause() {
        UnityWallpaperManager.activityManager.onWindowFocusChanged(false)
    }

    override fun setBackgroundFile(file: File) {
        itemData?.composite_data?.config?.backgroundPath = file.absolutePath
        restartScene()
    }

    override fun setEmojiFile1(file: File) = setIcon(0, file)

    override fun setEmojiFile2(file: File) = setIcon(1, file)

    private fun setIcon(index: Int, file: File) {
        val config = itemData?.composite_data?.config ?: return
        val icons = (config.iconPaths ?: emptyList()).toMutableList()
        while (icons.size <= index) icons.add("")
        icons[index] = file.absolutePath
        config.iconPaths = icons
        restartScene()
    }

    /** Starts the scene again with the changed config. */
    private fun restartScene() {
        itemData?.let { unityConfig = Gson().toJson(it.composite_data) }
        if (assetReady) onAssetReady()
    }
}
