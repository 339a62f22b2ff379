package unnamed

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.blizzard.tool.utils.permission.PermissionGuideActivity

object PermissionHelper {

    /**
     * 读写权限
     */
    private val storagePermissions = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * 读取手机状态
     */
    private val phonePermissions = arrayOf(
        Manifest.permission.READ_PHONE_STATE
    )

    private fun hasPermissions(context: Context, permissions: Array<String>): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    // 要求传入一个非空缓存key
    private fun checkCacheKey(key: String) {
        if (key.isEmpty()) {
            throw Exception("缓存key不能为空字符串")
        }
    }

    @JvmStatic
    fun requestPhonePermission(context: Context, cacheKey: String, callback: Callback) {
        checkCacheKey(cacheKey)
        if (hasPermissions(context, phonePermissions)) {
            callback.onGranted()
        } else if (!SharedPreferenceHelper.getBoolean(cacheKey, true) && AccountUtils.isLoggedIn) {//已经登录且之前已经提醒过用户，则不再申请
            callback.onDenied()
            ToastUtils.showLong("请先到设置页打开手机权限以使用来电闪光功能")
        } else {
            //进行申请权限
            callback.cacheKey = cacheKey
            callback.deniedMessage = "请打开手机权限以使用来电闪光功能"
            PermissionUtils.permission(*phonePermissions).callback(callback).request()
        }
    }

 fun requestStoragePermission(context: Context, cacheKey: String, callback: Callback) {
     checkCacheKey(cacheKey)
     if (hasPermissions(context, storagePermissions)) {
         callback.onGranted()
     } else if (!SharedPreferenceHelper.getBoolean(cacheKey, true) && AccountUtils.isLoggedIn) {//已经登录且之前已经提醒过用户，则不再申请
         callback.onDenied()
         ToastUtils.showLong("请先到设置页打开存储权限")
     } else {
         callback.cacheKey = cacheKey
         callback.deniedMessage = "请同意存储权限后才能使用该功能"
         if (ActivityUtils.getTopActivity() is AppCompatActivity) {
             PermissionGuideActivity.show(
                 ActivityUtils.getTopActivity() as AppCompatActivity, "产品权限使用说明：用于读写数据，保存图片等功能",
                 { grantAll: Boolean, grantedList: List<String>?, deniedList: List<String>? ->
                     if (grantAll) {
                         callback.onGranted()
                     } else {
                         callback.onDenied()
                     }
                 },
                 listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
             )
         } else {
             PermissionUtils.permission(*storagePermissions).callback(callback).request()
         }
     }
 }

    abstract class Callback : PermissionUtils.SimpleCallback {

        var cacheKey = ""

        var deniedMessage = ""

        override fun onDenied() {
            if (cacheKey.isNotEmpty()) {
                SharedPreferenceHelper.putBoolean(cacheKey, false)
            }

            if (deniedMessage.isNotEmpty()) {
                ToastUtils.showLong(deniedMessage)
            }
        }
    }
}
