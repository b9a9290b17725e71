// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bs.ImageRequest.
package com.bytedance.sdk.dp.proguard.bs;

public class ImageRequest {
}
