// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bt.u1d1f.
package com.bytedance.sdk.dp.proguard.bt;

public class u1d1f {
}
