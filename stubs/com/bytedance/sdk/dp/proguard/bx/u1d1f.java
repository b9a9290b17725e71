// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bx.u1d1f.
package com.bytedance.sdk.dp.proguard.bx;

public class u1d1f {
}
