/*
 * Builds the animators to run on a given view.
 */
package unnamed

import android.animation.Animator
import android.view.View

fun interface AnimatorFactory {
    fun createAnimators(view: View): Array<Animator>
}
