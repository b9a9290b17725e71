package unnamed

import android.app.Activity
import android.view.WindowManager

/**
 * Brightness of an activity's own window, in percent (0–100). Resetting hands the window back to
 * the phone's brightness.
 */
object ScreenBrightness {
    @JvmStatic
    fun setBrightness(activity: Activity, brightness: Float) {
        val attrs = activity.window.attributes
        attrs.screenBrightness = (brightness / 100f).coerceIn(0.01f, 1f)
        activity.window.attributes = attrs
    }

    @JvmStatic
    fun resetBrightness(activity: Activity) {
        val attrs = activity.window.attributes
        attrs.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
        activity.window.attributes = attrs
    }
}
