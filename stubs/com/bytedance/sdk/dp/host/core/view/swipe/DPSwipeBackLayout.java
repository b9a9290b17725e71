// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.swipe.DPSwipeBackLayout.
package com.bytedance.sdk.dp.host.core.view.swipe;

public class DPSwipeBackLayout {
}
