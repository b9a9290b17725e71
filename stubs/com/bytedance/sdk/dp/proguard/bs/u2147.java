// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bs.u2147.
package com.bytedance.sdk.dp.proguard.bs;

public class u2147 {
}
