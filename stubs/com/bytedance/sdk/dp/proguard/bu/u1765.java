// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u1765.
package com.bytedance.sdk.dp.proguard.bu;

public class u1765 {
}
