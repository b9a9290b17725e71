// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.ad.AdShowRequest.
package com.bytedance.sdk.dp.proguard.ad;

public class AdShowRequest {
}
