// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.scroll.DPScrollerLayout.
package com.bytedance.sdk.dp.host.core.view.scroll;

public class DPScrollerLayout {
}
