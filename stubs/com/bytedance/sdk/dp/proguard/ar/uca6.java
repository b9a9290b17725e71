// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.ar.uca6.
package com.bytedance.sdk.dp.proguard.ar;

public class uca6 {
}
