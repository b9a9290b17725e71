// Stand-in for Pangle's com.bytedance.sdk.openadsdk.TTImage (ad SDK not rebuilt).
package com.bytedance.sdk.openadsdk;

/** An image of an ad, by URL. */
public interface TTImage {
    String getImageUrl();
}
