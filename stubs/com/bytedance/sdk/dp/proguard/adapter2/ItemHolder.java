// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.adapter2.ItemHolder.
package com.bytedance.sdk.dp.proguard.adapter2;

public class ItemHolder {
}
