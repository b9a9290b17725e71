// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.adapter2.uca6.
package com.bytedance.sdk.dp.proguard.adapter2;

public class uca6 {
}
