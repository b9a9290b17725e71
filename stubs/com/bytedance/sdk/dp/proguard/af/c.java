// Stand-in for the content SDK's com.bytedance.sdk.dp.proguard.af.c.
package com.bytedance.sdk.dp.proguard.af;

public class c<VM, P> {
}
