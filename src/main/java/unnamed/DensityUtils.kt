/*
 * Converts dp to pixels with the app's density, rounding: 10dp at 2.75 gives 28.
 */
package unnamed

import me.hgj.jetpackmvvm.base.Ktx

/**
 * dp转像素
 */
fun dpToPx(dp: Float): Int {
    val scale: Float = Ktx.app.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}
