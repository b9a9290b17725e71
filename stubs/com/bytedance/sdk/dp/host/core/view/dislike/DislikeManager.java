// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.dislike.DislikeManager.
package com.bytedance.sdk.dp.host.core.view.dislike;

public class DislikeManager {
}
