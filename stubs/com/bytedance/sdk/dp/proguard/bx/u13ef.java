// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bx.u13ef.
package com.bytedance.sdk.dp.proguard.bx;

public class u13ef {
}
