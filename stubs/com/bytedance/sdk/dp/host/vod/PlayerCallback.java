// Stand-in for the content SDK's com.bytedance.sdk.dp.host.vod.PlayerCallback.
package com.bytedance.sdk.dp.host.vod;

public interface PlayerCallback {
}
