// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.base.BaseViewPresenter.
package com.bytedance.sdk.dp.host.core.base;

public class BaseViewPresenter<V> {
}
