// Stand-in for the content SDK's com.bytedance.sdk.dp.host.vod.u1c10.
package com.bytedance.sdk.dp.host.vod;

public class u1c10 {
}
