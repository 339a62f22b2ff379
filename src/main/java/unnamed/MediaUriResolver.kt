/*
 * Maps a file to a MediaStore image Uri. It first queries external images for a row whose
 * selection matches the file's absolute path. If a row is found, its id is appended to a parsed
 * base Uri. If not and the file exists, a new row holding the path is inserted and the Uri from
 * insert is returned; otherwise the result is null. The cursor is closed on every branch.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore

import java.io.File

object MediaUriResolver {
    /**
     * 查找媒体 Uri
     */
    fun findMediaUri(context: Context, file: File): Uri? {
        val path = file.absolutePath
        var cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            arrayOf(StringDecryptor.decrypt("")),
            StringDecryptor.decrypt(""),
            arrayOf(path), null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val id = cursor.getInt(cursor.getColumnIndex(StringDecryptor.decrypt("")))
            val baseUri = Uri.parse(StringDecryptor.decrypt(""))
            cursor.close()
            // The numeric id becomes a path segment, so id 42 yields the base Uri followed by
            // "/42".
            return Uri.withAppendedPath(baseUri, "" + id)
        } else {
            return if (file.exists()) {
                // 直接插入
                val values = ContentValues()
                values.put(StringDecryptor.decrypt(""), path)
                cursor?.close()
                // Returns whatever insert returns, which may be null if the provider adds no row.
                context.contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
            } else {
                cursor?.close()
                null
            }
        }
    }
}
