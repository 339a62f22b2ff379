package unnamed

import androidx.core.content.pm.ShortcutInfoCompat

/** A shortcut pin that needs the launcher's shortcut permission. */
class PermissionRequest(val shortcut: ShortcutInfoCompat)
