/*
 * Shows one ad in a list row and sizes the row around it. scheduleAdLoad shows a placeholder, and
 * 150 ms later loadAd builds a request from the bound data unless the holder was detached or
 * already holds an ad view. On failure the listener collapses the ad layout to zero height, and it
 * restores the saved height once an ad loads. After an ad is shown, AdHeightListener clamps the
 * rendered view's height and applies it to the container and placeholder. bindData must run before
 * a load, because adapterData is lateinit.
 */
package com.wk.wallpaper.realpage.wallpaper4d.fragment.holder

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.AdapterHolder4dMiddleAdBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdConfig2
import unnamed.AdContainerView
import unnamed.AdError2
import unnamed.AdListener2
import unnamed.AdNativeRender
import unnamed.ImageLoader
import unnamed.NetworkModeHelper
import unnamed.StringDecryptor
import unnamed.TaskScheduler
import unnamed.ThreadPool

class AdHolder(val binding: AdapterHolder4dMiddleAdBinding) : BasePaperHolder(binding.root) {
    private lateinit var adapterData: AdapterData<*>
    private var lastBindTime = 0L
    // set once the holder is detached; a pending ad load is then skipped
    private var isDetached = false
    // adLayout height from before the first failed load, put back when an ad loads
    private var adLayoutHeight: Int? = null
    /**
     * Runs once, removing itself on the first layout pass. Measured heights are in pixels: 1200 or
     * more becomes 300dp, under 230 becomes 270dp, and anything between is kept. So 150px turns
     * into 270dp and 800px stays 800px.
     */
    private class AdHeightListener(private val layout: FrameLayout, private val holder: AdHolder) : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            layout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            var height = layout.height
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + holder.adapterPosition + StringDecryptor.decrypt("") + layout.height
            if (height >= 1200) {
                height = holder.itemView.resources.getDimension(R.dimen.base_dp_300).toInt()
            } else {
                if (height < 230) {
                    height = holder.itemView.resources.getDimension(R.dimen.base_dp_270).toInt()
                }
            }
            StringDecryptor.decrypt("")
            StringDecryptor.decrypt("") + holder.adapterPosition + StringDecryptor.decrypt("") + height
            var lp = holder.binding.adContainer.layoutParams
            lp.height = height
            holder.binding.adContainer.layoutParams = lp
            lp = holder.binding.loadingImage.layoutParams
            lp.height = height
            holder.binding.loadingImage.layoutParams = lp
        }

    }

    /**
     * Runs from the delayed task in scheduleAdLoad. The child check keeps an ad that is already
     * shown from being loaded again when the row is rebound.
     */
    private fun loadAd(holder: AdHolder) {
        if (holder.isDetached) {
            return
        }
        if (holder.binding.adContainer.childCount > 0) {
            return
        }
        holder.binding.adContainer.removeAllViews()
        val adConfig = AdConfig2()
        adConfig.setAdContainer(holder.binding.adContainer)
        adConfig.setNativeRenderFactory { _: Int, _: Context, _: ViewGroup, _: AdContainerView<*> -> AdNativeRender(holder.binding.adContainer.context, holder.binding.adContainer) }
        val dataString = holder.adapterData.data.toString()
        val adHandler = XYAdHandler(holder.binding.adContainer.context, XYAdRequest(dataString), adConfig)
        adHandler.setAdListener(object : AdListener2() {
            override fun onAdLoaded() {
                val savedHeight = holder.adLayoutHeight
                if (savedHeight != null) {
                    val restoreLp = holder.binding.adLayout.layoutParams
                    restoreLp.height = savedHeight
                    holder.binding.adLayout.layoutParams = restoreLp
                }
                if (holder.binding.adContainer.childCount == 0) {
                    // Shows only if the container is still empty. The container's context must be
                    // an Activity, or the cast throws.
                    adHandler.show(holder.binding.adContainer.context as Activity)
                }
            }

            override fun onAdShowed() {
                StringDecryptor.decrypt("") + dataString
                StringDecryptor.decrypt("")
                try {
                    val layout = holder.binding.adLayout.findViewById<FrameLayout>(R.id.advanced_view_container)
                    // Any failure finding the rendered view or registering the listener is caught,
                    // and the size is left unchanged.
                    layout.viewTreeObserver.addOnGlobalLayoutListener(AdHeightListener(layout, holder))
                } catch (e: Exception) {
                    StringDecryptor.decrypt("") + e.message
                }
            }

            override fun onAdFailed(msg: String?) {
                StringDecryptor.decrypt("") + dataString
                var lp = holder.binding.adLayout.layoutParams
                // Saves the height only on the first failure, so a later failure cannot overwrite
                // it with the 0 set here.
                if (holder.adLayoutHeight == null) holder.adLayoutHeight = lp.height
                lp.height = 0
                holder.binding.adLayout.layoutParams = lp
            }

            override fun onAdShowFailed(yi: AdError2?) {
                StringDecryptor.decrypt("") + dataString
                StringDecryptor.decrypt("") + yi
                var lp = holder.binding.adLayout.layoutParams
                if (holder.adLayoutHeight == null) holder.adLayoutHeight = lp.height
                lp.height = 0
                holder.binding.adLayout.layoutParams = lp
            }
        })
        adHandler.load()
    }

    /**
     * Stores the data that loadAd later turns into the request string. In debug mode it also shows
     * the adapter position.
     */
    override fun bindData(adapterData: AdapterData<*>) {
        this.adapterData = adapterData
        if (NetworkModeHelper.isDebugMode()) {
            binding.positionText.visibility = View.VISIBLE
            binding.positionText.text = "$adapterPosition"
        }
    }

    override fun bindList(list: ArrayList<AdapterData<*>>) {}

    fun scheduleAdLoad() {
        binding.loadingImage.visibility = View.VISIBLE
        ImageLoader.fromContext(context).loadImage(ThreadPool.defaultImage()).into(binding.loadingImage)
        // Clears the flag set by onDetached, so a reattached holder can load again.
        isDetached = false
        lastBindTime = System.currentTimeMillis()
        var holder = this
        TaskScheduler.runDelayed({
            loadAd(holder)
        }, 150)
    }

    /**
     * Pending loads check this flag when they run, so detaching within the 150 ms delay cancels
     * the load.
     */
    override fun onDetached() {
        super.onDetached()
        isDetached = true
    }

}
