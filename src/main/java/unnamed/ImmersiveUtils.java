/*
 * Hides the status bar for an activity or window, choosing the method by API level. Before Jelly
 * Bean it sets the window fullscreen flag. From Jelly Bean on it sets system UI visibility flags
 * on the decor view, and from KitKat on it also uses sticky immersive mode and hides the
 * navigation bar.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersiveUtils {
    public static void setImmersive(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        applyImmersive(window);
    }

    private static boolean isFullScreen(Window window) {
        return (window != null && window.getAttributes() != null && (window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private static void applySystemUi(Window window, View decorView, int extra16) {
        if (window == null || decorView == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            return;
        }
        // The window-level fullscreen flag is cleared so that only the decor view flags set below
        // govern the status bar.
        if (isFullScreen(window)) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        int systemUiVisibility = decorView.getSystemUiVisibility();
        int targetVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            targetVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        if (extra16 != 0) {
            targetVisibility |= extra16;
        }

        // The comparison is exact equality, so any other visibility bits already set on the decor
        // view are replaced, not kept. On KitKat and later the target is FULLSCREEN |
        // IMMERSIVE_STICKY | HIDE_NAVIGATION.
        if (systemUiVisibility != targetVisibility) {
            decorView.setSystemUiVisibility(targetVisibility);
        }
    }

    public static void applyImmersive(Window window) {
        if (window == null) {
            return;
        }

        // The view visibility flags do not exist before Jelly Bean, so only the window flag can be
        // used there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            if (!isFullScreen(window)) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            applySystemUi(window, window.getDecorView(), 0);
        } else {
            applySystemUi(window, window.getDecorView(), View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
