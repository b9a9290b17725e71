package unnamed

import android.content.Context

/** Screen size in dp and dp to px, from a context's display metrics. */
object ContextDisplayUtils {

    fun dpToPx(dp: Float, context: Context): Int =
        (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidthDp(context: Context): Int {
        val dm = context.resources.displayMetrics
        return (dm.widthPixels / dm.density).toInt()
    }

    fun getScreenHeightDp(context: Context): Int {
        val dm = context.resources.displayMetrics
        return (dm.heightPixels / dm.density).toInt()
    }
}
