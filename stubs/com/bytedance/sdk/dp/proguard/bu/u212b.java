// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u212b.
package com.bytedance.sdk.dp.proguard.bu;

public class u212b {
}
