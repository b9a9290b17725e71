// Stand-in for the content SDK's proguard.ad.AdShowRequest: the same request as proguard.event.AdShowRequest.
package com.bytedance.sdk.dp.proguard.ad;

public class AdShowRequest extends com.bytedance.sdk.dp.proguard.event.AdShowRequest {
}
