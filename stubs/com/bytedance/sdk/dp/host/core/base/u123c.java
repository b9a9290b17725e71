// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.base.u123c.
package com.bytedance.sdk.dp.host.core.base;

public class u123c<V> {
}
