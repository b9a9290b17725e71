// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u2147.
package com.bytedance.sdk.dp.proguard.bu;

public class u2147 {
    public static class uca6 {
    }
}
