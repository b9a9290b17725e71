// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u1118.
package com.bytedance.sdk.dp.proguard.bu;

public class u1118 {
    public static class uca6 {
    }
}
