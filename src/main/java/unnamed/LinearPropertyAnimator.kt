/*
 * Builds a single linear float animation on a view property whose name comes from StringDecryptor,
 * running from the given start value to 1.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * 属性值从 from 线性过渡到 1，时长 300ms
 */
class LinearPropertyAnimator @JvmOverloads constructor(private val from: Float = DEFAULT_FROM) :
    AnimatorCreator {
    override fun createAnimators(view: View): Array<Animator> {
        val animator: ObjectAnimator =
            ObjectAnimator.ofFloat(view, StringDecryptor.decrypt(""), from, 1f)
        animator.setDuration(300)
        animator.setInterpolator(LinearInterpolator())
        return arrayOf(animator)
    }

    companion object {
        private const val DEFAULT_FROM: Float = 0f
    }
}
