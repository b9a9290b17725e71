// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.ac.u1bc1.
package com.bytedance.sdk.dp.proguard.ac;

public class u1bc1 {
}
