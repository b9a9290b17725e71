// Stand-in for the content SDK's com.bytedance.sdk.dp.ad.AdSdkAdapter.
package com.bytedance.sdk.dp.ad;

public class AdSdkAdapter {
}
