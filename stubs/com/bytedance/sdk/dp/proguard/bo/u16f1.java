// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bo.u16f1.
package com.bytedance.sdk.dp.proguard.bo;

public class u16f1 {
}
