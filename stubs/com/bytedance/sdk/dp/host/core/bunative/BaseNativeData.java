// Stand-in for the content SDK's com.bytedance.sdk.dp.host.core.bunative.BaseNativeData.
package com.bytedance.sdk.dp.host.core.bunative;

public class BaseNativeData {
}
