// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.DPDrawSeekLayout.
package com.bytedance.sdk.dp.host.core.view;

public class DPDrawSeekLayout {
}
