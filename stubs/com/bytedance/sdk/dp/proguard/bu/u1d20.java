// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u1d20.
package com.bytedance.sdk.dp.proguard.bu;

public class u1d20 {
    public static class u20b0 {
    }
}
