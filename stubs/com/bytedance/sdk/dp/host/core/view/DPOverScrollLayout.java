// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.DPOverScrollLayout.
package com.bytedance.sdk.dp.host.core.view;

public class DPOverScrollLayout {
}
