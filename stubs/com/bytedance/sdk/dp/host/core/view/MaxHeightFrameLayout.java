// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.MaxHeightFrameLayout.
package com.bytedance.sdk.dp.host.core.view;

public class MaxHeightFrameLayout {
}
