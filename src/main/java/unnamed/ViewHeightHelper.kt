/*
 * Sets a view's height in pixels; reassigning the layout params requests a relayout.
 */
package unnamed

import android.view.View

object ViewHeightHelper {

    fun setHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
}
