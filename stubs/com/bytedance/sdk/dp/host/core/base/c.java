// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.base.c.
package com.bytedance.sdk.dp.host.core.base;

public class c<VM, P> {
}
