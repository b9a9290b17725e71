// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.refresh.DPRefreshLayout.
package com.bytedance.sdk.dp.host.core.view.refresh;

public class DPRefreshLayout {
}
