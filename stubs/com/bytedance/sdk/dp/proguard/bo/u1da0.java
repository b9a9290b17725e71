// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bo.u1da0.
package com.bytedance.sdk.dp.proguard.bo;

public class u1da0 {
}
