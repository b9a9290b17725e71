// Stand-in for the content SDK's com.bytedance.sdk.dp.live.vod.TTLiveCardHelper.
package com.bytedance.sdk.dp.live.vod;

public class TTLiveCardHelper {
}
