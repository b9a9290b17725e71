// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.dislike.DislikeHelper.
package com.bytedance.sdk.dp.host.core.view.dislike;

public class DislikeHelper {
}
