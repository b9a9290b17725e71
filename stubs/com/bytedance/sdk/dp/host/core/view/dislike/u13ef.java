// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.dislike.u13ef.
package com.bytedance.sdk.dp.host.core.view.dislike;

public class u13ef {
}
