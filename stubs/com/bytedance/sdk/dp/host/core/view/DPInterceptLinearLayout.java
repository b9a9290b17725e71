// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.DPInterceptLinearLayout.
package com.bytedance.sdk.dp.host.core.view;

public class DPInterceptLinearLayout {
}
