// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bu.uca6.
package com.bytedance.sdk.dp.proguard.bu;

public class uca6 {
}
