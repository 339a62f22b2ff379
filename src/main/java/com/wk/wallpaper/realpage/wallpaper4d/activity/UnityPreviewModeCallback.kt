/*
 * Disables the activity's scrolling while converting is true, re-enables it when false, and
 * records an event on each true call.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import unnamed.StringDecryptor

class UnityPreviewModeCallback(private val activity: UnityPreviewActivity) : (Boolean) -> Unit {
    override fun invoke(converting: Boolean) {
        val layoutManager = activity.layoutManager
        // If layoutManager is null, scrolling is left unchanged, but the event below is still
        // tracked.
        layoutManager?.setScrollEnabled(!converting)
        if (converting) {
            activity.trackEvent(StringDecryptor.decrypt(""))
        }
    }
}
