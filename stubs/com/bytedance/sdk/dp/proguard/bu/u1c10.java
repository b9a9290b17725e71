// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u1c10.
package com.bytedance.sdk.dp.proguard.bu;

public class u1c10 {
}
