// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.loading.DPDmtLoadingLayout.
package com.bytedance.sdk.dp.host.core.view.loading;

public class DPDmtLoadingLayout {
}
