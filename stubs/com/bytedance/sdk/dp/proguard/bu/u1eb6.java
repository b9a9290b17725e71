// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u1eb6.
package com.bytedance.sdk.dp.proguard.bu;

public class u1eb6 {
}
