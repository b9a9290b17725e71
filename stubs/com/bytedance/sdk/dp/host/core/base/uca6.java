// Stand-in for the content SDK's scrambled presenter-side marker interface (host.core.base.uca6).
package com.bytedance.sdk.dp.host.core.base;

public interface uca6 {
}
