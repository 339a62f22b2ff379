/*
 * Loads a list of image descriptions into bitmaps and hands them back together, as one
 * path-to-bitmap map, through a single callback. loadBitmaps drops empty and repeated entries. It
 * turns each path into a URL, a plain file path or a file under the app cache, and builds a bitmap
 * request with optional center-crop and rounded-corner transforms. Every request gets a
 * BitmapRequestListener that shares one result map and one pending counter, so completions can
 * tell when the set is done. The other functions are string helpers behind that path handling,
 * with optional case-insensitive matching.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.Transformation
import com.bumptech.glide.load.engine.GlideException
import com.calderio.balalaper.widget.widgets.data.ImageInfo
import java.io.File
import kotlin.jvm.internal.Ref

object BitmapLoader {

    /**
     * One listener is made per image, but all listeners from one loadBitmaps call share the same
     * resultMap and pendingCount, so whichever completion finishes the set can report the whole
     * map; entries are keyed by the path as given, not the resolved target.
     */
    class BitmapRequestListener(
        val resultMap: MutableMap<String?, Bitmap?>,
        val path: String?,
        val images: List<ImageInfo>,
        val callback: ValueCallback2<Map<String?, Bitmap?>?>?,
        val pendingCount : Ref.IntRef
    ) : ImageLoadListener<Bitmap?> {
        override fun onLoadFailed(
            e: GlideException?,
            model: Any?,
            target: ImageTarget<Bitmap?>?,
            isFirstResource: Boolean
        ): Boolean {
            val s = "onLoadFailed:" + e?.message
            // A failed image still gets an entry, with a null bitmap, so the caller can see it was
            // attempted.
            resultMap[path] = null
            // On failure the callback fires only once the map holds an entry for every filtered
            // image; this check runs before the counter is decremented.
            if (resultMap.size == images.size) {
                callback?.invoke(resultMap)
            }
            pendingCount.element--
            return false
        }

        override fun onResourceReady(
            bitmap: Bitmap?,
            model: Any?,
            target: ImageTarget<Bitmap?>?,
            dataSource: DataSource,
            isFirstResource: Boolean
        ):Boolean  {
            resultMap[path] = bitmap
            pendingCount.element--
            if (pendingCount.element <= 0)
                callback?.invoke(resultMap)
            return true
        }
    }

    fun lastIndex(sequence: CharSequence): Int {
        // Gives -1 for an empty sequence.
        return sequence.length - 1
    }

    /**
     * The case-insensitive branch compares the first s1.length chars of s; if s is shorter than
     * s1, regionMatches returns false.
     */
    fun startsWith(s: String, s1: String, ignoreCase: Boolean = false): Boolean {
        return if (!ignoreCase) {
            s.startsWith(s1)
        } else {
            regionMatches(
                s,
                0,
                s1,
                0,
                s1.length,
                ignoreCase
            )
        }
    }

    fun regionMatches(s: String, i: Int, s1: String, i1: Int, i2: Int, z: Boolean): Boolean {
        return s.regionMatches(i, s1, i1, i2, z)
    }

    fun replace(s: String, s1: String, s2: String, ignoreCase: Boolean = false): String {
        var index = indexOf3(s, s1, 0, ignoreCase)
        if (index < 0) {
            return s
        } else {
            val startIndex = 0
            val searchStrLength = s1.length
            val replacementLength = s2.length
            // The step is at least 1, so an empty search string moves forward one char per match
            // instead of matching the same spot forever.
            val inc = if (searchStrLength > 1) searchStrLength else 1
            // Only a starting capacity sized for one replacement; the builder grows if there are
            // more. A negative value can only come from Int overflow of the sum.
            val newLength = s.length + (replacementLength - searchStrLength)
            if (newLength < 0)
                throw OutOfMemoryError()
            val sb = StringBuilder(newLength)
            var i = startIndex
            do {
                sb.append(s, i, index).append(s2)
                i = index + searchStrLength
                // This exit can only be reached when the match sits at the very end of s, which
                // happens with an empty search string.
                if (index >= s.length) break
                index = indexOf3(s, s1, index + inc, ignoreCase)
            } while (index > 0)
            // Copies whatever follows the last match.
            sb.append(s, i, s.length)
            return sb.toString()
        }
    }

    /**
     * With z set, chars match if their upper-case forms match, or if the lower-case forms of those
     * upper-case forms match. For example, 'a' and 'A' both become 'A' and so are equal.
     */
    fun charEquals(c: Char, c1: Char, z: Boolean): Boolean {
        if (c == c1)
            return true
        if (z) {
            val toUpperCase = c.uppercaseChar()
            val toUpperCase2 = c1.uppercaseChar()
            if (toUpperCase != toUpperCase2 && toUpperCase.lowercaseChar() != toUpperCase2.lowercaseChar())
                return false
            else return true
        }
        return false
    }

    /**
     * Finds the first index in sequence, scanning upward from the clamped start to the clamped end
     * inclusive, where s matches with optional case folding, or -1. For example, searching "abcab"
     * for "ab" from 1 checks 1 ("bc"), then 2 ("ca"), then returns 3.
     */
    fun indexOfRange(
        sequence: CharSequence,
        s: CharSequence,
        i: Int,
        i1: Int,
        z: Boolean,
        z1: Boolean = false
    ): Int {
        val coerceAtMost: Int
        val coerceAtLeast: Int
        // In the default mode the start is raised to at least 0 and the end is lowered to at most
        // the length; the z1 mode clamps the other way round.
        if (!z1) {
            coerceAtMost = i.coerceAtLeast(0)
            coerceAtLeast = i1.coerceAtMost(sequence.length)
        } else {
            coerceAtMost = i.coerceAtMost(lastIndex(sequence))
            coerceAtLeast = i1.coerceAtLeast(0)
        }
        // Strings use String.regionMatches, which returns false for regions that run past either
        // end, so scanning all the way to the length is harmless.
        if (sequence is String && s is String) {
            if (coerceAtMost > coerceAtLeast)
                return -1
            var i2 = coerceAtMost
            while (true) {
                val regionMatches =
                    regionMatches(s, 0, sequence, i2, s.length, z)
                if (regionMatches) {
                    return i2
                }
                if (i2 == coerceAtLeast)
                    return -1
                i2++
            }
        }
        if (coerceAtMost > coerceAtLeast)
            return -1
        var i3 = coerceAtMost
        while (true) {
            if (regionMatchesChars(s, 0, sequence, i3, s.length, z)) {
                return i3
            }
            if (i3 == coerceAtLeast) {
                return -1
            }
            i3++
        }
    }

    /**
     * Compares i2 chars of sequence from i with sequence1 from i1 through charEquals. If either
     * offset is negative or the region does not fit in both sequences, the result is false.
     */
    fun regionMatchesChars(
        sequence: CharSequence,
        i: Int,
        sequence1: CharSequence,
        i1: Int,
        i2: Int,
        z: Boolean
    ): Boolean {
        var i = i
        if (i1 >= 0 && i >= 0 && i <= sequence.length - i2 && i1 <= sequence1.length - i2) {
            for (i4 in 0 until i2) {
                if (!charEquals(sequence[i++], sequence1[i4 + i1], z)) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Case-sensitive searches on a String go straight to String.indexOf; every other case falls
     * back to the range scan from i to the end.
     */
    fun indexOf3(sequence: CharSequence, s: String, i: Int, z: Boolean): Int {
        if (!z && sequence is String) {
            return sequence.indexOf(s, i)
        }
        return indexOfRange(sequence, s, i, sequence.length, z, false)
    }

    /**
     * The base directory comes from Utils.getApp(), not from the context argument. For example,
     * path "a.png" gives "<cacheDir>/wallpaper/widget/a.png".
     */
    fun resolveCachePath(context: Context, path: String?): String {
        return Utils.getApp().cacheDir.absolutePath + File.separator + "wallpaper/widget/" + path
    }

    // 去掉路径为空的项和重复项
    private fun filterValidImages(list: List<ImageInfo>): MutableList<ImageInfo> {
        val result = ArrayList<ImageInfo>()
        for (info in list) {
            if (!TextUtils.isEmpty(info.path) && !result.contains(info)) {
                result.add(info)
            }
        }
        return result
    }

    fun loadBitmaps(context: Context, list: List<ImageInfo>, kw: ValueCallback2<Map<String?, Bitmap?>?>?) {
        // A LinkedHashMap keeps entries in the order the loads complete, which need not match the
        // list order.
        val resultMap: MutableMap<String?, Bitmap?> = LinkedHashMap<String?, Bitmap?>()
        val images = filterValidImages(list)
        if (images.isEmpty()) {
            kw?.invoke(resultMap)
            return
        }
        // Skips loading for an Activity that is finishing or destroyed and reports an empty map
        // right away.
        if (context is Activity) {
            val activity = context
            if (activity.isFinishing || activity.isDestroyed) {
                kw?.invoke(resultMap)
                return
            }
        }
        // Starts at the number of filtered images; each listener decrements it as its load ends.
        val pendingCount = Ref.IntRef()
        pendingCount.element = images.size
        images.forEach { img ->
            val path = img.path
            val radius = img.radius
            val isCenterCrop = img.isCenterCrop
            // A negative dimension is passed to submit as Int.MIN_VALUE instead of the raw value.
            val width = if (img.width < 0) Int.MIN_VALUE else img.width
            val height = if (img.height < 0) Int.MIN_VALUE else img.height
            val target = when {
                startsWith(path!!, "http") -> path
                startsWith(path, "file://") -> replace(path, "file://", "")
                else -> resolveCachePath(context, path)
            }
            var imgRequest = ImageLoader.with(context).asBitmap()
                .load(target).listener(BitmapRequestListener(resultMap, path, images, kw, pendingCount))
            when {
                // Cropping runs before rounding, so the corners are cut on the already-cropped
                // bitmap.
                isCenterCrop && radius > 0 -> {
                    imgRequest = imgRequest.transform(MultiTransformation(*arrayOf<Transformation<Bitmap>>(CenterCropTransform(),
                        RoundCornerTransform(radius))
                    ))
                }
                isCenterCrop -> imgRequest = imgRequest.transform(CenterCropTransform())
                radius > 0 -> imgRequest = imgRequest.transform(RoundCornerTransform(radius))
            }

            // Starts the load; the result arrives only through the attached listener.
            imgRequest.submit(width, height)
        }
    }
}
