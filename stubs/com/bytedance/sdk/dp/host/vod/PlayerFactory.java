// Stand-in for the content SDK's com.bytedance.sdk.dp.host.vod.PlayerFactory.
package com.bytedance.sdk.dp.host.vod;

public class PlayerFactory {
}
