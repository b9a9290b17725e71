// Stand-in for the content SDK's DislikeHelper: the news list's entry to the "not interested" popup.
package com.bytedance.sdk.dp.host.core.view.dislike;

import android.app.Activity;
import android.view.View;

public class DislikeHelper {
    private static final DislikeHelper INSTANCE = new DislikeHelper();

    public static DislikeHelper getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, View anchor, DPDislikeRelativeLayout.Callback callback) {
        DislikeManager.getInstance().showPopup(activity, anchor, callback == null ? null : callback::call);
    }
}
