package unnamed

import android.util.DisplayMetrics
import com.blankj.utilcode.util.Utils

/** The screen's metrics, as the app's resources give them. */
object DisplayInfo {
    val instance: DisplayInfo
        get() = this

    val displayMetrics: DisplayMetrics
        get() = Utils.getApp().resources.displayMetrics

    val density: Float
        get() = displayMetrics.density
}
