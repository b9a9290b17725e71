// Stand-in for the content SDK's core.LuckInfo: the host's reward ("luck") hooks and listeners.
package com.bytedance.sdk.dp.core;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.dp.IDPAdListener;
import com.bytedance.sdk.dp.IDPDrawListener;
import com.bytedance.sdk.dp.IDPLuckListener;

public final class LuckInfo {
    /** Builds the reward view the host shows on a content page. */
    public interface Callback {
        View createLuckView(Context context, String scene);
    }

    public static Callback sCallback;
    public static IDPLuckListener sDrawListener;
    public static IDPDrawListener sGridListener;
    public static IDPAdListener sDrawAdListener;
    public static IDPAdListener sGridAdListener;

    private LuckInfo() {
    }

    /** The host's reward view for the scene, or null when the host has none. */
    public static View createLuckView(Context context, String scene) {
        Callback callback = sCallback;
        return callback == null ? null : callback.createLuckView(context, scene);
    }
}
