// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.DPDrawTitleBar.
package com.bytedance.sdk.dp.host.core.view;

public class DPDrawTitleBar {
}
