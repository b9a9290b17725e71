// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.t.
package com.bytedance.sdk.dp.proguard.bu;

public class t {
}
