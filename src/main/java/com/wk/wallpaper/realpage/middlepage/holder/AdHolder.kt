/*
 * Binds a grid slot that shows a native ad inside a card and collapses the card when the ad cannot
 * be used. bind records the slot's adapter position and clears adClosed when that position
 * changes. scheduleAd shows a loading image and posts loadAd after 150 ms. loadAd lives on the
 * companion so the posted task holds the holder explicitly, and it returns early if the holder was
 * detached or the container already has children. Listener callbacks show the ad when it loads,
 * and collapse the card to zero height on load failure, show failure or close.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.app.Activity
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import com.blizzard.tool.base.ext.click
import com.blizzard.tool.base.ext.gone
import com.blizzard.tool.base.ext.visible
import com.wk.wallpaper.bean.WallPaperSourceBean
import com.wk.wallpaper.databinding.AdapterHolderMiddleAdBinding
import com.wk.wallpaper.realpage.middlepage.adapter.MiddlePaperAdapter
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdConfig2
import unnamed.AdContainerView
import unnamed.AdError2
import unnamed.AdListener2
import unnamed.AdNativeRender
import unnamed.CenterCropTransformation
import unnamed.DensityUtil2
import unnamed.FeatureFlags
import unnamed.ImageLoader
import unnamed.ImageRequest
import unnamed.LoadingImageProvider
import unnamed.NetworkModeHelper
import unnamed.StringDecryptor
import unnamed.TaskScheduler

class AdHolder(val binding: AdapterHolderMiddleAdBinding, val adapter: MiddlePaperAdapter) :
    BasePaperHolder(binding.root) {
    /**
     * loadAd reads this to build the ad request, so scheduleAd must not run before the first bind,
     * or the lateinit access throws.
     */
    private lateinit var adapterData: AdapterData<*>
    /**
     * A new handler is created on every loadAd that gets past its checks, and the current one is
     * destroyed in onDetach.
     */
    private var adHandler: XYAdHandler? = null

    /**
     * scheduleAd sets this to false and onDetach sets it to true, so a delayed loadAd that fires
     * after detach returns without loading.
     */
    private var detached = false // 是否销毁状态

    /**
     * 正在显示的广告pos
     */
    private var boundPosition = -1
    private var loadStartTime = 0L
    /**
     * Set by onAdClosed and cleared only when the holder is bound at a different adapter position,
     * so rebinding at the same position keeps the flag.
     */
    private var adClosed = false
    override fun bind(data: AdapterData<*>) {
        adapterData = data
        if (adapterPosition != boundPosition) {
            boundPosition = adapterPosition
            adClosed = false
        }
        // In debug mode the adapter position is shown as a label, and this method only ever makes
        // the label visible.
        if (NetworkModeHelper.isDebugMode()) {
            binding.tvPosition.visibility = View.VISIBLE
            binding.tvPosition.text = adapterPosition.toString() + ""
        }
    }

    fun scheduleAd() {
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("") + adClosed
        // The loading image stays visible until onAdLoaded hides it after showing the ad.
        binding.ivLoading.visibility = View.VISIBLE
        ImageLoader.fromContext(getContext()).loadModel(LoadingImageProvider.getLoadingImage()).into(binding.ivLoading)
        detached = false
        loadStartTime = System.currentTimeMillis()

        // loadAd checks detached again because the holder may be detached during the 150 ms wait.
        TaskScheduler.postDelayed({
            loadAd(
                this
            )
        }, 150L)
    }


    override fun onDetach() {
        super.onDetach()
        detached = true
        adHandler?.destroy()
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
    }

    /**
     * After collapseContainer sets the card to zero height, the card stays collapsed until this is
     * called again.
     */
    fun setContainerHeight(height: Int) {
        val params: ViewGroup.LayoutParams = binding.cardLayout.layoutParams
        params.height = height
        binding.cardLayout.setLayoutParams(params)
    }

    /**
     * Requests the small source image cropped to the root view's current size, which is zero
     * before layout, with encodeQuality(80) applied through CenterCropTransformation. Below API 26
     * it adds a resize to 164 by 260 dp converted to pixels and skips the memory cache.
     */
    private fun loadThumbnail(bean: WallPaperSourceBean.RecordsBean) {
        var requestBuilder: ImageRequest<*> =
            ImageLoader.fromView(itemView).load(bean.sourceUrlSmall).centerCrop()
                .resize(binding.root.width, binding.root.height)
        val transformation = CenterCropTransformation()
        transformation.encodeQuality(80)
        requestBuilder = requestBuilder.applyOptions(transformation)
        if (Build.VERSION.SDK_INT < 26) {
            requestBuilder = requestBuilder.resize(
                DensityUtil2.dp2px(164f),
                DensityUtil2.dp2px(260f)
            )
                .skipMemoryCache(true)
        }
        requestBuilder.into(binding.ivThumbnail)
    }

    /**
     * The title falls back to empty when null, and the pay tag is shown only when isPayEnable is
     * set. A thumbnail click passes the adapter position at click time and the record to the
     * listener, if one is set.
     */
    private fun bindRecord(bean: WallPaperSourceBean.RecordsBean) {
        binding.tvTitle.text = bean.title ?: ""
        if (bean.isPayEnable) {
            binding.ivPayTag.visibility = View.VISIBLE
        } else {
            binding.ivPayTag.visibility = View.GONE
        }
        binding.ivThumbnail.click {
            if (layoutType != 2 && layoutType != 1) {
                layoutType
            }
            getListener()?.onItemClick(adapterPosition, bean)
        }
    }

    /**
     * Sets the card's height to zero and clears all its margins, so a failed or closed ad takes no
     * space. The cast requires the card's layout params to be MarginLayoutParams.
     */
    private fun collapseContainer() {
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        val lp = binding.cardLayout.layoutParams
        lp.height = 0
        binding.cardLayout.setLayoutParams(lp)
        val currentParams = binding.cardLayout.layoutParams
        val noRoundBgTop = currentParams as ViewGroup.MarginLayoutParams
        noRoundBgTop.setMargins(0, 0, 0, 0)
        binding.cardLayout.setLayoutParams(noRoundBgTop)
    }

    /**
     * Both tags are hidden first so a recycled holder does not keep a previous record's tag. Type
     * 20 shows the GIF tag, type 10 shows the video tag unless FeatureFlags hides it, and any
     * other type shows neither.
     */
    private fun updateTypeVisibility(bean: WallPaperSourceBean.RecordsBean) {
        binding.ivGifTag.visibility = View.GONE
        binding.ivVideoTag.visibility = View.GONE
        when (bean.type) {
            20 -> {
                binding.ivGifTag.setVisibility(View.VISIBLE)
            }

            10 -> {
                if (!FeatureFlags.isVideoTagHidden()) {
                    binding.ivVideoTag.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    companion object {
        /**
         * Always renders on the holder's ad container; the callback's number, context, group and
         * container arguments are not used.
         */
        private fun createAdRender(
            holder: AdHolder,
            number: Int,
            context: Context,
            group: ViewGroup,
            adContainerView: AdContainerView<*>
        ): INativeAdRender {
            val nativeAdRender = AdNativeRender(
                holder.binding.adContainer.context,
                holder.binding.adContainer
            )
            return nativeAdRender
        }

        private fun loadAd(holder: AdHolder) {
            if (holder.detached) {
                return
            }
            // Returns when the container already holds views, so scheduling again does not start a
            // second load into the same slot.
            val children = holder.binding.adContainer.childCount
            if (children > 0) {
                return
            }
            holder.binding.adContainer.removeAllViews()
            val adConfig = AdConfig2()
            adConfig.setAdContainer(holder.binding.adContainer)
            adConfig.setNativeRenderFactory { number, context, group, adContainerView ->
                createAdRender(holder, number, context, group, adContainerView)
            }

            // The request id is the string form of the bound item's data, so it depends on that
            // type's toString.
            val contentId: String = holder.adapterData.data.toString()
            val adRequest = XYAdRequest(contentId)
            holder.adHandler = XYAdHandler(holder.binding.adContainer.getContext(), adRequest, adConfig)
            holder.adHandler?.setAdListener(object : AdListener2() {
                override fun onAdLoaded() {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                    // show runs only while the container is still empty, and the loading image is
                    // hidden only on that path.
                    if (holder.binding.adContainer.childCount == 0) {
                        holder.binding.adContentLayout.visible()
                        holder.adHandler?.show(holder.binding.adContainer.context as Activity?)
                        holder.binding.ivLoading.gone()
                    }
                }

                override fun onAdFailed(msg: String?) {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("") + msg
                    // On a load failure the card collapses, so the slot takes no space.
                    holder.collapseContainer()
                }

                override fun onAdShowFailed(error: AdError2?) {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("") + error?.getErrorMessage()
                    holder.collapseContainer()
                }

                override fun onAdClicked() {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                }

                override fun onAdClosed() {
                    StringDecryptor.decrypt("")
                    StringDecryptor.decrypt("")
                    // Marks the slot closed before collapsing it; bind keeps this flag while the
                    // holder stays at the same position.
                    holder.adClosed = true
                    holder.collapseContainer()
                }
            })
            // Starts loading, and the outcome comes back through the listener set above.
            holder.adHandler?.load()
        }
    }
}
