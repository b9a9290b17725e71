// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bt.u123c.
package com.bytedance.sdk.dp.proguard.bt;

public class u123c {
}
