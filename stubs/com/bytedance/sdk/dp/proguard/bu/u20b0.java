// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u20b0.
package com.bytedance.sdk.dp.proguard.bu;

public class u20b0 {
}
