// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bs.ImageLoader.
package com.bytedance.sdk.dp.proguard.bs;

public class ImageLoader {
}
