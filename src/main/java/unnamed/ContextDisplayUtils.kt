package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

/**
 * Reified T names the activity class without a Class argument; block configures the intent before
 * launch.
 */
inline fun <reified T> Context.startActivity(block: Intent.() -> Unit) {
    startActivity(Intent(this, T::class.java).apply { block() })
}

/**
 * @return 返回转换后的像素值
 */
fun dpToPx(dp: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    return (dp * scale + 0.5f).toInt()
}

/**
 * @return 返回转换后的dp值
 */
fun pxToDp(px: Float, context: Context): Int {
    val scale = context.resources.displayMetrics.density
    // Rounds to nearest: 1080 px at density 3.0 gives 360 + 0.5 → 360.
    return (px / scale + 0.5f).toInt()
}

/**
 * 获取屏幕宽度dp
 */
fun getScreenWidthDp(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    // Default display metrics may leave out system bars, so results can be below the physical
    // size.
    wm.defaultDisplay.getMetrics(dm)
    return pxToDp(dm.widthPixels.toFloat(), context)
}

/**
 * 获取屏幕高度dp
 */
fun getScreenHeightDp(context: Context): Int {
    val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val dm = DisplayMetrics()
    wm.defaultDisplay.getMetrics(dm)
    return pxToDp(dm.heightPixels.toFloat(), context)
}
