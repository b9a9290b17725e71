// Stand-in for the live plugin's LivePluginHelper (the live plugin is not available): no live room service runs here.
package com.bytedance.android.openliveplugin;

import com.bytedance.android.live.base.api.ILiveInitCallback;
import com.bytedance.android.live.base.api.IOuterLiveRoomService;

import java.util.ArrayList;
import java.util.List;

public final class LivePluginHelper {
    private static final List<ILiveInitCallback> INIT_LISTENERS = new ArrayList<>();

    private LivePluginHelper() {
    }

    /** The live room service, or null while the live SDK is not up (always, without the plugin). */
    public static IOuterLiveRoomService getLiveRoomService() {
        return null;
    }

    /** Live commerce runs in the plugin: nothing to set up here. */
    public static void initLiveCommerce() {
    }

    /** Kept to be told when the live SDK is up (never, without the plugin). */
    public static void addInitListener(ILiveInitCallback listener) {
        INIT_LISTENERS.add(listener);
    }
}
