// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.bo.uca6.
package com.bytedance.sdk.dp.proguard.bo;

public class uca6 {
}
