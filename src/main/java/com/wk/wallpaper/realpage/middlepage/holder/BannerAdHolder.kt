/*
 * Shows one banner ad inside a list row and keeps the row collapsed to zero height until an ad
 * view is present. bind stores the row data, and showAd then sets the row's height from what the
 * ad container already holds. showAd also clears the detached flag and schedules loadAd 150 ms
 * later. loadAd builds an ad handler keyed by the row data's string form and expands or collapses
 * the row from its callbacks. onDetach sets the detached flag so that a pending load is skipped,
 * and pauses the handler.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.app.Activity
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.wk.wallpaper.databinding.AdapterHolderMiddleBannerAdBinding
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdConfig2
import unnamed.AdError2
import unnamed.AdListener2
import unnamed.BuildConfigUtils
import unnamed.DimenUtils
import unnamed.StringCipher
import unnamed.TaskScheduler

class BannerAdHolder(
    val binding: AdapterHolderMiddleBannerAdBinding,
    val adapter: MiddlePaperAdapter
) : BasePaperHolder(binding.root) {

    /**
     * This is set only in bind and read by loadAd, so bind must run before the scheduled load
     * fires, or the lateinit access throws.
     */
    private lateinit var adapterData: AdapterData<*>
    private var adHandler: XYAdHandler? = null
    /**
     * This is set in onDetach and cleared in showAd, so a load scheduled before the row detached
     * returns without requesting anything.
     */
    private var detached = false
    private var lastBindTime: Long = 0

    override fun bind(data: AdapterData<*>) {
        adapterData = data

        // Debug builds print the adapter position on the row.
        if (BuildConfigUtils.isDebugMode()) {
            binding.debugText.visibility = android.view.View.VISIBLE
            binding.debugText.text = "$adapterPosition"
        }
    }

    /**
     * 显示广告
     */
    fun showAd() {
        StringCipher.decrypt("")
        StringCipher.decrypt("")
        // A container that still holds a view from an earlier load keeps the row expanded at once.
        // An empty container stays collapsed until a listener callback expands it.
        val containerIsEmpty = binding.adContainer.childCount < 1
        if (containerIsEmpty) {
            collapseView()
        } else {
            expandAdView(0)
        }
        this.detached = false
        lastBindTime = System.currentTimeMillis()
        // The detached flag is checked when this delayed call runs, not when it is scheduled.
        TaskScheduler.schedule({ loadAd() }, 150)
    }

    private fun loadAd() {
        if (detached) {
            return
        }
        // A container that already holds an ad view gets no new request, so a row loads again only
        // after its container is empty.
        if (binding.adContainer.childCount > 0) {
            StringCipher.decrypt("")
            StringCipher.decrypt("")
            return
        }
        // 清理广告容器
        binding.adContainer.removeAllViews()


        val adConfig = AdConfig2()
        adConfig.setContainer(binding.adContainer)

        // The request is keyed by the row data's toString(). The handler is kept in a field so
        // that onDetach can pause it.
        adHandler = XYAdHandler(binding.adContainer.context, XYAdRequest(adapterData.data.toString()), adConfig)
        adHandler?.setAdListener(object : AdListener2() {
            override fun onAdShown() {
                super.onAdShown()
                StringCipher.decrypt("")
                StringCipher.decrypt("")
                expandAdView(0)
            }

            override fun onAdError(error: AdError2?) {
                StringCipher.decrypt("")
                StringCipher.decrypt("") + error
                collapseView()
            }

            override fun onAdClosed() {
                StringCipher.decrypt("")
                StringCipher.decrypt("")
                collapseView()
            }

            override fun onAdFailed(msg: String?) {
                StringCipher.decrypt("")
                collapseView()
            }

            override fun onAdLoaded() {
                StringCipher.decrypt("")
                StringCipher.decrypt("")
                // The handler is shown only when nothing is in the container yet. The container's
                // context is cast to Activity, so the row must live in an Activity or the cast
                // throws.
                if (binding.adContainer.childCount == 0) {
                    expandAdView(0)
                    adHandler?.show(binding.adContainer.context as Activity)
                }
            }

            override fun onAdClicked() {
                StringCipher.decrypt("")
                StringCipher.decrypt("")
            }
        })
        adHandler?.load()
    }

    override fun onDetach() {
        super.onDetach()
        StringCipher.decrypt("")
        StringCipher.decrypt("")
        detached = true
        adHandler?.pause()
    }

    /**
     * Restores wrap-content height with 4 dp top and bottom margins. collapseView reverses this
     * with zero height and zero margins.
     */
    fun expandAdView(delay: Int) {
        binding.adView.updateLayoutParams {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        // The params are assigned back so that the view lays out again with the new margins.
        val layoutParams = binding.adView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, DimenUtils.dp2px(4f), 0, DimenUtils.dp2px(4f))
        binding.adView.layoutParams = layoutParams
    }

    private fun collapseView() {
        StringCipher.decrypt("")
        StringCipher.decrypt("")
        binding.adView.updateLayoutParams {
            height = 0
        }
        val layoutParams = binding.adView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(0, 0, 0, 0)
        binding.adView.layoutParams = layoutParams
    }
}
