/*
 * A banner row that, when bound, makes its whole view clickable. A click records a tracking event
 * and then navigates through ARouter to a route. The bound data is not read.
 */
package com.wk.wallpaper.realpage.middlepage.holder

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.wk.wallpaper.databinding.AdapterLazyHomeListItemCallBinding
import com.wk.wallpaper.realpage.middlepage.data.AdapterData
import unnamed.EventTracker
import unnamed.StringCipher

class CallshowBannerHolder(val binding: AdapterLazyHomeListItemCallBinding)
    : BasePaperHolder(binding.root) {


    /**
     * Each bind replaces the previous click listener, so only one handler is active.
     */
    override fun bind(data: AdapterData<*>) {
        binding.root.setOnClickListener {
            onBannerClick(it)
        }
    }

    private fun onBannerClick(view: View) {
        EventTracker.track(StringCipher.decrypt(""),
            StringCipher.decrypt(""))
        
        ARouter.getInstance().build(StringCipher.decrypt(""))
            .navigation()
    }


}
