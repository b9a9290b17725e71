package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Fits an ad view placed into its container: it fills the container.
 */
public class AdViewHelper {

    public static void onAdViewAdded(ViewGroup container) {
        for (int i = 0; i < container.getChildCount(); i++) {
            View child = container.getChildAt(i);
            ViewGroup.LayoutParams params = child.getLayoutParams();
            if (params != null) {
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                child.setLayoutParams(params);
            }
        }
    }
}
