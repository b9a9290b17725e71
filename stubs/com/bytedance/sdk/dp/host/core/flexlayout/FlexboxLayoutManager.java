// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.flexlayout.FlexboxLayoutManager.
package com.bytedance.sdk.dp.host.core.flexlayout;

public class FlexboxLayoutManager {
}
