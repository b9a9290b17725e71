// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.event.AdShowRequest.
package com.bytedance.sdk.dp.proguard.event;

public class AdShowRequest {
}
