package unnamed

import android.content.Context

/** Hears how a shortcut pin's permission check goes (see [ShortcutManager.requestPin]). */
abstract class ShortcutAction {

    /** The launcher refuses shortcuts until the user allows them; code is the ROM check's result. */
    abstract fun onPermissionNeeded(context: Context, code: Int, request: PermissionRequest)

    /** Whether the pin could be requested; code is the ROM check's result. */
    abstract fun onPermissionResult(success: Boolean, code: Int, request: PermissionRequest)

    /** The request ended without a pin (refused or failed): the caller moves on. */
    abstract fun onPermissionFinished(success: Boolean)
}
