/*
 * Converts between dp and pixels using the context's display density, and reports the screen size
 * in dp.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.DisplayMetrics
import android.view.WindowManager

object DisplayUtils2 {
    @JvmStatic
    fun dpToPx(f: Float, context: Context): Int {
        val density = context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to nearest for positive values: 10 dp at density
        // 2.75 gives 27.5 + 0.5 = 28 px.
        return (f * density + 0.5f).toInt()
    }


    @JvmStatic
    fun pxToDp(f: Float, context: Context): Int {
        val density = context.resources.displayMetrics.density
        return (f / density + 0.5f).toInt()
    }


    @JvmStatic
    fun getScreenWidth(context: Context): Int {
        val dm = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        // Returns the width in dp, not pixels: 1080 px at density 3 gives 360.
        return pxToDp(dm.widthPixels.toFloat(), context)
    }


    @JvmStatic
    fun getScreenHeight(context: Context): Int {
        val dm = DisplayMetrics()
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        return pxToDp(dm.heightPixels.toFloat(), context)
    }

    @JvmStatic
    inline fun <reified T> startActivity(context: Context, block: Intent.() -> Unit) {
        // The block runs on the Intent before launch, so extras and flags set in it apply to the
        // started T.
        context.startActivity(Intent(context, T::class.java).apply(block))
    }
}
