// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.uc37.
package com.bytedance.sdk.dp.proguard.bu;

public class uc37 {
}
