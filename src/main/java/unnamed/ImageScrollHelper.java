package unnamed;

import android.content.Context;

import com.bytedance.sdk.dp.proguard.image.ImageLoader;

/**
 * Holds the profile page's image loads ("home_page" tag) while its list scrolls, and lets them go on when it stops.
 */
public class ImageScrollHelper {
    private static final String TAG = "home_page";

    public static void pause(Context context) {
        ImageLoader.with(context).pauseTag(TAG);
    }

    public static void resume(Context context) {
        ImageLoader.with(context).resumeTag(TAG);
    }
}
