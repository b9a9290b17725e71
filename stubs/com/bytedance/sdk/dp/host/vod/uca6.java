// Stand-in for the content SDK's com.bytedance.sdk.dp.host.vod.uca6.
package com.bytedance.sdk.dp.host.vod;

public class uca6 {
}
