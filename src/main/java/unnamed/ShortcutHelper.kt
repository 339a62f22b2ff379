package unnamed

import android.content.Context
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager as SystemShortcutManager

/** The launcher's pinned shortcuts of the app, found and updated by id. */
class ShortcutHelper {

    fun findShortcut(context: Context, id: String): ShortcutInfo? =
        context.getSystemService(SystemShortcutManager::class.java)?.pinnedShortcuts?.firstOrNull { it.id == id }

    fun updateShortcut(context: Context, info: ShortcutInfo): Boolean =
        context.getSystemService(SystemShortcutManager::class.java)?.updateShortcuts(listOf(info)) ?: false
}
