// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bo.u915.
package com.bytedance.sdk.dp.proguard.bo;

public class u915 {
}
