// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bx.u123c.
package com.bytedance.sdk.dp.proguard.bx;

public class u123c {
}
