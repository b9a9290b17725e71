// Stand-in for the content SDK's DPVideoCardDislikeView: a host-made dislike button for video cards.
package com.bytedance.sdk.dp;

import android.view.View;

public abstract class DPVideoCardDislikeView {
    public interface DislikeCallback {
        void onDislike();
    }

    /** The host's dislike button, placed on each card. */
    public abstract View getDislikeView();

    /** Shows the host's own dislike window; false to let the SDK show its built-in one. */
    public boolean showDislikeWindow(View anchor, DislikeCallback callback) {
        return false;
    }
}
