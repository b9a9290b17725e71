// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.rv.DPHorizontalRecyclerView.
package com.bytedance.sdk.dp.host.core.view.rv;

public class DPHorizontalRecyclerView {
}
