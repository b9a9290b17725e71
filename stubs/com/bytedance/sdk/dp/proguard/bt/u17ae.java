// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bt.u17ae.
package com.bytedance.sdk.dp.proguard.bt;

public class u17ae {
}
