// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.view.digg.u1d1f.
package com.bytedance.sdk.dp.host.core.view.digg;

public class u1d1f {
}
