package unnamed

import android.animation.Animator
import android.view.View

/** Makes the animators that animate a view, e.g. an item that comes into a list. */
interface AnimatorCreator {
    fun createAnimators(view: View): Array<Animator>
}
