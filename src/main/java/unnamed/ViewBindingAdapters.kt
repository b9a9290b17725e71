package unnamed

import android.view.View
import android.view.ViewGroup

/** Sizes bound in layouts, given in dp of the 360 dp wide design and scaled to the screen's width. */
object ViewBindingAdapters {
    /** Sets the view's width and height, and its top margin, from design dp. */
    @JvmStatic
    fun setSize(view: View, width: Int, height: Int, marginTop: Int) {
        val scale = view.resources.displayMetrics.widthPixels / 360f
        val params = view.layoutParams ?: ViewGroup.MarginLayoutParams(0, 0)
        params.width = (width * scale).toInt()
        params.height = (height * scale).toInt()
        if (params is ViewGroup.MarginLayoutParams) params.topMargin = (marginTop * scale).toInt()
        view.layoutParams = params
    }

    /** setSize under the other layouts' name. */
    @JvmStatic
    fun bindSize(view: View, width: Int, height: Int, marginTop: Int) = setSize(view, width, height, marginTop)
}
