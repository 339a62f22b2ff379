package unnamed

/**
 * An app icon of a theme, to pin as a launcher shortcut: the shortcut's id and label, the theme's
 * icon file, and the app it opens (package and activity). Selected by default.
 */
class ShortcutItem(
    val id: String,
    val label: String,
    val iconPath: String,
    val pageName: String,
    val extra: String
) {
    var selected = true
    var isInstalled = false

    fun isSelectable(): Boolean = selected
}
