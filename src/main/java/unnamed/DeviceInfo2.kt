package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.PowerManager
import java.util.Locale

class DeviceInfo2 {

    companion object AppInfoUtils {

        @get:JvmStatic
        var appContext: Context? = null

        private val manufacturer = Build.MANUFACTURER.lowercase(Locale.ROOT)

        fun getCurrentProcessName(context: Context): String? {
            val pid = android.os.Process.myPid()
            val manager =
                context.getSystemService(
                    Context.ACTIVITY_SERVICE
                ) as ActivityManager
            return manager.runningAppProcesses
                ?.firstOrNull { it.pid == pid }
                ?.processName
        }

        fun getProcessSuffix(context: Context): String? {
            return PackageChecker.getProcessName(context)
                ?.replace(".*:(.*)".toRegex(), "$1")
        }

        fun getVersionCode(context: Context): Int {
            return try {
                context.packageManager
                    .getPackageInfo(context.packageName, 0)
                    .versionCode
            } catch (_: Exception) {
                0
            }
        }

        /** Whether the screen is on: a widget then animates its frames. */
        fun getDeviceInfo(context: Context): Boolean =
            (context.getSystemService(Context.POWER_SERVICE) as PowerManager).isInteractive

        fun isWallpaperProcess(context: Context): Boolean {
            return "wallpaper" == getProcessSuffix(context)
        }
    }
}
