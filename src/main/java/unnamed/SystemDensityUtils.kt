/*
 * dp-to-pixel conversions that use the system Resources display metrics rather than any context's.
 */
package unnamed

import android.content.res.Resources
import android.util.TypedValue

//dp转px
fun dpToPxFloat(dp: Int): Float {
    // Returns the unrounded float; for example, 10 dp at density 2.75 gives 27.5.
    val r: Resources = Resources.getSystem()
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
        r.displayMetrics
    )
    return px
}

//dp转px
fun dpToPx(dp: Int): Int {
    val densityDpi: Float = Resources.getSystem().displayMetrics.density
    // Adding 0.5 before truncating rounds positive values to the nearest whole number: 10 dp at
    // 2.75 gives 28.
    val px = dp * densityDpi + 0.5f
    return px.toInt()
}

/** dpToPx(this): the callers' property form. */
val Int.dp: Int get() = dpToPx(this)

//dp转px
fun dpToPx(dp: Float): Int {
    val densityDpi: Float = Resources.getSystem().displayMetrics.density
    val px = dp * densityDpi + 0.5f
    return px.toInt()
}
