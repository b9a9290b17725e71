// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.DPDrawDragView.
package com.bytedance.sdk.dp.host.core.view;

public class DPDrawDragView {
}
