// Stand-in for the content SDK's scrambled item delegate (proguard.ar.uca6): the adapter2 delegate under its second package.
package com.bytedance.sdk.dp.proguard.ar;

public abstract class uca6 extends com.bytedance.sdk.dp.proguard.adapter2.uca6 {
}
