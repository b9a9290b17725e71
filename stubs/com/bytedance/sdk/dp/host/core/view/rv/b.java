// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.rv.b.
package com.bytedance.sdk.dp.host.core.view.rv;

public class b {
}
