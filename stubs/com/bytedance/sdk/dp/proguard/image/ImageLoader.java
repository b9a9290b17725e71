// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.image.ImageLoader.
package com.bytedance.sdk.dp.proguard.image;

public class ImageLoader {
}
