// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.base.BasePresenter.
package com.bytedance.sdk.dp.host.core.base;

public class BasePresenter<V> {
}
