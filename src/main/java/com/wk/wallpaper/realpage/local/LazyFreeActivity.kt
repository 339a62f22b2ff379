/*
 * Gates a local-wallpaper screen behind a runtime permission. Three buttons each store a type code
 * (1, 2 or 1024) and call requestPermission. That method navigates on at once when the permission
 * is held, shows a settings dialog once a request time is stored, and otherwise shows an
 * explanation dialog whose confirm starts the system request. Returning from settings runs the
 * same check again.
 */
package com.wk.wallpaper.realpage.local

import android.content.Intent
import android.content.pm.PackageManager
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.IntentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blizzard.tool.base.activity.AbstractActivity
import com.wk.wallpaper.R
import com.wk.wallpaper.databinding.ActivityFreeBinding
import com.wk.wallpaper.realpage.dialog.NormalDialog
import unnamed.DialogCallback
import unnamed.EventTracker3
import unnamed.FeatureFlags
import unnamed.PermissionChecker
import unnamed.PermissionHelper2
import unnamed.StatusBarHelper
import unnamed.StringDecryptor

@Route(path = "/wallpaper/limitFree")
class LazyFreeActivity : AbstractActivity<ActivityFreeBinding>() {
    /**
     * Tags the app-details settings launch, so onActivityResult can tell that return apart and
     * recheck the permission.
     */
    private val settingsRequestCode = 666
    /**
     * Set by the button tapped last and sent by openLocalWallpaper as an int extra; it stays 1
     * until a button changes it.
     */
    private var type = 1

    private fun requestPermission() {
        if (ContextCompat.checkSelfPermission(
                this,
                StringDecryptor.decrypt("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            openLocalWallpaper()
        } else {
            // A stored request time means the permission was already asked for once
            val hasForeverDenied =
                PermissionHelper2.getRequestTime(StringDecryptor.decrypt("")) > 0L
            if (hasForeverDenied) {
                showSettingsDialog()
            } else {
                // On the first-time path, an explanation dialog comes before the system request.
                // Only its confirm button starts that request; cancel and close leave the screen
                // as it is.
                val dialog = NormalDialog(this, StringDecryptor.decrypt(""))
                dialog.setDismissible(false)
                dialog.setTitle(StringDecryptor.decrypt(""))
                dialog.setButtonText(StringDecryptor.decrypt(""))
                dialog.setCallback(object : DialogCallback {
                    override fun onConfirm() {
                        EventTracker3.track(
                            StringDecryptor.decrypt(""),
                            StringDecryptor.decrypt("")
                        )
                        PermissionChecker.request(PermissionCallback(this@LazyFreeActivity))
                    }

                    override fun onCancel() {}

                    override fun onClose() {}
                })

                dialog.show()
            }
        }
    }

    /**
     * The class is nested rather than inner, so it reaches the activity only through this
     * constructor reference. Kotlin still lets it call the activity's private methods.
     */
    private class PermissionCallback(private val activity: LazyFreeActivity) :
        PermissionUtils.SimpleCallback {

        override fun onGranted() {
            // The time is stored on grant as well as on denial. The getRequestTime check in
            // requestPermission reads it, so a later missing permission leads to the settings
            // dialog rather than a fresh request.
            PermissionHelper2.saveRequestTime(StringDecryptor.decrypt(""))
            activity.openLocalWallpaper()
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )
        }

        override fun onDenied() {
            PermissionHelper2.saveRequestTime(StringDecryptor.decrypt(""))
            activity.showSettingsDialog()
            EventTracker3.track(
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")
            )

        }
    }

    private fun openLocalWallpaper() {
        ARouter.getInstance().build(StringDecryptor.decrypt(""))
            .withInt(StringDecryptor.decrypt(""), type)
            .navigation()
    }

    /**
     * Confirm opens this app's details page in system settings under settingsRequestCode. The top
     * image is added only when FeatureFlags.isDefaultStyle() returns false.
     */
    private fun showSettingsDialog() {
        val dialog = NormalDialog(this, StringDecryptor.decrypt(""))
        if (!FeatureFlags.isDefaultStyle()) {
            dialog.setTopImage(R.drawable.bg_dialog_no_permission)
        }
        dialog.setButtonText(StringDecryptor.decrypt(""))
        dialog.setTitle(Html.fromHtml(StringDecryptor.decrypt("")))
        dialog.setSecondaryButtonText(StringDecryptor.decrypt(""))
        dialog.setCallback(object : DialogCallback {
            override fun onConfirm() {
                val intent = IntentUtils.getLaunchAppDetailsSettingsIntent(packageName)
                startActivityForResult(intent, settingsRequestCode)
            }

            override fun onCancel() {}

            override fun onClose() {}
        })

        dialog.show()
    }


    override fun inflateBinding(inflater: LayoutInflater): ActivityFreeBinding {
        return ActivityFreeBinding.inflate(inflater)
    }

    override fun initView() {
        StatusBarHelper.setStatusBarStyle(this, false)
        baseBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        baseBinding.btnPrimary.setOnClickListener {
            type = 1
            requestPermission()
        }
        baseBinding.btnSecondary.setOnClickListener {
            type = 2
            requestPermission()
        }
        // Hiding changes only visibility; the listener below is still attached, but a GONE view
        // receives no clicks.
        if (FeatureFlags.isExtraTypeHidden()) {
            baseBinding.btnExtra.visibility = View.GONE
        }
        baseBinding.btnExtra.setOnClickListener {
            type = 1024
            requestPermission()
        }
    }

    override fun onDefaultAction() {}


    /**
     * Any result code counts, because the user usually leaves settings with back.
     * requestPermission then either navigates or picks its dialog again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == settingsRequestCode) {
            requestPermission()
        }
    }

}
