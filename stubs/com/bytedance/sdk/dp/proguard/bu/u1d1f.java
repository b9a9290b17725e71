// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u1d1f.
package com.bytedance.sdk.dp.proguard.bu;

public class u1d1f {
    public static class uca6 {
    }
}
