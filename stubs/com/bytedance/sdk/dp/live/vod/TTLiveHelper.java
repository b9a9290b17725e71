// Stand-in for the content SDK's com.bytedance.sdk.dp.live.vod.TTLiveHelper.
package com.bytedance.sdk.dp.live.vod;

public class TTLiveHelper {
}
