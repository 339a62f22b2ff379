/*
 * Handles the result of a PermissionUtils request for UnityPreviewActivity: each outcome logs a
 * message, hands control back to the activity, then records a tracking event.
 */
package com.wk.wallpaper.realpage.wallpaper4d.activity

import com.blankj.utilcode.util.PermissionUtils
import unnamed.EventTracker
import unnamed.PermissionLogger
import unnamed.StringDecryptor

class PermissionCallback(private val activity: UnityPreviewActivity) : PermissionUtils.SimpleCallback {
    override fun onDenied() {
        PermissionLogger.log(StringDecryptor.decrypt(""))
        // If the permission is denied, the activity shows its permission dialog instead of opening
        // the editor.
        activity.showPermissionDialog()
        EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
    }

    override fun onGranted() {
        PermissionLogger.log(StringDecryptor.decrypt(""))
        activity.openEditorPage()
        EventTracker.track(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
    }
}
