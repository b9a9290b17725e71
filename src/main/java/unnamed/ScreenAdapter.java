/*
 * Rescales an activity's display metrics so its screen width spans 360 dp, keeping the font scale
 * proportional to the system's. The first call stores the application's original density and
 * scaledDensity in static fields. It also registers a callback that refreshes scaledDensity on
 * configuration changes.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;

public class ScreenAdapter {
    private static float density;
    private static float scaledDensity;

    public static void applyDensity(final Application application, Activity activity) {
        //适配宽度，以360dp为基准

        DisplayMetrics dm = application.getResources().getDisplayMetrics();
        // Zero means the originals have not been recorded yet, so this block runs only on the
        // first call.
        if (density == 0) {
            density = dm.density;
            //系统原始属性
            scaledDensity = dm.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() { //监听字体大小变化
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0)
                        scaledDensity = application.getResources().getDisplayMetrics().scaledDensity;
                }

                @Override
                public void onLowMemory() {
                }
            });
        }
        float targetDensity = dm.widthPixels / 360f;
        // E.g. 1080 px wide gives 3.0; an original density of 2.75 and scaledDensity of 3.3 give
        // 3.3 / 2.75 * 3.0 = 3.6.
        float targetScaledDensity = scaledDensity / density * targetDensity;

        dm = activity.getResources().getDisplayMetrics();

        dm.density = targetDensity;

        dm.scaledDensity = targetScaledDensity;

        dm.densityDpi = (int) (160 * targetDensity);

    }


    public static int dpToPx(Context context, float dp) {

        final float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel for positive values.
        return (int) (dp * scale + 0.5f);

    }
}
