// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.base.IBaseView.
package com.bytedance.sdk.dp.host.core.base;

public interface IBaseView {
}
