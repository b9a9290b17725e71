// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.base.u1d1f.
package com.bytedance.sdk.dp.host.core.base;

public class u1d1f {
}
