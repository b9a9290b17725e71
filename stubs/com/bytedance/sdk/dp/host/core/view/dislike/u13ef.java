// Stand-in for the content SDK's scrambled dislike popup entry (host.core.view.dislike.u13ef).
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.app.Activity;
import android.view.View;

public class u13ef {
    private static final u13ef INSTANCE = new u13ef();

    /** The instance. */
    public static u13ef ₰() {
        return INSTANCE;
    }

    /** Shows the popup by the anchor. */
    public void ᴟ(Activity activity, View anchor, DPDislikeRelativeLayout.uca6 callback) {
        DislikeManager.getInstance().showPopup(activity, anchor, callback == null ? null : callback::call);
    }
}
