// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.image.ImageRequest.
package com.bytedance.sdk.dp.proguard.image;

public class ImageRequest {
}
