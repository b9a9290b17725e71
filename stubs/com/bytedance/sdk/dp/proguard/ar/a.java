// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.ar.a.
package com.bytedance.sdk.dp.proguard.ar;

public class a {
}
