// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bs.t.
package com.bytedance.sdk.dp.proguard.bs;

public class t {
}
