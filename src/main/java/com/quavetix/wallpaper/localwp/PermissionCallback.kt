/*
 * Relays the storage permission result to LocalWallpaperFragment. Either outcome records a request
 * time, so later clicks go to the settings dialog. A grant then opens the album, and a denial
 * shows that dialog.
 */
package com.quavetix.wallpaper.localwp

import android.Manifest

import com.blankj.utilcode.util.PermissionUtils

import unnamed.EventTracker3 as EventTracker
import unnamed.PermissionHelper2

class PermissionCallback(private val fragment: LocalWallpaperFragment) : PermissionUtils.SimpleCallback {
    override fun onGranted() {
        PermissionHelper2.saveRequestTime(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fragment.openAlbum()
        EventTracker.track("获取存储权限", "授权成功")
    }

    override fun onDenied() {
        PermissionHelper2.saveRequestTime(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        fragment.showSettingDialog()
        EventTracker.track("获取存储权限", "授权失败")
    }
}
