// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.base.BasePresenterImpl.
package com.bytedance.sdk.dp.host.core.base;

public class BasePresenterImpl<V> {
}
