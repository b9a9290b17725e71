// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.u13ef.
package com.bytedance.sdk.dp.proguard.bu;

public class u13ef {
}
