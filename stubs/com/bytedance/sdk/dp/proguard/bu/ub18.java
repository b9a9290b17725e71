// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.ub18.
package com.bytedance.sdk.dp.proguard.bu;

public class ub18 {
}
