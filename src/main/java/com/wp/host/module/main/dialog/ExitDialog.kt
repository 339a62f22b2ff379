/*
 * Shows a full-screen, non-cancelable exit prompt over an Activity, with a slot for an ad. The
 * constructor sets up the window and picks one of two layouts. onCreate wires the exit, cancel and
 * close buttons and reshapes the layout on tablets. Each show() call requests a new ad and logs a
 * page view, and the ad handler is released when the dialog leaves the window. Only the exit
 * button finishes the host activity; cancel and close just dismiss.
 */
package com.wp.host.module.main.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.blizzard.tool.base.ext.setRoundBackground
import com.wp.host.R
import com.xiang.yun.common.base.common.ad.XYAdRequest
import com.xiang.yun.component.views.style.INativeAdRender
import com.xiang.yun.major.adcore.core.XYAdHandler
import unnamed.AdListener2
import unnamed.AdLoadContext
import unnamed.BaseCardHolder
import unnamed.DeviceUtils
import unnamed.EventTracker
import unnamed.NativeAdRenderer
import unnamed.NetworkUtil
import unnamed.ScreenTypeUtil
import unnamed.StringCipher

/**
 * The activity is kept so the exit button can finish it and so the ad is not shown once the
 * activity is finishing or destroyed.
 */
class ExitDialog(val activity: Activity) : AppCompatDialog(activity) {

    /**
     * Holds the handler from the latest loadAd call; the previous handler gets the same call used
     * in onDetachedFromWindow before it is replaced.
     */
    private var adHandler: XYAdHandler? = null

    init {
        // 设置全屏
        window?.apply {
            decorView.setPadding(0, 0, 0, 0)

            // These edits take effect only when lp is assigned back to attributes at the end of
            // this block.
            val lp = window!!.attributes
            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT

            // Tablets open without the bottom slide-in animation.
            if (!ScreenTypeUtil.isTablet()) {
                setWindowAnimations(R.style.bottomShow)
            }

            setBackgroundDrawableResource(android.R.color.transparent)
            attributes = lp
        }

        // The no-title feature has to be requested before setContentView below, or the window
        // rejects the request.
        supportRequestWindowFeature(
            Window.FEATURE_NO_TITLE
        )

        // The nature layout is used only on a nature device whose screen layout is not nature;
        // every other combination gets dialog_exit.
        if (ScreenTypeUtil.isNatureLayout() || !DeviceUtils.isNatureDevice()) {
            setContentView(R.layout.dialog_exit)
        } else {
            setContentView(R.layout.dialog_exit_nature)
        }

        // The back key and outside taps do nothing, so the dialog closes only through its buttons.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun loadAd() {
        // With no connection nothing is requested, and any handler from an earlier show is left as
        // it was.
        if (NetworkUtil.isNetworkConnected()) {
            // 销毁旧广告
            adHandler?.o0Oo0o0O()

            val pi = AdLoadContext()
            pi.setContainer(findViewById(R.id.fl_ad_container))
            // Every render request goes through createNativeAdRender, so only type 51 gets a
            // renderer.
            pi.setRenderFactory { type, ctx, root, data ->
                return@setRenderFactory createNativeAdRender(type, ctx, root, data)
            }

            adHandler = XYAdHandler(
                context,
                XYAdRequest(StringCipher.decrypt("")),
                pi
            )

            // 监听广告的生命周期
            adHandler?.oooO0O00(object : AdListener2() {
                override fun onAdLoaded() {
                    // The container becomes visible as soon as an ad loads, even if the activity
                    // check below then skips showing it.
                    findViewById<View>(R.id.fl_ad_container)!!.setVisibility(View.VISIBLE)

                    super.onAdLoaded()

                    // 页面已结束时不展示广告
                    if (activity.isFinishing || activity.isDestroyed) {
                        return
                    }

                    adHandler?.oOOO0000(activity)
                }

                override fun onAdClosed() {
                    super.onAdClosed()

                    findViewById<View>(R.id.fl_ad_container)!!.setVisibility(View.GONE)
                }
            })

            // 广告加载
            adHandler?.ooOoO0O0()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The exit button dismisses the dialog first, then finishes the host activity.
        findViewById<View>(R.id.btn_exit)?.setOnClickListener {
            EventTracker.trackEvent(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )

            dismiss()
            activity.finish()
        }

        // This id comes from the com.wk.ai R class; if the inflated layout lacks it, findViewById
        // returns null and no listener is set.
        findViewById<View>(com.wk.ai.R.id.btn_cancel)?.setOnClickListener {
            EventTracker.trackEvent(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )

            dismiss()
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            EventTracker.trackEvent(
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )

            dismiss()
        }

        // On tablets the cancel button is hidden, the exit button is restyled, and the content is
        // pinned to the top; each ?: return stops the remaining steps if a view is missing.
        if (ScreenTypeUtil.isTablet()) {
            // Pad
            findViewById<View>(com.wk.ai.R.id.btn_cancel)?.setVisibility(View.GONE)

            val tvExit = findViewById<TextView>(R.id.btn_exit) ?: return
            tvExit.setRoundBackground(
                StringCipher.decrypt(""),
                StringCipher.decrypt(""),
                StringCipher.decrypt(""),
                StringCipher.decrypt(""),
                StringCipher.decrypt("")
            )
            tvExit.setTextColor(Color.parseColor(StringCipher.decrypt("")))

            val guideline = findViewById<Guideline>(R.id.guideline) ?: return
            // Moves the guideline to the far edge of its parent, at 100 percent.
            guideline.setGuidelinePercent(1f)

            val cl = findViewById<View>(R.id.cl_content) ?: return
            val lp = cl.layoutParams
            // The cast requires cl_content's parent to be a ConstraintLayout, otherwise it throws
            // ClassCastException.
            val lp2 = lp as ConstraintLayout.LayoutParams
            lp2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            // Assigning the params back makes the view lay out again with the new top constraint.
            cl.setLayoutParams(lp2)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // 销毁广告
        adHandler?.o0Oo0o0O()
    }

    override fun show() {
        // The dialog is shown before loadAd, so the content is in place when the ad container is
        // looked up.
        super.show()

        loadAd()

        EventTracker.trackPageShow(StringCipher.decrypt(""))
    }

    companion object {

        /**
         * Returns a renderer only for type 51 and null for every other type; the holder argument
         * is not used.
         */
        private fun createNativeAdRender(
            type: Int,
            ctx: Context,
            root: ViewGroup,
            holder: BaseCardHolder<*>
        ): INativeAdRender? {
            return when (type) {
                51 -> {
                    NativeAdRenderer(ctx, root)
                }

                else -> null
            }
        }

    }
}
