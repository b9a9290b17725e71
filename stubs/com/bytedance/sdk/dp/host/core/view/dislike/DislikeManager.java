// Stand-in for the content SDK's DislikeManager: shows the "not interested" popup by an anchor view.
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

public class DislikeManager {
    private static final DislikeManager INSTANCE = new DislikeManager();
    private PopupWindow window;

    public static DislikeManager getInstance() {
        return INSTANCE;
    }

    /** Shows the popup under the anchor; confirming runs the action and closes it. */
    void showPopup(Activity activity, View anchor, final Runnable action) {
        if (activity == null || activity.isFinishing() || anchor == null) return;
        if (window != null) window.dismiss();
        DPDislikeRelativeLayout content = new DPDislikeRelativeLayout(activity);
        final PopupWindow w = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        w.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        w.setOutsideTouchable(true);
        content.setOnDislike(() -> {
            w.dismiss();
            if (action != null) action.run();
        });
        window = w;
        w.showAsDropDown(anchor);
    }

    public void show(Activity activity, View anchor, DPDislikeRelativeLayout.DislikeCallback callback) {
        showPopup(activity, anchor, callback == null ? null : callback::call);
    }
}
