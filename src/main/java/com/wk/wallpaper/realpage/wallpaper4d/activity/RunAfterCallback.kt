package com.wk.wallpaper.realpage.wallpaper4d.activity

import unnamed.AdResultCallback
import unnamed.DialogHelper

class RunAfterCallback(private val runnable: Runnable) : AdResultCallback {
    override fun onAdClosed(type: Int) {
        DialogHelper.dismiss()
        runnable.run()
    }

    override fun onAdFailed(type: Int) {

    }

    override fun onAdShown(type: Int) {

    }
}
