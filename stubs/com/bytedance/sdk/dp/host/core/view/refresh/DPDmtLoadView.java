// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.refresh.DPDmtLoadView.
package com.bytedance.sdk.dp.host.core.view.refresh;

public class DPDmtLoadView {
}
