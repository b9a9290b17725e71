// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.decoration.b.
package com.bytedance.sdk.dp.proguard.decoration;

public class b {
}
