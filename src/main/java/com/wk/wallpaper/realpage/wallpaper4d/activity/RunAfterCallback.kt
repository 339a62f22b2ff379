/*
 * Runs the wrapped Runnable when an ad callback reports progress, dismissing the dialog first;
 * errors and state changes do nothing.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import unnamed.AdResultCallback
import unnamed.DialogHelper

class RunAfterCallback(private val runnable: Runnable) : AdResultCallback {
    override fun onProgress(type: Int) {
        DialogHelper.dismiss()
        runnable.run()
    }

    override fun onError(type: Int) {

    }

    override fun onStateChanged(type: Int) {

    }
}
