// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u1f12.
package com.bytedance.sdk.dp.proguard.bu;

public class u1f12 {
}
