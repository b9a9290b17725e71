// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.base.BaseViewModel.
package com.bytedance.sdk.dp.host.core.base;

public class BaseViewModel {
}
