package unnamed

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import com.wk.theme.shortcut.broadcast.NormalCreateBroadcastReceiver
import com.wk.theme.shortcut.setting.ShortcutPermission

/**
 * Pins launcher shortcuts. When the ROM's check finds shortcuts refused, the action hears that the
 * permission is needed; else the launcher is asked to pin, and once it has, its confirmation
 * (NormalCreateBroadcastReceiver -> ShortcutResultNotifier) reaches the callbacks with the
 * shortcut's id and label (the confirmation goes to the app's package, so that an open theme page
 * hears it too).
 */
class ShortcutManager private constructor() {

    interface Callback {
        fun onResult(name: String, value: String)
    }

    private val callbacks = LinkedHashSet<Callback>()

    fun addCallback(callback: Callback) {
        callbacks.add(callback)
    }

    fun removeCallback(callback: Callback) {
        callbacks.remove(callback)
    }

    /** The launcher has pinned the shortcut. */
    fun dispatchResult(id: String, label: String) {
        callbacks.toList().forEach { it.onResult(id, label) }
    }

    fun requestPin(activity: Context, shortcut: ShortcutInfoCompat, action: ShortcutAction? = null) {
        val request = PermissionRequest(shortcut)
        val state = ShortcutPermission.checkPermission(activity)
        if (state == ShortcutPermission.RESULT_DISABLED) {
            action?.onPermissionNeeded(activity, state, request)
            return
        }
        val confirm = Intent(NormalCreateBroadcastReceiver.action)
            .setPackage(activity.packageName)
            .putExtra(StringDecryptor.decrypt(""), shortcut.id)
        val callback = PendingIntent.getBroadcast(activity, shortcut.id.hashCode(), confirm,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val requested = ShortcutManagerCompat.isRequestPinShortcutSupported(activity) &&
                ShortcutManagerCompat.requestPinShortcut(activity, shortcut, callback.intentSender)
        action?.onPermissionResult(requested, state, request)
        if (!requested) {
            action?.onPermissionFinished(false)
        }
    }

    companion object {
        private val instance = ShortcutManager()

        @JvmStatic
        fun getInstance(): ShortcutManager = instance
    }
}
