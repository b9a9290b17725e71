/*
 * Fades a view in, from the given alpha to fully opaque, over 300 ms at a constant rate.
 */
package unnamed

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator

class FadeAnimatorFactory(private val alpha: Float = 0f) : AnimatorFactory {
    override fun createAnimators(view: View): Array<Animator> {
        // With the default alpha 0, the view's alpha animates from 0 to 1.
        val animator = ObjectAnimator.ofFloat(view, "alpha", alpha, 1f).apply {
            duration = 300
            interpolator = LinearInterpolator()
        }
        return arrayOf(animator)
    }
}
