// Stand-in for the content SDK's live.vod.TTLiveHelper: opens a live room from the draw page (no live rooms here).
package com.bytedance.sdk.dp.live.vod;

import com.bytedance.sdk.dp.utils.LG;

public final class TTLiveHelper {
    private TTLiveHelper() {
    }

    public static void enterRoomWithDraw() {
        LG.d("TTLiveHelper", "enterRoomWithDraw: no live plugin in this build");
    }
}
