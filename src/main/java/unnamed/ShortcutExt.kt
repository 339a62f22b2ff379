@file:JvmName("ShortcutExt")

package unnamed

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat

/** The shortcut's icon: the theme's icon, or the app's own when the file could not be read. */
fun ShortcutInfoCompat.Builder.setShortcutIcon(bitmap: Bitmap?, context: Context): ShortcutInfoCompat.Builder =
    setIcon(
        if (bitmap != null) IconCompat.createWithBitmap(bitmap)
        else IconCompat.createWithResource(context, context.applicationInfo.icon)
    )

/** The intent the shortcut starts, under the action a shortcut intent must carry. */
fun ShortcutInfoCompat.Builder.setShortcutIntent(intent: Intent, action: String): ShortcutInfoCompat.Builder {
    intent.action = action
    return setIntent(intent)
}
