// Stand-in for the content SDK's com.bytedance.sdk.dp.ad.AdManagerAdpater.
package com.bytedance.sdk.dp.ad;

public class AdManagerAdpater {
}
