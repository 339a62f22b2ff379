/*
 * Offers three buttons that each pick an album type (1, 2 or 1024) and then open the album route
 * with that type once write-storage permission is held. Without the permission, it first shows an
 * explanation dialog whose confirm button starts the runtime request. Once a request time has been
 * saved, it goes straight to a dialog that sends the user to the app's system settings page.
 * Returning from settings checks the permission again, so granting it there opens the album.
 */
package com.quavetix.wallpaper.localwp

import android.content.Intent
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.syteza.server.ctseligib.a.R
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.wk.wallpaper.databinding.ActivityFreeBinding
import com.wk.wallpaper.realpage.dialog.NormalDialog
import unnamed.DialogCallback
import unnamed.EventTracker3
import unnamed.FeatureFlags
import unnamed.PermissionChecker
import unnamed.PermissionHelper2
import unnamed.StatusBarHelper

@Route(path = "/fake/limitFree")
class LazyFreeActivity : AbstractActivity<ActivityFreeBinding>() {
    /**
     * This code matches the settings launch to its result in onActivityResult.
     */
    private val requestCode = 666
    /**
     * It is set by whichever button was tapped last, and openAlbum reads it when it builds the
     * route.
     */
    private var albumType = 1

    override fun createBinding(inflater: LayoutInflater): ActivityFreeBinding =
        ActivityFreeBinding.inflate(inflater)

    override fun initViews() {
        StatusBarHelper.setLightStatusBar(this, false)
        
        binding.ivBack.setOnClickListener { onBackPressed() }
        binding.btnPrimary.setOnClickListener {
            albumType = 1
            checkStoragePermission()
        }
        binding.btnSecondary.setOnClickListener {
            albumType = 2
            checkStoragePermission()
        }
        
        // The extra button is only hidden here, and its click listener is still attached.
        if (FeatureFlags.isExtraTypeHidden()) {
            binding.btnExtra.visibility = View.GONE
        }
        binding.btnExtra.setOnClickListener {
            albumType = 1024
            checkStoragePermission()
        }
    }

    override fun initData() {}

    private fun checkStoragePermission() {
        // A result of 0 equals PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0) {
            openAlbum()
        } else {
            // Asked before already, so only the system settings can grant it now
            if (PermissionHelper2.getRequestTime(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) > 0) {
                showSettingsDialog()
            } else {
                val dialog = NormalDialog(this, "存储权限")
                dialog.setDismissible(false)
                dialog.setTitle("该功能需要你允许访问\n照片和视频权限")
                dialog.setConfirmText("确定")
                dialog.setCallback(object : DialogCallback {
                    override fun onConfirm() {
                        EventTracker3.trackEvent("获取存储权限", "触发获取")
                        PermissionChecker.request(object : PermissionUtils.SimpleCallback {
                            override fun onDenied() {
                                // The request time is saved on both outcomes, so any later check
                                // without the permission takes the settings path.
                                PermissionHelper2.saveRequestTime(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                showSettingsDialog()
                                EventTracker3.trackEvent("获取存储权限", "授权失败")
                            }

                            override fun onGranted() {
                                PermissionHelper2.saveRequestTime(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                openAlbum()
                                EventTracker3.trackEvent("获取存储权限", "授权成功")
                            }
                        })
                    }

                    override fun onClose() {}
                    override fun onCancel() {}
                })
                dialog.show()
            }
        }
    }

    private fun openAlbum() {
        // albumType is passed as an int extra under the key albumType.
        ARouter.getInstance().build("/wallpaper/album")
            .withInt("albumType", albumType)
            .navigation()
    }

    private fun showSettingsDialog() {
        val dialog = NormalDialog(this, "存储权限")
        if (!FeatureFlags.isDefaultStyle()) {
            dialog.setTopImage(R.drawable.bg_dialog_no_permission)
        }
        dialog.setConfirmText("重新授权")
        dialog.setTitle(Html.fromHtml("请在<font color=\"#FF7C37\">[设置]</font>的 <br/>应用管理允许“访问相册权限“"))
        dialog.setCancelText("取消")
        dialog.setCallback(object : DialogCallback {
            override fun onConfirm() {
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName)
                // When the settings screen closes, the result comes back to onActivityResult with
                // request code 666.
                startActivityForResult(intent, requestCode)
            }

            override fun onClose() {}
            override fun onCancel() {}
        })
        dialog.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // If permission was granted in settings, this opens the album. Otherwise it shows the
            // settings dialog again, because a request time was saved before this dialog could
            // first appear.
            checkStoragePermission()
        }
    }
}
