// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.DPCornerFrameLayout.
package com.bytedance.sdk.dp.host.core.view;

public class DPCornerFrameLayout {
}
