// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.base.BaseFragment2.
package com.bytedance.sdk.dp.host.core.base;

public class BaseFragment2 {
}
