/*
 * Decides whether a view counts as visible: it must be shown, and at least sh percent of its area
 * must be inside its visible rect on screen.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public class ViewVisibilityUtils {

    private static boolean isShown(View v) {
        return v != null && v.isShown();
    }

    // 0: visible, 1: not shown, 2: visible area too small
    private static int checkVisibility(View v, int sh) throws Throwable {

        if (!isShown(v)) {
            return 1;
        }
        if (!hasVisibleArea(v, sh)) {
            return 2;
        }
        return 0;
    }

    private static boolean hasVisibleArea(View v, int sh) {
        if (v == null || v.getVisibility() != View.VISIBLE || v.getParent() == null) {
            return false;
        }
        Rect rect = new Rect();
        if (!v.getGlobalVisibleRect(rect)) {
            return false;
        }
        long intersectArea = (long) rect.height() * rect.width();
        long area = (long) v.getHeight() * v.getWidth();
        // Longs keep the products from overflowing int. Example: a 100x200 view (area 20000) with
        // a 100x50 visible rect (5000) and sh 25 gives 500000 >= 500000, so it passes; zero area
        // always fails.
        return area > 0 && intersectArea * 100 >= ((long) sh * area);
    }

    public static boolean isVisible(View v, int sh) {
        try {
            return checkVisibility(v, sh) == 0;
        } catch (Throwable e) {
        }
        // Any throwable in the check also ends here as false.
        return false;
    }

}
