// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.flexlayout.e.
package com.bytedance.sdk.dp.host.core.flexlayout;

public class e {
}
