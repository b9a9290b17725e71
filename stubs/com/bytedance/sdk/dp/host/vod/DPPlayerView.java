// Stand-in for the content SDK's com.bytedance.sdk.dp.host.vod.DPPlayerView.
package com.bytedance.sdk.dp.host.vod;

public class DPPlayerView {
}
