// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.refresh.DPDmtRefreshView.
package com.bytedance.sdk.dp.host.core.view.refresh;

public class DPDmtRefreshView {
}
